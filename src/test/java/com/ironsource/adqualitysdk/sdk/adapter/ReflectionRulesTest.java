/*
 * The nested classes Base and Child differ in static, final, protected and private modifiers and
 * in return and field types, so each filter rule has exactly one expected answer. MethodCollector
 * is driven by TypeFilterConfig, while ReflectionHelper and ClassLookup take MethodFilter objects
 * built by ReflectionHelper.newBuilder(). Results are compared as sorted name lists because
 * reflection returns members in no fixed order.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The filter rules of MethodCollector, ReflectionHelper and ClassLookup.
@RunWith(RobolectricTestRunner.class)
public class ReflectionRulesTest {

    /**
     * Base supplies the members that appear only when inherited ones are included: two static
     * methods, a protected instance field and a constant.
     */
    public static class Base {
        public static String baseName() {
            return "base";
        }

        protected static String baseHidden() {
            return "hidden";
        }

        protected int baseCount;
        public static final String BASE_CONST = "c";
    }

    /**
     * Child declares three fields and three methods. getCount is final and twice is static, which
     * the modifier filters below tell apart.
     */
    public static class Child extends Base {
        public static String STATIC_TEXT = "s";
        public final String finalText = "f";
        private long count;

        public static int twice(int value) {
            return value * 2;
        }

        public String text() {
            return "t";
        }

        public final long getCount() {
            return count;
        }
    }

    private static List<String> names(List<Method> methods) {
        List<String> names = new ArrayList<>();
        for (Method method : methods) {
            names.add(method.getName());
        }
        Collections.sort(names);
        return names;
    }

    private static List<String> fieldNames(List<Field> fields) {
        List<String> names = new ArrayList<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void findMethodsWithDefaultConfigGivesDeclaredMethods() {
        List<Method> methods = MethodCollector.findMethods(Child.class, new TypeFilterConfig());
        // A default config keeps only Child's own methods, so the inherited baseName is absent,
        // and findMethod returns one of that same set.
        assertEquals(List.of("getCount", "text", "twice"), names(methods));
        assertTrue(methods.contains(MethodCollector.findMethod(Child.class, new TypeFilterConfig())));
    }

    @Test
    public void methodFilterAppliesRequiredAndExcludedModifiers() {
        TypeFilterConfig statics = new TypeFilterConfig();
        statics.requiredModifiers = Modifier.STATIC;
        assertEquals(List.of("twice"), names(MethodCollector.findMethods(Child.class, statics)));

        TypeFilterConfig notFinal = new TypeFilterConfig();
        // Having any excluded bit drops a method: getCount falls to FINAL and twice to STATIC,
        // which leaves only text.
        notFinal.excludedModifiers = Modifier.FINAL | Modifier.STATIC;
        assertEquals(List.of("text"), names(MethodCollector.findMethods(Child.class, notFinal)));

        TypeFilterConfig none = new TypeFilterConfig();
        none.requiredModifiers = Modifier.PRIVATE;
        // No declared method is private, so findMethod gives null rather than throwing.
        assertNull(MethodCollector.findMethod(Child.class, none));
    }

    @Test
    public void inheritedMethodsFollowTheDepthLimit() {
        TypeFilterConfig statics = new TypeFilterConfig();
        statics.requiredModifiers = Modifier.STATIC;
        assertFalse(names(MethodCollector.findMethods(Child.class, statics)).contains("baseHidden"));

        statics.includeInherited = true;
        // Depth 0 still yields Child alone even with includeInherited on. Depth 1 adds the direct
        // superclass Base, where baseHidden is declared.
        statics.depthLimit = 0;
        assertFalse(names(MethodCollector.findMethods(Child.class, statics)).contains("baseHidden"));

        statics.depthLimit = 1;
        assertTrue(names(MethodCollector.findMethods(Child.class, statics)).contains("baseHidden"));
    }

    @Test
    public void fieldFilterMatchesTypeModifiersAndHierarchy() {
        ReflectionHelper finder = ReflectionManager.getInstance().getFieldFinder();
        MethodFilter staticMutableStrings = ReflectionHelper.newBuilder()
                .returnType(String.class).requiredModifiers(Modifier.STATIC).excludedModifiers(Modifier.FINAL).build();
        // finalText is not static and BASE_CONST is final, so STATIC_TEXT is the only static,
        // non-final String.
        assertEquals(List.of("STATIC_TEXT"), fieldNames(finder.findFields(Child.class, staticMutableStrings)));

        // Declared fields alone are STATIC_TEXT, finalText and count, giving 3. With inherited
        // fields to depth 1, Base's baseCount and BASE_CONST bring the count to 5.
        assertEquals(3, ReflectionHelper.getFields(Child.class, false, -1, null).length);
        assertEquals(5, ReflectionHelper.getFields(Child.class, true, 1, null).length);
    }

    @Test
    public void classLookupCallsStaticsWithoutAnObjectAndReadsStaticFields() {
        ClassLookup lookup = ReflectionManager.getInstance().getBridge();
        // lookupMethod calls every match on the given object and returns their values as a list.
        // getCount is the only long method, and it gives 0 on a new Child.
        assertEquals(List.of(0L), lookup.lookupMethod(Child.class, new Child(),
                ReflectionHelper.newBuilder().returnType(long.class).build()));
        MethodFilter ints = ReflectionHelper.newBuilder().returnType(int.class).build();
        // With no object, the int-returning static twice is called with 3 and gives 6.
        assertEquals(6, lookup.lookupMethodWith(Child.class, null, ints, 3));
        assertEquals("s", lookup.getProperty(Child.class, "STATIC_TEXT"));
        // A missing field name gives null, and so does a filter that no method matches, since none
        // returns Thread.
        assertNull(lookup.getProperty(Child.class, "missing"));
        assertNull(lookup.lookupMethod(Child.class, null, ReflectionHelper.newBuilder().returnType(Thread.class).build()));
    }
}
