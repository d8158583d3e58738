/*
 * Opens links tapped inside the rich-text moment body in WebActivity, launched from the detail
 * activity that MomentObserver holds.
 */
package com.dallevex.top.article

import android.net.Uri
import com.dallevex.richtext.RichEditor
import com.dallevex.top.web.WebActivity

class LinkClickListener(private val observer: MomentObserver) : RichEditor.OnLinkClickListener {

    override fun onLinkClick(url: String?) {
        observer.activity.let { activity ->
            WebActivity.start(activity, Uri.parse(url))
        }
    }

}
