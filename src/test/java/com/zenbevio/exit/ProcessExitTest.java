/*
 * Checks that ProcessExit.exitProcess returns at once and leaves its exit work queued on the main
 * looper.
 */
package com.zenbevio.exit;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessExitTest {
    @Test
    public void exitIsPostedToTheMainLooperAndCallerReturns() {
        ProcessExit.exitProcess(RuntimeEnvironment.getApplication());
        // Not run here: it would end the test's JVM.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
