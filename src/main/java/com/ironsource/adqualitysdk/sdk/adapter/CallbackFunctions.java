/*
 * Unpacks positional argument lists and forwards them to the reflection bridge that
 * ReflectionManager's singleton exposes. invokeMethod and callMethod use the list size and the
 * runtime types of the first elements to tell a class, an instance or both apart from the method
 * filter. They then ask the bridge to look up matching methods, and callMethod also hands over a
 * payload. createFuture and createFutures wrap a ListenerRegistry callback in a ResultHandler and
 * get pending results back; resolveFuture and resolveAll then read their values. getPropertyValue
 * reads a static property by name or calls a method on an instance.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class CallbackFunctions extends ArgumentReader {
    public static List<Object> invokeMethod(List<Object> args) {
        Class type = null;
        Object instance = null;
        MethodFilter filter = null;

        // Any size other than 2 or 3 leaves type, instance and filter null, and the bridge is
        // still called with all three.
        switch (args.size()) {
            case 3:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                    // For [Class, MethodFilter, x] the third element is never read, so the lookup
                    // runs with a null instance.
                    if (args.get(1) instanceof MethodFilter) {
                        filter = getArg(args, 1, MethodFilter.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, MethodFilter.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);
                    // Unlike the two-element case, a null first element here makes getClass throw
                    // a NullPointerException.
                    type = instance.getClass();
                    filter = getArg(args, 1, MethodFilter.class);
                }

                break;
            case 2:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);
                    if (instance != null) {
                        type = instance.getClass();
                    }
                }

                filter = getArg(args, 1, MethodFilter.class);
                break;
        }

        return ReflectionManager.getInstance().getBridge().lookupMethod(type, instance, filter);
    }

    /**
     * Returns null when createFuture returns null, which happens when no ListenerRegistry is at
     * index 1; otherwise it reads the pending result's value.
     */
    public final Object resolveFuture(BridgeCallContext logCtx, BridgeContext ctx, List<Object> args) {
        PendingResult result = createFuture(logCtx, ctx, args);
        if (result != null) {
            return result.getValue();
        } else {
            return null;
        }
    }

    /**
     * Expects a List at index 0 and an Integer at index 1.
     */
    public static ListenerRegistry.Entry newWrapper(List<Object> args) {
        return new ListenerRegistry.Entry(
                getArg(args, 0, List.class),
                getArg(args, 1, Integer.class));
    }

    /**
     * Arguments are the future source, a ListenerRegistry and an optional list of extra parameters
     * at index 2. The registry's handler wraps a FuturesCallback that carries both contexts and
     * those parameters. With no registry it returns null and the bridge is never called.
     */
    public final List<PendingResult> createFutures(BridgeCallContext callCtx, BridgeContext ctx, List<Object> args) {
        Object future = getArg(args, 0, Object.class);
        ListenerRegistry listeners = getArg(args, 1, ListenerRegistry.class);
        List additionalParams = getList(args, 2);

        ResultHandler handler;
        if (listeners != null) {
            handler = listeners.createHandler(new FuturesCallback(listeners, callCtx, ctx, additionalParams));
            return ReflectionManager.getInstance().getBridge().createFutures(future, handler);
        } else {
            return null;
        }
    }

    /**
     * Always returns a non-null list. Null futures are skipped, so three futures with one null
     * among them give two values.
     */
    public final List<Object> resolveAll(BridgeCallContext callCtx, BridgeContext ctx, List<Object> args) {
        List<Object> result = new ArrayList<>();
        List<PendingResult> futures = createFutures(callCtx, ctx, args);
        if (futures == null) {
            return result;
        }

        for (PendingResult future : futures) {
            if (future != null) {
                result.add(future.getValue());
            }
        }

        return result;
    }

    /**
     * Same argument layout as createFutures, but it uses a FutureCallback and asks the bridge for
     * one pending result.
     */
    public final <T> PendingResult<T> createFuture(BridgeCallContext callCtx, BridgeContext ctx, List<Object> args) {
        Object future = getArg(args, 0, Object.class);
        ListenerRegistry listeners = getArg(args, 1, ListenerRegistry.class);
        List additionalParams = getList(args, 2);

        ResultHandler handler;
        if (listeners != null) {
            handler = listeners.createHandler(new FutureCallback(listeners, callCtx, ctx, additionalParams));
            return ReflectionManager.getInstance().getBridge().createFuture(future, handler);
        } else {
            return null;
        }
    }

    /**
     * Needs at least two elements. [Class, name] reads a property. [instance, List] is first
     * converted to a JSONArray, [instance, JSONArray] is passed on as is, and [instance, String]
     * calls a method by name.
     */
    public static String getPropertyValue(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class type = getArg(args, 0, Class.class);
            String name = getArg(args, 1, String.class);
            return ReflectionManager.getInstance().getBridge().getProperty(type, name);
        } else {
            Object instance = getArg(args, 0, Object.class);
            if (args.get(1) instanceof List) {
                JSONArray array = new JSONArray(getArg(args, 1, List.class));
                return ReflectionManager.getInstance().getBridge().invokeMethod(instance, array);
            } else if (args.get(1) instanceof JSONArray) {
                JSONArray array = getArg(args, 1, JSONArray.class);
                return ReflectionManager.getInstance().getBridge().invokeMethod(instance, array);
            } else {
                String name = getArg(args, 1, String.class);
                return ReflectionManager.getInstance().getBridge().invokeMethod(instance, name);
            }
        }
    }

    /**
     * Like invokeMethod, but it also passes an optional payload to the bridge's lookupMethodWith.
     */
    public static Object callMethod(List<Object> args) {
        Class type = null;
        Object instance = null;
        Object payload = null;
        MethodFilter filter = null;

        switch (args.size()) {
            // Four elements always mean class, instance, filter, payload, with no type checks.
            case 4:
                type = getArg(args, 0, Class.class);
                instance = getArg(args, 1, Object.class);
                filter = getArg(args, 2, MethodFilter.class);
                payload = getArg(args, 3, Object.class);

                break;
            // The three layouts are [Class, filter, payload], [Class, instance, filter] with a
            // null payload, and [instance, filter, payload] with the class taken from the
            // instance.
            case 3:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof MethodFilter) {
                        filter = getArg(args, 1, MethodFilter.class);
                        payload = getArg(args, 2, Object.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, MethodFilter.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);
                    type = instance.getClass();
                    filter = getArg(args, 1, MethodFilter.class);
                    payload = getArg(args, 2, Object.class);
                }

                break;
            // Two elements never carry a payload, so it stays null.
            case 2:
                if (args.get(0) instanceof Class) {
                    type = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);
                    if (instance != null) {
                        type = instance.getClass();
                    }
                }

                filter = getArg(args, 1, MethodFilter.class);
                break;
        }

        // Sizes other than 2, 3 or 4 reach the bridge with every value null.
        return ReflectionManager.getInstance().getBridge().lookupMethodWith(
                type,
                instance,
                filter,
                payload);
    }
}
