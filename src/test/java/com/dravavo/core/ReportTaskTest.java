package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    private final ListenerEntry a = new ListenerEntry("a", null, (json, time) -> results.add("a " + json + " " + time), fg -> { });
    private final ListenerEntry b = new ListenerEntry("b", null, (json, time) -> results.add("b " + json), fg -> { });
    private JSONObject last;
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
        assertTrue(RectJsonFactory.isEqual(new JSONObject("{\"x\":1}"), last));
        JSONObject recorded = last;

        report("{\"x\":1.0}", 43L);
        assertSame(recorded, last);
        report("{\"x\":2}", 44L);
        assertEquals(Arrays.asList("a {\"x\":1} 42", "a {\"x\":2} 44"), results);
    }

    @Test
    public void registryGivesSnapshots() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        registry.add(a);
        registry.add(b);
        for (ListenerEntry entry : registry.getAllEntries()) {
            registry.remove(entry);
        }
        assertTrue(registry.getEntries().isEmpty());
        assertSame(registry, ListenerRegistry.getInstance());
    }

    @Test
    public void rectEquality() throws Exception {
        assertTrue(RectJsonFactory.isEqual(null, null));
        assertFalse(RectJsonFactory.isEqual(new JSONObject(), null));
        assertTrue(RectJsonFactory.isEqual(new JSONObject("{\"a\":{\"b\":[1,2.0]},\"c\":\"d\"}"),
                new JSONObject("{\"c\":\"d\",\"a\":{\"b\":[1.0,2]}}")));
        assertFalse(RectJsonFactory.isEqual(new JSONObject("{\"a\":[1,2]}"), new JSONObject("{\"a\":[2,1]}")));
        assertFalse(RectJsonFactory.isEqual(new JSONObject("{\"a\":1}"), new JSONObject("{\"a\":1,\"b\":1}")));
        assertFalse(RectJsonFactory.isEqual(new JSONObject("{\"a\":1}"), new JSONObject("{\"b\":1}")));
        assertFalse(RectJsonFactory.isEqual(new JSONObject("{\"a\":\"1\"}"), new JSONObject("{\"a\":1}")));
        assertTrue(RectJsonFactory.isEqual(RectJsonFactory.create(1, 2, 3, 4),
                new JSONObject("{\"x\":1,\"y\":2,\"width\":3,\"height\":4}")));
    }
}
