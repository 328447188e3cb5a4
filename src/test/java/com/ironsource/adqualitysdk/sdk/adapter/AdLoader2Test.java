/*
 * Tests AdLoader2 over a TaskExecutor that works as a keyed record store. Each test stores records
 * and calls one loader method. It then settles the store's handler thread and the main looper
 * before checking the callback result or what is left in the store. Keys match exactly or, with a
 * trailing *, by prefix. fetch returns records in insertion order up to a maximum, storing a key
 * with no value removes it, and replacing a value keeps the key's position.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The record queue behind AdLoader2, and the store's rules.
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {
    /**
     * The loader works only under this prefix, and records outside it are not its own.
     */
    private static final String BASE = "https://ads.example.com/q/";

    private TaskExecutor executor;
    private AdLoader2 loader;

    @Before
    public void setUp() {
        executor = new TaskExecutor();
        // Each test gets a new store and a loader bound to it with the base prefix.
        loader = new AdLoader2("key", BASE, executor);
    }

    // Lets the loader's worker thread finish, then the main thread.
    private static void settle() throws InterruptedException {
        // Runs the handler's queued work first, then the main looper, where callbacks are
        // delivered.
        drain(TaskExecutor.getHandler());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drain(Handler handler) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // A handler runs messages in order, so the latch fires only after everything posted before
        // it.
        handler.post(latch::countDown);
        // The five-second bound makes a stuck handler fail the test instead of hanging it.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportFailureCountsWaitingRecords() throws Exception {
        executor.store(BASE + "a", "{}");
        executor.store(BASE + "b", "{}");
        executor.store("https://other.example.com/c", "{}");
        AtomicReference<Integer> count = new AtomicReference<>();

        loader.reportFailure(count::set);
        settle();

        // Two records fall under the base prefix, and the third key outside it is not counted.
        assertEquals(Integer.valueOf(2), count.get());
    }

    // The parse task's decode fails, so the callback gets an empty list.
    @Test
    public void requestAdsEndsWithEmptyList() throws Exception {
        executor.store(BASE + "a", "{}");
        AtomicReference<List<AdUnit2>> units = new AtomicReference<>();

        loader.requestAds(3, units::set);
        settle();

        // The callback still runs, with an empty list rather than null.
        assertNotNull(units.get());
        assertTrue(units.get().isEmpty());
    }

    @Test
    public void loadAdRemovesTheRecord() throws Exception {
        AdUnit2 unit = new AdUnit2(new JSONObject(), "u1");
        // The record is stored under the base plus the unit's key, where the loader looks for it.
        executor.store(BASE + "u1", unit.toJson().toString());

        loader.loadAd(unit);
        settle();

        // No key under the base is left after loading.
        assertEquals(0, executor.hash(BASE + "*"));
    }

    @Test
    public void loadAdWithCallbackFailsInItsDecodeAndNeverCalls() throws Exception {
        boolean[] ran = new boolean[1];
        loader.loadAdWithCallback(new AdUnit2(new JSONObject(), "u2"), new AdTask() {
            @Override
            public void execute() {
                ran[0] = true;
            }
        });
        settle();

        assertFalse(ran[0]);
    }

    @Test
    public void fromJsonGivesEachUnitAFreshKey() throws Exception {
        JSONObject data = new JSONObject().put("slot", "home");
        AdUnit2 first = AdLoader2.fromJson(data);
        AdUnit2 second = AdLoader2.fromJson(data);

        // Two units built from the same data get different urls, so fromJson adds a new key each
        // time.
        assertFalse(first.getUrl().equals(second.getUrl()));
    }

    @Test
    public void storeCountsByExactKeyOrWildcardRest() {
        executor.store(BASE + "a", "1");
        executor.store(BASE + "ab", "2");
        executor.store("x" + BASE, "3");

        assertEquals(1, executor.hash(BASE + "a"));
        // Both BASE+a and BASE+ab match the prefix BASE+a, while the key that has something before
        // the base does not.
        assertEquals(2, executor.hash(BASE + "a*"));
        assertEquals(2, executor.hash(BASE + "*"));
        assertEquals(3, executor.hash("*"));
        // Without a * the match is exact, and no record has the bare base as its key.
        assertEquals(0, executor.hash(BASE));
    }

    @Test
    public void storeRemovesReplacesAndFetchesInOrderUpToMax() {
        executor.store(BASE + "c", "1");
        executor.store(BASE + "a", "2");
        executor.store(BASE + "b", "3");
        executor.store(BASE + "a", "4");
        // A key with no value removes the record, and removing an absent key changes nothing.
        executor.store(BASE + "missing");

        assertEquals(Arrays.asList(BASE + "c", BASE + "a"),
                new ArrayList<>(executor.fetch(BASE + "*", 2).keySet()));
        assertEquals("4", executor.fetch(BASE + "a", 5).get(BASE + "a"));

        executor.store(BASE + "c");
        assertEquals(2, executor.hash(BASE + "*"));
        // After c is removed, a and b remain in order, with a holding its replaced value.
        assertEquals(Arrays.asList("4", "3"), new ArrayList<>(executor.fetch(BASE + "*", 10).values()));
    }
}
