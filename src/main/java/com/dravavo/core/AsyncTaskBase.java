package com.dravavo.core;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.HashSet;

/**
 * Holds what a report task works on: the listener keeping the last data, the ids of the entries
 * to tell, the data and its time.
 */
public abstract class AsyncTaskBase extends AsyncTask<Object, Void, String> {
    protected final TrackingConfig.Listener listener;
    protected final HashSet<String> targetListenerNames;
    protected final JSONObject userData;
    protected final long currentTime;

    public AsyncTaskBase(TrackingConfig.Listener listener, HashSet<String> targetListenerNames,
                         JSONObject userData, long currentTime) {
        this.listener = listener;
        this.targetListenerNames = targetListenerNames;
        this.userData = userData;
        this.currentTime = currentTime;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
