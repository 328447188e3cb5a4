/*
 * Turns a positional argument list into reflective field lookups. Each slot is read with getArg,
 * and the lookup goes to the field finder of the ReflectionManager singleton or to static
 * ReflectionHelper calls. Slot 0 is either a Class to search or an object whose runtime class is
 * searched. Slot 1 narrows the search with a field type, a MethodFilter, a name or a hierarchy
 * flag.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldArgumentReader extends ArgumentReader {

    public static Field findField(List<Object> fieldArgs) {
        // The kind of value in slot 0 picks the branch: a Class is searched as given, and any
        // other value stands for an instance.
        if (fieldArgs.get(0) instanceof Class) {
            // Resolve the field on the source class by field type or by filter.
            Class sourceClassType = getArg(fieldArgs, 0, Class.class);
            // In the class branch, a Class in slot 1 means lookup by field type, and any other
            // value is read as a MethodFilter.
            if (fieldArgs.get(1) instanceof Class) {
                Class fieldTypeClass = getArg(fieldArgs, 1, Class.class);
                return ReflectionManager.getInstance().getFieldFinder().getField(sourceClassType, fieldTypeClass);
            } else {
                MethodFilter fieldFilter = getArg(fieldArgs, 1, MethodFilter.class);
                return ReflectionManager.getInstance().getFieldFinder().findField(sourceClassType, fieldFilter);
            }
        } else {
            // Try to resolve the field using the source object and the field type.
            Object sourceObject = getArg(fieldArgs, 0, Object.class);
            Class fieldTypeClass = getArg(fieldArgs, 1, Class.class);
            // Only the runtime class of the object in slot 0 is searched, by the field type given
            // in slot 1.
            return ReflectionManager.getInstance().getFieldFinder().getField(sourceObject.getClass(), fieldTypeClass);
        }
    }

    public static MethodFilter.Builder createBuilder() {
        ReflectionManager.getInstance().getFieldFinder();
        return ReflectionHelper.newBuilder();
    }

    public static List<Field> getFields(List<Object> fieldArgs) {
        if (fieldArgs.get(0) instanceof Class) {
            // A Class with no second slot performs no lookup and falls through to the empty list
            // at the end.
            if (fieldArgs.size() > 1) {
                Class sourceClassType = getArg(fieldArgs, 0, Class.class);
                MethodFilter methodFilter = getArg(fieldArgs, 1, MethodFilter.class);
                return ReflectionManager.getInstance().getFieldFinder().findFields(sourceClassType, methodFilter);
            }
        } else {
            Object sourceObject = getArg(fieldArgs, 0, Object.class);
            // The hierarchy flag defaults to false when the list holds only the object.
            boolean hierarchyScan = false;
            if (fieldArgs.size() > 1) {
                hierarchyScan = getArg(fieldArgs, 1, Boolean.class);
            }
            ReflectionManager.getInstance().getFieldFinder();
            // ReflectionHelper is called directly with -1 and null as its last two arguments, and
            // a null result falls through to the empty list.
            Field[] fields = ReflectionHelper.getFields(sourceObject.getClass(), hierarchyScan, -1, null);
            if (fields != null) {
                // Arrays.asList gives a fixed-size list backed by the array, while empty results
                // come back as a mutable ArrayList.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findFieldByName(List<Object> fieldArgs) {
        Class sourceClassType = getArg(fieldArgs, 0, Class.class);
        String fieldName = getArg(fieldArgs, 1, String.class);
        return ReflectionManager.getInstance().getFieldFinder().findFieldByName(sourceClassType, fieldName);
    }

    public static Field findFieldByFilter(List<Object> fieldArgs) {
        Class sourceClassType = getArg(fieldArgs, 0, Class.class);
        MethodFilter methodFilter = getArg(fieldArgs, 1, MethodFilter.class);
        return ReflectionManager.getInstance().getFieldFinder().findField(sourceClassType, methodFilter);
    }
}
