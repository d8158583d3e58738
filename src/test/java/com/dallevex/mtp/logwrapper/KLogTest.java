/*
 * Checks that KLog, set up on a temporary folder with a file name that does not depend on the
 * date, writes INFO lines to logs.xlog and drops DEBUG lines once the level is INFO. flushToDisk
 * comes before the read, so buffered lines have reached the file.
 */
package com.dallevex.mtp.logwrapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesAtOrAboveTheLevelReachTheLogFile() throws Exception {
        File dir = folder.newFolder("log");
        KLog.init(RuntimeEnvironment.getApplication(), new KLogCfg().setLogPath(dir.getPath())
                .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate));
        KLog.setLogLevel(Log.INFO);
        // Below INFO, so the word "dropped" must not appear anywhere in the file.
        KLog.debug("KLogTest", "dropped");
        // The format arguments are applied before writing, which gives the line "I/KLogTest:
        // uid=5".
        KLog.info("KLogTest", "uid=%d", 5);
        KLog.flushToDisk();
        String text = new String(Files.readAllBytes(new File(dir, "logs.xlog").toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("I/KLogTest: uid=5"));
        assertFalse(text, text.contains("dropped"));
    }
}
