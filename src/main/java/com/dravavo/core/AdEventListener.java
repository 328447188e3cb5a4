/*
 * Callbacks for an ad's lifecycle: it loaded, failed with a message, or closed.
 */
package com.dravavo.core;

public interface AdEventListener {

    void onLoaded();

    void onError(String msg);

    void onClosed();
}
