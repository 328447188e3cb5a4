/*
 * Walks a view tree from a top view, handing each visited view to a ViewCallback, and builds
 * viewability JSON for a single view.
 */
package com.dravavo.core;

import android.view.View;

import org.json.JSONObject;

/**
 * Walks views for viewability and describes a view as JSON.
 */
public interface ViewTracker {
    void traverseViews(View topView, JSONObject rootViewJson, ViewCallback callback,
                       boolean clipByRoot, boolean healthyOnly);

    JSONObject getViewabilityInfo(View view);
}
