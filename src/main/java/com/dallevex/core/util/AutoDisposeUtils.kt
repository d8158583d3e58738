/*
 * Builds AutoDispose converters bound to an Android lifecycle. The one-argument form disposes at
 * the event matching the current one (create→destroy, start→stop, resume→pause), and the
 * two-argument form disposes at the given event.
 */
package com.dallevex.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 对应生命周期 释放 Disposable.
 */
fun <T> autoDisposable(owner: LifecycleOwner?): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))
}

/**
 * 对应生命周期 释放 Disposable.
 */
fun <T> autoDisposable(
        owner: LifecycleOwner?, event: Lifecycle.Event): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event))
}
