/*
 * Defines a ConstraintLayout with a protected constructor and a nullable listener whose interface
 * declares no methods.
 */
package com.dallevex.top.moment.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

class MomentContainerView protected constructor(context: Context) : ConstraintLayout(context) {

    var listener: Listener? = null

    interface Listener {

    }
}
