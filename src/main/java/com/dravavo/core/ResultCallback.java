package com.dravavo.core;

/**
 * Receives a report as a JSON string with its time.
 */
public interface ResultCallback {
    void onResult(String json, long time);
}
