package com.dallevex.top.moment.view

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Holds an optional Listener; the interface declares no methods.
 */
class MomentContainerView protected constructor() : ConstraintLayout(null) {

    var listener: Listener? = null

    interface Listener {

    }
}
