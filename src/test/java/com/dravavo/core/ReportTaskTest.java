/*
 * Tests a task that sends a JSON report to the registered listeners whose keys are in a target
 * set. The task records the last report through TrackingConfig.Listener, so an equal report is
 * skipped. Listeners a and b live in the ListenerRegistry singleton, so tearDown removes them
 * before other tests run.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {
    private final List<String> results = new ArrayList<>();
    /**
     * a records both the JSON and the time, b only the JSON, so results show who received what;
     * only "a" is ever targeted.
     */
    private final ListenerEntry a = new ListenerEntry("a", null, (json, time) -> results.add("a " + json + " " + time), fg -> { });
    private final ListenerEntry b = new ListenerEntry("b", null, (json, time) -> results.add("b " + json), fg -> { });
    private JSONObject last;
    /**
     * Holds the last delivered report in the test, standing in for persisted state.
     */
    private final TrackingConfig.Listener config = new TrackingConfig.Listener() {
        @Override
        public JSONObject getLastData() {
            return last;
        }

        @Override
        public void setLastData(JSONObject data) {
            last = data;
        }
    };

    @After
    public void tearDown() {
        ListenerRegistry.getInstance().remove(a);
        ListenerRegistry.getInstance().remove(b);
    }

    /**
     * get() waits for the background step, and idling the main looper then runs the work posted
     * back to it, such as onPostExecute.
     */
    private void report(String json, long time) throws Exception {
        AsyncTask<Object, Void, String> task =
                new ReportTask(config, new HashSet<>(Collections.singleton("a")), new JSONObject(json), time).execute();
        task.get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reportReachesTargetsAndSkipsRepeats() throws Exception {
        ListenerRegistry.getInstance().add(a);
        ListenerRegistry.getInstance().add(b);
        report("{\"x\":1}", 42L);
        assertEquals(Collections.singletonList("a {\"x\":1} 42"), results);
        // The delivered report is stored as the last data.
        assertTrue(RectJsonFactory.isEqual(new JSONObject("{\"x\":1}"), last));
        JSONObject recorded = last;

        // {"x":1.0} compares equal to {"x":1}, so it is not delivered and the stored object stays
        // the same instance.
        report("{\"x\":1.0}", 43L);
        assertSame(recorded, last);
        report("{\"x\":2}", 44L);
        // b never receives anything, because it is not in the target set.
        assertEquals(Arrays.asList("a {\"x\":1} 42", "a {\"x\":2} 44"), results);
    }
}
