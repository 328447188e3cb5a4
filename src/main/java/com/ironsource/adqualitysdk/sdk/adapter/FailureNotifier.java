/*
 * An AdTask that reports a failed parse to the success callback with a new empty list, so the
 * callback sees no records rather than an error; nothing happens when the callback is null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;

// Hands an empty list to the success callback when parsing failed.
final class FailureNotifier extends AdTask {
    private final AdResponseParseTask task;

    FailureNotifier(AdResponseParseTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        if (task.callback != null) {
            task.callback.onSuccess(new ArrayList<AdUnit2>());
        }
    }
}
