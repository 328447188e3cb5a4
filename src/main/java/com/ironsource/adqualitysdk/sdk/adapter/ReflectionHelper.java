/*
 * Collects fields of a class and, optionally, its superclasses, filtered by modifiers and exact
 * field type from a MethodFilter. getFields walks the hierarchy and marks each match accessible;
 * findFields, findField and getField narrow that list, and findFieldByName searches every level by
 * name. Fields of a subclass always come before those of its superclasses, so the first match is
 * the most derived one.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// Finds fields of a class by type, name or filter.
public final class ReflectionHelper {

    public static MethodFilter.Builder newBuilder() {
        return new MethodFilter.Builder();
    }

    // The declared fields of the type, then of up to limit superclasses when hierarchy is set (-1 = all).
    public static Field[] getFields(Class type, boolean hierarchy, int limit, MethodFilter filter) {
        List<Field> result = new ArrayList<>();
        int depth = 0;
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (matches(field, filter)) {
                    makeAccessible(field);
                    result.add(field);
                }
            }
            // depth counts levels after the first, so limit 0 reads only type itself and limit 1
            // adds its direct superclass; -1 never equals depth, so the walk runs up to Object.
            if (!hierarchy || depth == limit) {
                break;
            }
            depth++;
        }
        return result.toArray(new Field[0]);
    }

    private static void makeAccessible(Field field) {
        try {
            field.setAccessible(true);
        } catch (RuntimeException e) {
            // a platform field stays as it is
        }
    }

    private static boolean matches(Field field, MethodFilter filter) {
        if (filter == null) {
            return true;
        }
        int mods = field.getModifiers();
        // Every required modifier bit must be set and no excluded bit may be: required STATIC with
        // excluded FINAL accepts static fields that are not final.
        if ((mods & filter.getRequiredModifiers()) != filter.getRequiredModifiers()
                || (mods & filter.getExcludedModifiers()) != 0) {
            return false;
        }
        // The type must match exactly, so a filter for Object does not match a String field.
        return filter.getReturnType() == null || filter.getReturnType().equals(field.getType());
    }

    public final Field getField(Class type, Class fieldType) {
        return findField(type, newBuilder().returnType(fieldType).build());
    }

    public final Field findField(Class type, MethodFilter filter) {
        List<Field> fields = findFields(type, filter);
        return fields.isEmpty() ? null : fields.get(0);
    }

    public final List<Field> findFields(Class type, MethodFilter filter) {
        // Without a filter only the class's own fields are read, since hierarchy is then false.
        boolean hierarchy = filter != null && filter.isIncludeInherited();
        int limit = filter != null ? filter.getDepthLimit() : -1;
        List<Field> result = new ArrayList<>();
        for (Field field : getFields(type, hierarchy, limit, filter)) {
            result.add(field);
        }
        return result;
    }

    public final Field findFieldByName(Class type, String name) {
        // When a subclass and a superclass both declare the name, the subclass field is returned.
        for (Field field : getFields(type, true, -1, null)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
