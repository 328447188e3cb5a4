/*
 * Finds the distinct root views of registered, viewable ad views and reports each one to a
 * callback along with the wrapped delegate tracker. collectRootViews reads the ListenerRegistry
 * entries and orders the roots by elevation, and traverseViews walks that list.
 */
package com.dravavo.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class ViewabilityTraverser implements ViewTracker {
    private final ViewTracker delegate;

    public ViewabilityTraverser(ViewTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void traverseViews(View topView, JSONObject rootViewJson, ViewCallback callback, boolean clipByRoot, boolean healthyOnly) {
        for (View root : collectRootViews()) {
            callback.onViewVisited(root, delegate, rootViewJson, healthyOnly);
        }
    }

    ArrayList<View> collectRootViews() {
        ArrayList<View> roots = new ArrayList<>();
        ListenerRegistry registry = ListenerRegistry.getInstance();
        if (registry == null) {
            return roots;
        }

        // Use IdentityHashMap to avoid duplicates
        Collection<ListenerEntry> adEntries = registry.getEntries();
        IdentityHashMap<View, View> seen = new IdentityHashMap<>(3 + 2 * adEntries.size());

        for (ListenerEntry entry : adEntries) {
            View adView = entry.getView();

            // Skip if not viewable
            if (adView == null || !ViewUtils.isViewable(adView)) {
                continue;
            }

            // Get the root view of this ad view's hierarchy
            View rootView = adView.getRootView();

            // Skip if we already have this root or rootView is null
            if (rootView == null || seen.containsKey(rootView)) {
                continue;
            }

            seen.put(rootView, rootView);

            // Insert keeping the roots in ascending order of elevation
            float elevation = ViewUtils.getElevation(rootView);
            int i;
            // Scans from the end past roots of greater elevation, so roots with equal elevation
            // keep entry order. Example: with roots at 0 and 4 and a new root at 2, i starts at 2.
            // Since 4 > 2, i becomes 1. 0 is not greater, so the new root is inserted at 1, giving
            // 0, 2, 4.
            for (i = roots.size(); i > 0; i--) {
                if (!(ViewUtils.getElevation(roots.get(i - 1)) > elevation)) {
                    break;
                }
            }
            roots.add(i, rootView);
        }

        return roots;
    }

    @Override
    public JSONObject getViewabilityInfo(View view) {
        // Returns an all-zero rectangle whatever view is passed.
        return RectJsonFactory.create(0, 0, 0, 0);
    }
}
