package com.yy.sdk.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    @Test
    public void crashIsWrittenToTheCrashFileAndHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            ReportConfig.init(RuntimeEnvironment.getApplication(), "topplayer", "official");
            Throwable crash = new IllegalStateException("boom");

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertEquals(1, handedOn.size());
            assertEquals(crash, handedOn.get(0));
            File[] saved = new File(CrashUtils.getDumpDirectory()).listFiles((d, name) -> name.endsWith(".crash"));
            assertEquals(1, saved.length);
            String text = new String(Files.readAllBytes(saved[0].toPath()));
            assertTrue(text.contains("\"crashMsg\":\"java.lang.IllegalStateException: boom\""));
            assertTrue(text.contains("crashIsWrittenToTheCrashFileAndHandedOn"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
