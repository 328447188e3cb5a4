/*
 * Reads values by reflection. Methods are picked from a class's public methods by parameter count,
 * by a MethodFilter's modifier masks and by its return type, then invoked with access forced. Any
 * exception becomes null. Names can also be resolved against an instance's declared methods or
 * fields up the superclass chain, singly or as a JSON path. The createFuture helpers wrap a
 * source, or each element of a collection, in a PendingResult with a handler.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

// Reads values from classes and objects by reflection.
public final class ClassLookup {

    /**
     * getMethods lists public methods including inherited ones, and the filter's includeInherited
     * and depth limit are not consulted here.
     */
    private static List<Method> matching(Class type, MethodFilter filter, int parameterCount) {
        List<Method> result = new ArrayList<>();
        if (type == null) {
            return result;
        }
        for (Method method : type.getMethods()) {
            int mods = method.getModifiers();
            if (method.getParameterTypes().length != parameterCount) {
                continue;
            }
            if (filter != null) {
                // All required bits must be present and all excluded bits absent: with required
                // PUBLIC|STATIC, a public instance method is skipped.
                if ((mods & filter.getRequiredModifiers()) != filter.getRequiredModifiers()
                        || (mods & filter.getExcludedModifiers()) != 0) {
                    continue;
                }
                // The return type must match exactly, so int and Integer count as different.
                if (filter.getReturnType() != null && !filter.getReturnType().equals(method.getReturnType())) {
                    continue;
                }
            }
            result.add(method);
        }
        return result;
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            // Static methods get a null receiver, so no target is needed for them.
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, args);
        } catch (Exception e) {
            return null;
        }
    }

    public final List<Object> lookupMethod(Class type, Object instance, MethodFilter filter) {
        List<Method> methods = matching(type, filter, 0);
        // Returns null when nothing matches. If matches exist but all are instance methods with no
        // instance, the result is an empty list instead.
        if (methods.isEmpty()) {
            return null;
        }
        List<Object> results = new ArrayList<>();
        for (Method method : methods) {
            if (instance == null && !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            results.add(call(method, instance));
        }
        return results;
    }

    public final Object lookupMethodWith(Class type, Object instance, MethodFilter filter, Object payload) {
        for (Method method : matching(type, filter, 1)) {
            if (instance == null && !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            // A null payload goes to the first callable match. Otherwise the first match wins
            // whose parameter type, after ReflectUtils.boxed, accepts the payload.
            if (payload == null || ReflectUtils.boxed(method.getParameterTypes()[0]).isInstance(payload)) {
                return call(method, instance, payload);
            }
        }
        return null;
    }

    public final String getProperty(Class type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // Reads a static field; get(null) throws for an instance field, which ends in null.
            Object value = field.get(null);
            return value != null ? String.valueOf(value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // The value of the no-arg method of that name, else of the field of that name.
    private static Object valueOf(Object instance, String name) {
        if (instance == null) {
            return null;
        }
        // Each class is tried method first, then field, before moving to the superclass, because
        // getDeclared lookups see only members declared in that class.
        for (Class type = instance.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // A method that exists but throws still returns here, as call gives null, so a
                // field of the same name is not tried.
                return call(type.getDeclaredMethod(name), instance);
            } catch (NoSuchMethodException e) {
                // try the field
            }
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(instance);
            } catch (Exception e) {
                // try the superclass
            }
        }
        return null;
    }

    public final String invokeMethod(Object instance, String name) {
        Object value = valueOf(instance, name);
        return value != null ? String.valueOf(value) : null;
    }

    // Follows the names one after another, each on the value of the one before.
    public final String invokeMethod(Object instance, JSONArray names) {
        Object value = instance;
        // Stops early on null: with names ["a","b"], a null from a ends the walk and the result is
        // null.
        for (int i = 0; i < names.length() && value != null; i++) {
            value = valueOf(value, names.optString(i));
        }
        return value != null ? String.valueOf(value) : null;
    }

    public final <T> PendingResult<T> createFuture(Object source, ResultHandler handler) {
        if (source == null) {
            return null;
        }
        return new PendingResult<T>(source, handler);
    }

    public final List<PendingResult> createFutures(Object source, ResultHandler handler) {
        if (!(source instanceof Collection)) {
            return null;
        }
        List<PendingResult> results = new ArrayList<>();
        for (Object element : (Collection) source) {
            // A null element yields a null entry, which keeps positions aligned with the
            // collection.
            results.add(createFuture(element, handler));
        }
        return results;
    }
}
