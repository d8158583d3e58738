/*
 * The observer reads the dialog from the owner fragment's childFragmentManager and writes through
 * owner.homeViewModel. It therefore needs that dialog to still be attached under the tag
 * "AllThemeTagDialog" when the stop event arrives.
 */
package com.dallevex.top.homepage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dallevex.core.util.UmengEvent
import com.dallevex.top.theme.AllThemeTagDialog

/**
 * On stop, applies the tag picked in the all-themes dialog if it changed, then calls [onDismiss].
 */
class HomeThemeDialogStopObserver(
        val owner: HomeThemeFragment,
        val onDismiss: () -> Unit
): LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        val dialog =
                owner.childFragmentManager.findFragmentByTag("AllThemeTagDialog")
        if (dialog is AllThemeTagDialog){
            // A null selection, or one equal to the current selectedTag, leaves both the view
            // model and the analytics untouched.
            if (dialog.getSelectedTag() != null && (owner.homeViewModel.selectedTag.value != dialog.getSelectedTag())){
                UmengEvent.usr_click_tab_themepage.report(
                        "tag",
                        dialog.getSelectedTag()!!.tagId
                )
                owner.homeViewModel.selectTag(dialog.getSelectedTag()!!)
            }
        }
        // This call runs in every case, including when no dialog is found or the tag is unchanged.
        onDismiss()
    }
}
