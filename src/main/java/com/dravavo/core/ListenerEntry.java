package com.dravavo.core;

import android.view.View;

/**
 * A registered ad: its id, its view (may be null), the callback for reports and the listener
 * for app state.
 */
public class ListenerEntry extends ListenerHolder {

    /**
     * Told the app state: true when the app is in the foreground.
     */
    public interface StateListener {
        void onAppStateChanged(boolean foreground);
    }

    private final String id;
    private final View view;
    private final StateListener stateListener;

    public ListenerEntry(String id, View view, ResultCallback callback, StateListener stateListener) {
        this.id = id;
        this.view = view;
        this.stateListener = stateListener;
        setListener(callback);
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return view;
    }

    public ResultCallback getCallback() {
        return getListener();
    }

    public StateListener getStateListener() {
        return stateListener;
    }
}
