package com.dallevex.top.setting

import android.content.Intent
import android.widget.TextView
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(AppTestRunner::class)
class SettingsTest {
    @Test
    fun settingsShowCacheSize() {
        TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "junk").writeBytes(ByteArray(2048))
        val screen = TestApp.launch<SettingActivity>(Intent(app, SettingActivity::class.java))
        val size = screen.findViewById<TextView>(R.id.tv_cache_size)
        TestApp.await { size.text.isNotEmpty() }
        assertEquals("2.0KB", size.text.toString())
    }
}
