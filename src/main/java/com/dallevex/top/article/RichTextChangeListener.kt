/*
 * Handles image taps in the rich-text body, not text changes. It opens the picture preview,
 * scheduled onto the Android main thread through RxAndroid whichever thread delivers the tap.
 */
package com.dallevex.top.article

import com.dallevex.richtext.RichEditor
import io.reactivex.android.schedulers.AndroidSchedulers

class RichTextChangeListener(private val observer: MomentObserver) : RichEditor.OnImageClickListener {

    override fun onImageClick(url: String) {
        AndroidSchedulers.mainThread().scheduleDirect(Runnable { DetailActivity.previewPicture(observer.activity, url) })
    }
}
