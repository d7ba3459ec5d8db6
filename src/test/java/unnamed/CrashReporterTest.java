package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Crash job: once the reporter is on, an uncaught exception is written to a report and handed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    /** The program's start already turned the reporter on: start each case from it off. */
    @Before
    public void setUp() {
        CrashReportBuilder.getInstance().stop();
    }

    @After
    public void tearDown() {
        CrashReportBuilder.getInstance().stop();
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void uncaughtCrashIsWrittenAndHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);

        new CrashReporter().init(app);
        IllegalStateException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn[0]);
        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        assertNotNull(reports);
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath())).contains("boom"));
    }

    @Test
    public void switchingReportsOffRestoresTheHandler() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = (t, e) -> { };
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashReporter reporter = new CrashReporter();
        reporter.init(app);

        // the enabled key is a hidden string (""), so the switch is the preference of that name
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();

        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }
}
