/*
 * A pair of callbacks that report a boolean outcome with either a numeric code or a message.
 */
package com.dravavo.core;

public interface ResultListener {
    void onStatus(boolean value, int code);

    void onMessage(boolean value, String msg);
}
