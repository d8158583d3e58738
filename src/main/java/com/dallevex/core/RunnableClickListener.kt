/*
 * Adapts a Runnable into a click listener that runs it on every click and ignores the clicked
 * view.
 */
package com.dallevex.core

import android.view.View

internal class RunnableClickListener(private val runnable: Runnable):View.OnClickListener {
    override fun onClick(v: View?) {
        runnable.run()
    }
}
