/*
 * Tests two rules of AdapterBase through a small subclass. The map from getHandlers is built once
 * and reused by invoke, which gives null for a name with no handler. trackCall records the method
 * name, the target and the arguments into the bridge of an InvocationContext, and records nothing
 * when there is no context.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules AdapterBase gives every network adapter.
@RunWith(RobolectricTestRunner.class)
public class AdapterBaseTest {

    /**
     * Counts getHandlers calls and maps "first" to a handler that returns its first argument.
     */
    static final class CountingAdapter extends AdapterBase {
        int builds;

        CountingAdapter() {
            super("key");
        }

        @Override
        Class resolveClass(String name) {
            return null;
        }

        @Override
        Map getHandlers() {
            builds++;
            Map<String, Invoker> map = new HashMap<>();
            map.put("first", new Invoker() {
                @Override
                public Object invoke(List<Object> args, InvocationContext ctx) {
                    return args.get(0);
                }
            });
            return map;
        }
    }

    @Test
    public void handlerMapIsBuiltOnceAndUnknownNamesGiveNull() {
        CountingAdapter adapter = new CountingAdapter();
        assertEquals("a", adapter.invoke("first", Arrays.<Object>asList("a"), null));
        assertEquals("b", adapter.invoke("first", Arrays.<Object>asList("b"), null));
        assertNull(adapter.invoke("missing", Arrays.<Object>asList("c"), null));
        // Three invokes but one build, so the map is cached after the first call.
        assertEquals(1, adapter.builds);
    }

    @Test
    public void trackCallReportsTargetAndArgumentsOnlyWithAContext() {
        CountingAdapter adapter = new CountingAdapter();
        adapter.trackCall("target", null, "execute", "task");
        BridgeContext bridge = new BridgeContext(null, null, null, null, null);
        adapter.trackCall("target", new InvocationContext(bridge), "put", "k", 2);
        // The order is method, target, then the arguments (put, target, k, 2), and the earlier
        // call without a context added nothing.
        assertEquals(Arrays.asList("put", "target", "k", 2), bridge.getResult());
    }
}
