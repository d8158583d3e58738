package com.dallevex.top.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dallevex.core.util.UmengEvent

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
            // Only a non-null tag that differs from the current level 1 selection is reported and
            // applied.
            if (dialog.getSelectedTag() != null && (owner.viewModel.primarySelection.value != dialog.getSelectedTag())){
                UmengEvent.USR_CLICK_TAB_ALLTHEME.report(
                        "tab",
                        dialog.getSelectedTag()!!.tagId,
                        "type",
                        1
                )
                owner.viewModel.primarySelection.value = dialog.getSelectedTag()
            }
        }
        // Called on every stop, whether or not a tag changed.
        onDismiss()
    }
}
