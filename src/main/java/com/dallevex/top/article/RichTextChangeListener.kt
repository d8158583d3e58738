package com.dallevex.top.article

import com.dallevex.richtext.RichEditor
import io.a.a.b.a_2

class RichTextChangeListener(private val observer: MomentObserver) : RichEditor.OnImageClickListener {

    override fun onImageClick(url: String) {
        // The preview is handed on as a Runnable instead of being started inside the click.
        a_2.a().a(Runnable { DetailActivity.previewPicture(observer.activity, url) })
    }
}
