/*
 * Receives each view a ViewTracker walks, along with the root's JSON and the healthyOnly flag.
 */
package com.dravavo.core;

import android.view.View;

import org.json.JSONObject;

/**
 * Told of each view a ViewTracker visits.
 */
public interface ViewCallback {
    void onViewVisited(View view, ViewTracker tracker, JSONObject rootViewJson, boolean healthyOnly);
}
