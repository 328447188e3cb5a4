/*
 * Checks that a task handed to UiExecutor's executor from a worker thread does not run on that
 * thread, but waits on the main looper and runs there once the looper is idled.
 */
package com.dravavo.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiExecutorTest {

    @Test
    public void backgroundTaskRunsOnMainLooper() throws Exception {
        Thread[] ranOn = new Thread[1];
        Thread worker = new Thread(() -> UiExecutor.getExecutor().execute(() -> ranOn[0] = Thread.currentThread()));
        worker.start();
        worker.join();
        assertNull(ranOn[0]);
        // Robolectric's main looper holds posted work until it is idled, so only this call runs
        // the task.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
