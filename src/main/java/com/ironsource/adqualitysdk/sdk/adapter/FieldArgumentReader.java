package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldArgumentReader extends ArgumentReader {

    public static Field findField(List<Object> fieldArgs) {
        if (fieldArgs.get(0) instanceof Class) {
            // Resolve the field on the source class by field type or by filter.
            Class sourceClassType = read(fieldArgs, 0, Class.class);
            if (fieldArgs.get(1) instanceof Class) {
                Class fieldTypeClass = read(fieldArgs, 1, Class.class);
                return ReflectionManager.instance().finder().getField(sourceClassType, fieldTypeClass);
            } else {
                MethodFilter fieldFilter = read(fieldArgs, 1, MethodFilter.class);
                return ReflectionManager.instance().finder().findField(sourceClassType, fieldFilter);
            }
        } else {
            // Try to resolve the field using the source object and the field type.
            Object sourceObject = read(fieldArgs, 0, Object.class);
            Class fieldTypeClass = read(fieldArgs, 1, Class.class);
            return ReflectionManager.instance().finder().getField(sourceObject.getClass(), fieldTypeClass);
        }
    }

    public static MethodFilter.Builder createBuilder() {
        ReflectionManager.instance().finder();
        return ReflectionHelper.newBuilder();
    }

    public static List<Field> getFields(List<Object> fieldArgs) {
        if (fieldArgs.get(0) instanceof Class) {
            if (fieldArgs.size() > 1) {
                Class sourceClassType = read(fieldArgs, 0, Class.class);
                MethodFilter methodFilter = read(fieldArgs, 1, MethodFilter.class);
                return ReflectionManager.instance().finder().findFields(sourceClassType, methodFilter);
            }
        } else {
            Object sourceObject = read(fieldArgs, 0, Object.class);
            boolean hierarchyScan = false;
            if (fieldArgs.size() > 1) {
                hierarchyScan = read(fieldArgs, 1, Boolean.class);
            }
            ReflectionManager.instance().finder();
            Field[] fields = ReflectionHelper.getFields(sourceObject.getClass(), hierarchyScan, -1, null);
            if (fields != null) {
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findFieldByName(List<Object> fieldArgs) {
        Class sourceClassType = read(fieldArgs, 0, Class.class);
        String fieldName = read(fieldArgs, 1, String.class);
        return ReflectionManager.instance().finder().findFieldByName(sourceClassType, fieldName);
    }

    public static Field findFieldByFilter(List<Object> fieldArgs) {
        Class sourceClassType = read(fieldArgs, 0, Class.class);
        MethodFilter methodFilter = read(fieldArgs, 1, MethodFilter.class);
        return ReflectionManager.instance().finder().findField(sourceClassType, methodFilter);
    }
}
