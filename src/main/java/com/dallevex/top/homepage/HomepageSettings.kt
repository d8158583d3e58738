package com.dallevex.top.homepage

import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys

object HomepageSettings {

    val isEnabled get() = MmkvStore.getInstance().getBoolean(PrefKeys.KEY_IS_PRIVACY_SHOW, false)

    fun setEnabled(enabled: Boolean) {
        MmkvStore.getInstance().putBoolean(PrefKeys.KEY_IS_PRIVACY_SHOW, enabled)
    }

}
