/*
 * Declares the callbacks a client host can receive. Each takes a JSON payload and two objects, and
 * the WithExtra variants carry one more object.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONObject;

public interface ClientCallbackHost {

    /**
     * Implementers must provide all eight methods, since none has a default.
     */
    interface Callback2 {
        void sendMessage(JSONObject json, Object first, Object second);

        void handleEvent(JSONObject json, Object first, Object second);

        void reportError(JSONObject json, Object first, Object second);

        void trackEventWithExtra(JSONObject json, Object first, Object second, Object extra);

        void trackEvent(JSONObject json, Object first, Object second);

        void reportErrorWithExtra(JSONObject json, Object first, Object second, Object extra);

        void notifyListenerWithExtra(JSONObject json, Object first, Object second, Object extra);

        void notifyListener(JSONObject json, Object first, Object second);
    }
}
