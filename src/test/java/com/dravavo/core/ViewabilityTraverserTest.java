/*
 * Tests ViewabilityTraverser against the shared ListenerRegistry. Two activities with different
 * decor elevations each hold three views, and entries are registered for some of them.
 * traverseViews must hand each visible registered root to the callback once, lowest elevation
 * first, passing through the delegate tracker, the given JSON and the healthy-only flag. Every
 * entry added here is kept in a list and removed after each test so it does not leak into later
 * tests. A second test checks that the info for a null view is an all-zero rect.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTraverserTest {
    /**
     * Every entry this class registers, kept so tearDown can remove it from the singleton
     * registry.
     */
    private final List<ListenerEntry> entries = new ArrayList<>();

    @After
    public void tearDown() {
        for (ListenerEntry entry : entries) {
            ListenerRegistry.getInstance().remove(entry);
        }
    }

    private void register(View view) {
        // The id comes from the list size, giving id0, id1 and so on in registration order, and
        // both listener callbacks do nothing.
        ListenerEntry entry = new ListenerEntry("id" + entries.size(), view, (json, time) -> { }, fg -> { });
        entries.add(entry);
        ListenerRegistry.getInstance().add(entry);
    }

    private View[] screen(float elevation) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View[] views = new View[3];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(activity);
            content.addView(views[i], 100, 100);
        }
        activity.setContentView(content);
        // The decor view's elevation is what orders the roots in the traversal, here 8 against 2.
        activity.getWindow().getDecorView().setElevation(elevation);
        return views;
    }

    @Test
    public void visitsEachViewableRootOnceByElevation() {
        View[] high = screen(8f);
        View[] low = screen(2f);
        // Runs the work that setup and setContentView posted to the main looper before any view is
        // hidden or registered.
        ShadowLooper.idleMainLooper();
        high[2].setVisibility(View.INVISIBLE);
        register(high[0]);
        register(high[1]);
        register(high[2]);
        // Among the entries, high[0] and high[1] share one root, high[2] is invisible, this entry
        // has no view, and the last view is never attached to a window.
        register(null);
        register(low[0]);
        register(new View(high[0].getContext()));

        ViewTracker delegate = new ViewabilityTraverser(null);
        ViewabilityTraverser traverser = new ViewabilityTraverser(delegate);
        JSONObject rootJson = RectJsonFactory.create(1, 2, 3, 4);
        List<View> visited = new ArrayList<>();
        traverser.traverseViews(null, rootJson, (view, tracker, json, healthyOnly) -> {
            assertSame(delegate, tracker);
            assertSame(rootJson, json);
            assertTrue(healthyOnly);
            visited.add(view);
        }, false, true);
        // The low root comes first because elevation 2 is below 8, and the high root appears once
        // although two visible views under it are registered.
        assertEquals(Arrays.asList(low[0].getRootView(), high[0].getRootView()), visited);
    }

    @Test
    public void viewabilityInfoIsZeroRect() throws Exception {
        JSONObject info = new ViewabilityTraverser(null).getViewabilityInfo(null);
        assertTrue(RectJsonFactory.isEqual(
                new JSONObject("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}"), info));
    }
}
