package com.dallevex.top.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs each test in a new sandbox, so that it starts with a new copy of the app's classes, as a
 * new process of the app would: the app keeps much of its state in singletons, which would
 * otherwise carry over from one test's app to the next.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("com.dallevex.top.testing.Process" + process.incrementAndGet())
            .build()

    private companion object {
        val process = AtomicInteger()
    }
}
