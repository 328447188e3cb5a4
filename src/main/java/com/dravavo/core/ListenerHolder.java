/*
 * Holds one ResultCallback and an active flag that starts false. Neither field is synchronized,
 * and clearListener simply nulls the callback.
 */
package com.dravavo.core;

public class ListenerHolder {
    private ResultCallback listener;
    private boolean active = false;

    public void clearListener(){
        listener = null;
    }

    public void setListener(ResultCallback listener){
        this.listener = listener;
    }

    public void setActive(boolean active){
        this.active = active;
    }

    public ResultCallback getListener() {
        return listener;
    }

    public boolean isActive() {
        return active;
    }
}
