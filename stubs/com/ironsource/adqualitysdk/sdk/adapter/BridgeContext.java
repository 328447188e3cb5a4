// Stand-in for the ad-quality script runtime's bridge (one network's script session): it runs no script, it keeps what it is handed.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Records rather than runs: handle stores the method name then its arguments as the result,
 * sendEvent keeps only the latest event, release clears listeners, and getTag and getAdUnit yield
 * null when status or info is null.
 */
public final class BridgeContext {
    private final SessionInfo session;
    private final Notifier notifier;
    private final Status status;
    private final MethodCollector info;
    private final BridgeCallContext callContext;
    private final List<ListenerCallback> listeners = new ArrayList<>();
    private final JSONObject params = new JSONObject();
    private Object result;
    private JSONObject jsonData;
    private String lastEvent;
    private JSONObject lastEventData;
    private boolean released;

    public static final class AdUnitRef {
        private final String id;

        AdUnitRef(String id) {
            this.id = id;
        }

        public final String getId() {
            return id;
        }
    }

    public BridgeContext(SessionInfo session, Notifier notifier, Status status, MethodCollector info,
                         BridgeCallContext callContext) {
        this.session = session;
        this.notifier = notifier;
        this.status = status;
        this.info = info;
        this.callContext = callContext;
    }

    // Keeps the last call: method name, then its arguments.
    public final void handle(String method, List<Object> args) {
        List<Object> call = new ArrayList<>();
        call.add(method);
        if (args != null) {
            call.addAll(args);
        }
        result = call;
    }

    public final Object getResult() {
        return result;
    }

    public final MethodCollector getInfo() {
        return info;
    }

    public final void release() {
        released = true;
        listeners.clear();
    }

    public final String getTag() {
        return status != null ? status.getTag() : null;
    }

    public final JSONObject getJsonData() {
        return jsonData;
    }

    public final void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public final SessionInfo getSession() {
        return session;
    }

    public final void sendEvent(String name, JSONObject data) {
        lastEvent = name;
        lastEventData = data;
    }

    public final void register(ListenerCallback listener) {
        listeners.add(listener);
    }

    public final JSONObject getParams() {
        return params;
    }

    public final AdUnitRef getAdUnit() {
        return new AdUnitRef(info != null ? info.getName() : null);
    }
}
