/*
 * Closes whichever dialog the button belongs to, regardless of which button was pressed.
 */
package com.dallevex.top.article

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
