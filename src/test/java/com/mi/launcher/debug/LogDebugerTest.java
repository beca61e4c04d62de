/*
 * Checks that the debug log recovers when its folder is missing: reOpen throws and leaves the
 * logger stopped, then the next writeLog starts it and the file gets the system info header and
 * the line. An @After hook resets the logger's static state by reflection, so each test starts
 * with it closed.
 */
package com.mi.launcher.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mi.launcher.LauncherApplication;
import com.mi.launcher.util.FileUtil;
import com.mi.launcher.util.Slog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The "help to debug" file: debug/debug.txt under the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class LogDebugerTest {

    /** The logger is static: the next test starts with it closed. */
    @After
    public void close() throws ReflectiveOperationException {
        // These fields are static, so without nulling them the instance, writer and date format
        // would carry over into the next test in the same process.
        for (String name : new String[] {"mLogDebuger", "mWriter", "mDateFormat"}) {
            Field f = LogDebuger.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // isLogging is a primitive boolean, so it is cleared with setBoolean; set(null, null)
        // would throw on a primitive field.
        Field logging = LogDebuger.class.getDeclaredField("isLogging");
        logging.setAccessible(true);
        logging.setBoolean(null, false);
        Slog.IS_LOGDEBUG = false;
    }

    @Test
    public void aLineWrittenAfterAReopenWithoutTheFolderReachesTheFile() throws IOException {
        File log = new File(FileUtil.getBasePath().concat("/debug/debug.txt"));
        // With no debug folder, reOpen has nothing to append to; that is the case under test.
        assertFalse(log.getParentFile().exists());
        try {
            LogDebuger.reOpen((LauncherApplication) RuntimeEnvironment.getApplication());
            fail("no folder to append to");
        } catch (IOException expected) {
        }
        assertFalse(LogDebuger.isDebugerStarted());

        LogDebuger.writeLog("apply_widget: apply_widget_00");
        assertTrue(LogDebuger.isDebugerStarted());
        // readAllBytes throws if the file does not exist, so this also checks that writeLog
        // created it.
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text, text.contains("--- System Info ---") && text.endsWith("apply_widget: apply_widget_00\n"));
    }
}
