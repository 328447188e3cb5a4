/*
 * Matches a list of runtime arguments against constructor and method signatures. boxed maps
 * primitive parameter types to wrapper classes so accepts can test each argument with isInstance;
 * construct takes the first public constructor that accepts the list, constructWithTypes uses the
 * exact types the caller names, and invoke picks a public method by name and argument count alone.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

// Creates objects and calls methods by reflection for scripts.
final class ReflectUtils {
    private ReflectUtils() {
    }

    static Class boxed(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == char.class) {
            return Character.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        // void is the only primitive type left at this point.
        return Void.class;
    }

    private static boolean accepts(Class[] types, List args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // A null argument fits any reference parameter but no primitive one; otherwise it must
            // be an instance of the boxed type, so an Integer fits int but not long.
            if (arg == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    static Object construct(Class type, List args) throws Exception {
        // getConstructors returns only public constructors, in no defined order, so when several
        // accept the list which one runs is not fixed.
        for (Constructor constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                return constructor.newInstance(args.toArray());
            }
        }
        // The message is the class name with the list's text appended.
        throw new NoSuchMethodException(type.getName() + args);
    }

    static Object constructWithTypes(Class type, List args, Class[] types) throws Exception {
        // Throws NoSuchMethodException when no public constructor has exactly these parameter
        // types.
        Constructor constructor = type.getConstructor(types);
        return constructor.newInstance(args.toArray());
    }

    static Object invoke(Object target, String name, List args) {
        if (target == null) {
            return null;
        }
        int arity = args != null ? args.size() : 0;
        for (Method method : target.getClass().getMethods()) {
            // Overloads of equal arity are not told apart by argument type; the first one
            // getMethods returns is used.
            if (method.getName().equals(name) && method.getParameterTypes().length == arity) {
                try {
                    return method.invoke(target, arity == 0 ? new Object[0] : args.toArray());
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
