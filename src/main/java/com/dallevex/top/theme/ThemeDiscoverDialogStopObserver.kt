package com.dallevex.top.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import top.app.ui.report.ThemeReportEvent
import top.app.ui.theme.AllThemeTagDialog
import top.app.ui.theme.ThemeDiscoverFragment

/**
 * On stop, selects the tag picked in the all-themes dialog if it changed, then calls [onDismiss].
 */
class ThemeDiscoverDialogStopObserver(
        val owner: ThemeDiscoverFragment,
        val onDismiss: () -> Unit
): LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        val dialog =
                owner.childFragmentManager.findFragmentByTag("AllThemeTagDialog")
        // The is check also handles a missing dialog, because findFragmentByTag returns null then.
        if (dialog is AllThemeTagDialog){
            // Only a non-null tag that differs from discoverViewModel's selection is reported and
            // applied.
            if (dialog.tagInfo != null && (owner.discoverViewModel().selectedTag.value != dialog.tagInfo)){
                ThemeReportEvent.USR_CLICK_TAB_ALLTHEME.report(
                        "tab",
                        dialog.tagInfo!!.tagId,
                        "type",
                        1
                )
                // This assigns to themeViewModel's selectedTag, while the check above reads
                // discoverViewModel's.
                owner.themeViewModel().selectedTag.value = dialog.tagInfo
            }
        }
        // Called on every stop, whether or not a tag changed.
        onDismiss()
    }
}
