/*
 * A non-cancelable loading dialog with an undimmed window, plus companion helpers that show and
 * dismiss it by the fixed tag "CommonLoadingDialog". Showing returns early when a
 * CommonLoadingDialog is already registered under that tag, so repeated calls don't stack dialogs.
 * Activity helpers use supportFragmentManager and Fragment helpers use childFragmentManager. The
 * tag lookup searches only one manager, so dismiss through the same kind of owner that showed the
 * dialog.
 */
package com.dallevex.core.view

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.R

/**
 * 公共的loading对话框
 */
class CommonLoadingDialog : BaseDialogFragment() {
    /**
     * The dialog window exists by onStart, so dimming is cleared here: the dim flag is removed,
     * dimAmount is set to 0, and the params are written back so the window applies them.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                if (this@CommonLoadingDialog.context != null) {
                    val layoutParams = attributes
                    layoutParams.flags = layoutParams.flags.and(WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv())
                    layoutParams.dimAmount = 0f
                    attributes = layoutParams
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen)
    }

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_loading
    }

    override fun initViews() {
        // Back presses and outside touches don't close the dialog; it closes only through a
        // dismiss call such as dismissLoading.
        isCancelable = false
    }

    override fun getPosition(): Int {
        return 1
    }

    companion object {
        fun showLoading(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            val fragment = fm.findFragmentByTag("CommonLoadingDialog")
            if (fragment is CommonLoadingDialog) {
                return
            }
            CommonLoadingDialog().showNowAllowingStateLoss(fm, "CommonLoadingDialog")
        }

        fun showLoading(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            val f = fm.findFragmentByTag("CommonLoadingDialog")
            if (f is CommonLoadingDialog) {
                return
            }
            CommonLoadingDialog().showNowAllowingStateLoss(fm, "CommonLoadingDialog")
        }

        fun dismissLoading(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            val f = fm.findFragmentByTag("CommonLoadingDialog")
            (f as? CommonLoadingDialog)?.dismissNowAllowingStatsLoss()
        }

        fun dismissLoading(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            val f = fm.findFragmentByTag("CommonLoadingDialog")
            (f as? CommonLoadingDialog)?.dismissNowAllowingStatsLoss()
        }
    }
}
