/*
 * Pairs a TagInfo with an observable checked flag for data binding.
 */
package com.dallevex.top.editor.model

import androidx.databinding.ObservableField
import com.duowan.topplayer.TagInfo

class TagItem(var tagInfo: TagInfo, checked: Boolean) {
    var checked = ObservableField(checked)
}
