/*
 * Exposes one shared Executor that hands each runnable to TaskDispatcher.dispatch, for APIs that
 * expect an Executor.
 */
package com.dravavo.core;

import java.util.concurrent.Executor;

public class UiExecutor {

    private static final Executor EXECUTOR =     new Executor() {
        @Override
        public void execute(Runnable runnable) {
            TaskDispatcher.dispatch(runnable);
        }
    };

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
