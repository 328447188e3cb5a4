/*
 * The built-in script functions are called directly with argument lists, and their results are
 * checked through Robolectric's main Looper. The main queue runs only when the test idles it, so a
 * posted or delayed task can be seen pending and then run. A BridgeContext and a BridgeCallContext
 * are built per test instance. Sample gives the reflection-based functions a static method, a
 * public field, private fields and a one-argument method. Two tests read and set static counters
 * or singletons, so the counter test restores what it changed.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The built-in script functions called directly, and the argument rules they rest on.
@RunWith(RobolectricTestRunner.class)
public class ScriptFunctionsTest {

    /**
     * Sample's fields are label (String), size (int) and inner (Sample). The field tests below
     * pick and count them by type and name.
     */
    public static class Sample {
        public static String kind() {
            return "sample";
        }

        public String label = "first";
        private int size = 4;
        private Sample inner;

        public String getLabel() {
            return label;
        }

        public int getSize() {
            return size;
        }

        public String echo(String text) {
            return "echo:" + text;
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets its own bridge. The
     * createCallback test reads its result back from it.
     */
    private final BridgeContext bridge = new BridgeContext(null, null, new Status(true, "tag", null), null, null);
    private final BridgeCallContext callContext = new BridgeCallContext(null, null, true);

    /**
     * Flag records which thread ran it and counts its latch down once, so a test can check both
     * whether and where the task ran.
     */
    private static final class Flag extends AdTask {
        final CountDownLatch ran = new CountDownLatch(1);
        /**
         * The field is volatile because with dispatchAlt the write happens on another thread and
         * the test thread reads it.
         */
        volatile Thread thread;

        @Override
        public void execute() {
            thread = Thread.currentThread();
            ran.countDown();
        }
    }

    @Test
    public void dispatchRunsTheTaskOnTheMainThread() {
        Flag task = new Flag();
        new BridgeFunctions().dispatch(bridge, Collections.singletonList(task), callContext);
        // dispatch only posts the task: until the main looper is idled, the latch is still 1.
        assertEquals(1, task.ran.getCount());

        // idle() runs everything that is already due on the main queue.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, task.ran.getCount());
        assertEquals(Looper.getMainLooper().getThread(), task.thread);
    }

    @Test
    public void dispatchAltRunsTheTaskOnTheBackgroundThread() throws Exception {
        Flag task = new Flag();
        new BridgeFunctions().dispatchAlt(bridge, Collections.singletonList(task), callContext);

        // No looper idling is needed here; await blocks the test thread for up to five seconds
        // while the task runs elsewhere.
        assertTrue(task.ran.await(5, TimeUnit.SECONDS));
        assertFalse(Looper.getMainLooper().getThread() == task.thread);
    }

    @Test
    public void dispatchWithValueWaitsTheGivenDelay() {
        Flag task = new Flag();
        // The number after the task is a delay in milliseconds. At 400 of 500 ms the task has not
        // run; after 600 ms in total it has.
        new BridgeFunctions().dispatchWithValue(bridge, Arrays.asList(task, 500), callContext);

        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertEquals(1, task.ran.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(0, task.ran.getCount());
    }

    @Test
    public void createCallbackWrapsARefWithTheRestOfTheArguments() {
        // The list is a CallbackRef followed by further arguments. The expected result holds the
        // ref name "onDone" and only "b", not "a".
        AdTask task = new BridgeFunctions().createCallback(bridge,
                Arrays.asList(new CallbackRef("onDone"), "a", "b"), callContext);
        task.run();

        assertEquals(Arrays.asList("onDone", "b"), bridge.getResult());
    }

    // An odd branchCounter makes both counter sums below even; the counters are put back after.
    @Test
    public void evenCounterParityReadsTheSameArguments() throws Exception {
        Field counter = BridgeFunctions.class.getDeclaredField("branchCounter");
        Field seed = BridgeFunctions.class.getDeclaredField("branchSeed");
        counter.setAccessible(true);
        seed.setAccessible(true);
        // The old values are saved before any change because both fields are static and shared by
        // every BridgeFunctions call.
        int counterWas = counter.getInt(null);
        int seedWas = seed.getInt(null);
        try {
            counter.setInt(null, 1);
            Flag task = new Flag();
            // With a single argument that is already an AdTask, createCallback gives back a task
            // equal to the one passed in.
            assertEquals(task, new BridgeFunctions().createCallback(bridge,
                    Collections.singletonList(task), callContext));

            // The counter is reset before the second call, so that call starts from the same value
            // as the first, whatever the first call left.
            counter.setInt(null, 1);
            // Here "x" sits before the delay, and the same 400/600 ms check shows the delay is
            // still read as 500.
            new BridgeFunctions().dispatchWithValue(bridge, Arrays.asList(task, "x", 500), callContext);
            shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
            assertEquals(1, task.ran.getCount());
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            assertEquals(0, task.ran.getCount());
        } finally {
            counter.setInt(null, counterWas);
            seed.setInt(null, seedWas);
        }
    }

    @Test
    public void resolveAllWithoutListenersGivesNoResults() {
        // A list of argument lists, including a null entry, gives an empty list when no listeners
        // are registered, not null and not an exception.
        assertEquals(Collections.emptyList(), new CallbackFunctions().resolveAll(callContext, bridge,
                Arrays.asList(Collections.singletonList("a"), null)));
    }

    @Test
    public void callbackFunctionsReachClassLookup() {
        MethodFilter strings = ReflectionHelper.newBuilder().returnType(String.class).build();
        // The arguments are a class and then a filter. kind is Sample's only static String method,
        // so exactly one value comes back.
        List<Object> values = CallbackFunctions.invokeMethod(Arrays.asList(Sample.class, strings));
        assertEquals(Collections.singletonList("sample"), values);

        Sample sample = new Sample();
        sample.inner = new Sample();
        sample.inner.label = "nested";
        // A plain name reads a private field, and its value comes back as text: the int 4 gives
        // "4".
        assertEquals("4", CallbackFunctions.getPropertyValue(Arrays.asList(sample, "size")));
        // A JSONArray is read as a path: field inner, then its method getLabel, which gives
        // "nested".
        assertEquals("nested", CallbackFunctions.getPropertyValue(
                Arrays.asList(sample, new JSONArray(Arrays.asList("inner", "getLabel")))));
        // Items after the filter are call arguments. echo is the only String method taking one
        // argument, so "hi" gives "echo:hi".
        assertEquals("echo:hi", CallbackFunctions.callMethod(Arrays.asList(sample, strings, "hi")));
        // An unknown name gives null rather than an exception.
        assertNull(CallbackFunctions.getPropertyValue(Arrays.asList(sample, "missing")));
    }

    @Test
    public void jsonFunctionsMergeAndClone() throws Exception {
        JSONObject into = new JSONObject("{\"a\":1,\"b\":2}");
        // mergeJson changes the first object in place, and later values win, so b becomes 3.
        JsonFunctions.mergeJson(Arrays.asList(into, new JSONObject("{\"b\":3,\"c\":4}")));
        assertEquals("{\"a\":1,\"b\":3,\"c\":4}", into.toString());

        JSONObject kept = new JSONObject("{\"b\":2}");
        // A trailing false keeps existing keys: b stays 2, while the new key d is still added.
        JsonFunctions.mergeJson(Arrays.asList(kept, new JSONObject("{\"b\":3,\"d\":5}"), false));
        assertEquals(2, kept.getInt("b"));
        assertEquals(5, kept.getInt("d"));

        JSONObject nested = new JSONObject("{\"o\":{\"x\":1}}");
        // cloneJson copies nested objects too, so setting x to 2 in the clone leaves the source's
        // x at 1.
        JSONObject deep = JsonFunctions.cloneJson(Collections.singletonList(nested));
        deep.getJSONObject("o").put("x", 2);
        assertEquals(1, nested.getJSONObject("o").getInt("x"));
    }

    @Test
    public void reflectionFunctionsCreateAndCall() throws Exception {
        // With only argument values, the constructor is chosen from those values, and "ad" builds
        // a StringBuilder holding "ad". The optional third list below gives the parameter types
        // explicitly.
        assertEquals("ad", ReflectionFunctions.createInstance(bridge,
                Arrays.asList(StringBuilder.class, Collections.singletonList("ad"))).toString());
        assertEquals("xy", ReflectionFunctions.createInstance(bridge,
                Arrays.asList(String.class, Collections.singletonList("xy"),
                        Collections.singletonList(String.class))));
        // tryInvoke reports success as a boolean: echo with one argument runs, while echo with
        // none matches nothing and gives false.
        assertTrue(ReflectionFunctions.tryInvoke(Arrays.asList(new Sample(), "echo", Collections.singletonList("z"))));
        assertFalse(ReflectionFunctions.tryInvoke(Arrays.asList(new Sample(), "echo", Collections.emptyList())));
        assertEquals(String[].class, ReflectionFunctions.getArrayClass(Collections.singletonList(String.class)));
    }

    @Test
    public void fieldArgumentReaderFindsFields() throws Exception {
        // findField picks by field type, and size is Sample's only int field.
        Field byType = FieldArgumentReader.findField(Arrays.asList(Sample.class, int.class));
        assertEquals("size", byType.getName());
        Field byName = FieldArgumentReader.findFieldByName(Arrays.asList(Sample.class, "inner"));
        assertEquals(Sample.class, byName.getType());
        MethodFilter strings = FieldArgumentReader.createBuilder().returnType(String.class).build();
        assertEquals("label", FieldArgumentReader.findFieldByFilter(Arrays.asList(Sample.class, strings)).getName());
        // Given an instance instead of a class, findField still searches Sample, and the field
        // read on another new Sample is 4.
        assertEquals(4, FieldArgumentReader.findField(Arrays.asList(new Sample(), int.class)).get(new Sample()));
        // getFields counts Sample's three declared fields: label, size and inner.
        assertEquals(3, FieldArgumentReader.getFields(Collections.singletonList(new Sample())).size());
    }

    @Test
    public void sdkFunctionsReadTheStateSingletons() throws Exception {
        AppInfo store = DataStoreProvider.getInstance().getStore();
        store.setSdkKey("k1");
        store.setLoadTime(77L);
        assertEquals("k1", SdkFunctions.getPayload().getString("sdkKey"));
        assertEquals(77L, SdkFunctions.getLoadTime());
        // Code 2 maps to "rewarded", and a code with no mapping, such as 42, falls back to
        // "unknown".
        assertEquals("rewarded", SdkFunctions.getAdTypeName(Collections.singletonList(2)));
        assertEquals("unknown", SdkFunctions.getAdTypeName(Collections.singletonList(42)));

        // After settings are applied, isReady is true and getAppInfo returns the applied settings
        // JSON.
        SettingsHelper.apply(new ConfigSettings(new JSONObject("{\"on\":true}")));
        assertTrue(SdkFunctions.isReady());
        assertTrue(SdkFunctions.getAppInfo().getBoolean("on"));
    }

    // The log tag is hidden text: its decode fails on the emptied data.
    @Test
    public void sendLogEndsAtItsDecode() {
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> SdkFunctions.sendLog(Collections.singletonList("hello")));
    }
}
