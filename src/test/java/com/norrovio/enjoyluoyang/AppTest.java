package com.norrovio.enjoyluoyang;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh ARouter bound to its own Application (ARouter keeps its state in statics),
 * and waitFor lets the main looper run while requests to the stubs/ server come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void openRouterDebug() {
        ARouter.openDebug();
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Bugly (started by HomeActivity) takes over the JVM's uncaught-exception handler and ends the process after a crash; the
     * handler is given back after each test, so a late exception on a background thread of one test can't end the whole run.
     */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
