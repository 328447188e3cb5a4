/*
 * Gives network adapters dispatch by name. invoke loads the handler map from the subclass on first
 * use and runs the matching Invoker, returning null for unknown names. trackCall forwards a method
 * name with the target and arguments to the context's bridge. The version is whatever
 * setCachedName last stored.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Base of the network adapters: class lookup, named handlers and the SDK version.
public abstract class AdapterBase implements ClientProvider {

    // One named call a script can make on the adapter.
    public interface Invoker {
        Object invoke(List<Object> args, InvocationContext ctx);
    }

    private final String key;
    private String cachedName;
    private Map handlers;

    public AdapterBase(String key) {
        this.key = key;
    }

    abstract Class resolveClass(String name) throws UnsupportedEncodingException;

    abstract Map getHandlers();

    public String getVersion() {
        return cachedName;
    }

    public String extractVersion() {
        return getVersion();
    }

    final void setCachedName(String value) {
        cachedName = value;
    }

    void trackCall(Object target, InvocationContext ctx, String method, Object... args) {
        // Without a context there is no bridge to tell, so nothing is sent.
        if (ctx == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        // The target goes first, so the bridge receives [target, arg0, arg1, ...].
        list.add(target);
        list.addAll(Arrays.asList(args));
        ctx.getBridge().handle(method, list);
    }

    @Override
    public final Object invoke(String name, List<Object> args, InvocationContext ctx) {
        if (handlers == null) {
            handlers = getHandlers();
        }
        Invoker handler = (Invoker) handlers.get(name);
        if (handler == null) {
            return null;
        }
        return handler.invoke(args, ctx);
    }
}
