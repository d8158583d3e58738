/*
 * Shows a full-screen tips dialog whose message box sits lower on screen by a vertical offset
 * chosen by the caller. show() stores that offset in the fragment arguments under EXTRA_Y, and
 * initViews() reads it back as the box's top margin once the view exists.
 */
package com.dallevex.top.s10

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R

class PushMessageBoxTipsDialog : BaseDialogFragment() {
    companion object {

        /**
         * extraY ends up as MarginLayoutParams.topMargin, so it is in pixels; the tag lets the
         * fragment manager find this dialog later.
         */
        fun show(activity: FragmentActivity,  extraY: Int) {
            val dialog = PushMessageBoxTipsDialog()
            val bundle = Bundle()
            bundle.putInt("EXTRA_Y", extraY)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "S10PushMessageBoxTipsDialog")
        }

    }

    override fun getLayoutId() = R.layout.layout_s10_push_message_box_tips

    override fun getPosition(): Int = 1


    override fun onWindowReady(window: Window) {
        super.onWindowReady(window)
        // Filling the whole window makes the top margin count from the window's top rather than
        // from a window wrapped around the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initViews() {
        val item = view!!.findViewById<View>(R.id.s10_push_message_box)
        // This cast throws ClassCastException unless the box's parent gives it margin-capable
        // layout params.
        val params = item.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = arguments!!.getInt("EXTRA_Y")
        // Assigning the params again makes the view lay out anew, so the new margin takes effect.
        item.layoutParams = params
        // The click event is reported before the dialog is dismissed.
        view!!.findViewById<View>(R.id.btn_ok).setOnClickListener {
            UmengEvent.usr_click_pushboxtips_me.report()
            dismissNowAllowingStatsLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
