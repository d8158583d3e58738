/*
 * Shows the privacy rules as a dialog that cannot be cancelled. initViews loads a bundled HTML
 * page into a child WebFragment and wires the confirm button. That button records consent through
 * HomepageSettings, reports an analytics event and dismisses the dialog.
 */
package com.dallevex.top.homepage.view

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.homepage.HomepageSettings
import com.dallevex.top.web.WebFragment

class PrivacyRuleDialogFragment : BaseDialogFragment() {

    companion object {

        fun newInstance(): PrivacyRuleDialogFragment {
            return PrivacyRuleDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_privacy_rule
    }

    override fun onWindowReady(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        // With cancelling off, back presses and outside touches do not close the dialog, so
        // leaving goes through the confirm button's dismiss().
        setCancelable(false)

        // The WebFragment is tagged with its class name, so it can be found again in
        // childFragmentManager.
        childFragmentManager
            .beginTransaction()
            .add(R.id.fl_content, WebFragment.newInstance("file:///android_asset/html/privacy.html"), WebFragment::class.java.simpleName)
            .commit()

        // If view is null here, the button gets no listener and the dialog has no shown way to
        // close.
        view?.findViewById<TextView>(R.id.tv_confirm)?.run {
            setOnClickListener {
                HomepageSettings.setEnabled(true)
                UmengEvent.USR_CLICK_READ_USER_PRIVATE.report()
                dismiss()
            }
        }
    }

    override fun getPosition(): Int {
        return 1
    }

}
