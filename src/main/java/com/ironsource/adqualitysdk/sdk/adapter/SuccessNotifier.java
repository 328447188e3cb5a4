/*
 * An AdTask whose execute passes the list captured at construction to the parse task's success
 * callback; the list is handed over as is, not copied, and nothing happens when the callback is
 * null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

// Hands the parsed records to the success callback.
final class SuccessNotifier extends AdTask {
    private final AdResponseParseTask task;
    private final List<AdUnit2> units;

    SuccessNotifier(AdResponseParseTask task, List<AdUnit2> units) {
        this.task = task;
        this.units = units;
    }

    @Override
    public final void execute() {
        if (task.callback != null) {
            task.callback.onSuccess(units);
        }
    }
}
