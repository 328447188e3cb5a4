/*
 * An AdTask whose execute passes the count captured at construction to the failure task's
 * callback. The callback is read when the task runs, not when it is built, and nothing happens
 * when it is null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Tells the failure callback how many records are waiting.
final class ErrorNotifier extends AdTask {
    private final AdLoaderFailureTask task;
    private final int count;

    ErrorNotifier(AdLoaderFailureTask task, int count) {
        this.task = task;
        this.count = count;
    }

    @Override
    public final void execute() {
        if (task.callback != null) {
            task.callback.onError(count);
        }
    }
}
