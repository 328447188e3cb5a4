/*
 * Finds methods of a class by reflection, filtered by a TypeFilterConfig, and chains per-class
 * metadata so that lookups fall back to a parent collector. The static findMethods and findMethod
 * each build a fresh MethodMatcher and choose which methods to scan: either the class's own
 * declared methods, or declared and public methods up the superclass chain. They keep the methods
 * the matcher accepts, in scan order. Each instance wraps a ClassInfo and an optional parent; name
 * lookups stop at the first collector in the chain that has the key, while the list getters put
 * this level's entries ahead of every ancestor's.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MethodCollector {
    private ClassInfo classInfo;
    private MethodCollector parent;

    /**
     * A matcher keeps state, because it counts down the matches it must skip, which is why
     * collectMatching creates a new one for each search.
     */
    static final class MethodMatcher {
        private TypeFilterConfig criteria;
        // Number of matching methods still to be skipped before one is accepted.
        private int remaining;

        private MethodMatcher() {
        }

        public final boolean matches(Method method) {
            boolean result = false;
            // A null criteria rejects every method. Every bit of the required mask must be set and
            // no bit of the excluded mask may be set; for example, required PUBLIC with excluded
            // STATIC keeps a public instance method but drops a public static one.
            if (this.criteria != null && (method.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (method.getModifiers() & this.criteria.getExcludedModifiers()) == 0) {
                // A method whose return type is in the registered set is refused outright, before
                // any parameter check.
                if (this.criteria.getRegisteredClasses().contains(method.getReturnType())) {
                    return false;
                }
                Class[] parameterTypes = method.getParameterTypes();
                // A limit of -1 allows any number of parameters; any other value must equal the
                // parameter count exactly.
                if (this.criteria.getLimit() != -1 && this.criteria.getLimit() != parameterTypes.length) {
                    return false;
                }
                List<Class> typeList = this.criteria.getTypeList();
                // A null type list skips this test; otherwise the types must match position by
                // position with equals, so a subtype in a parameter does not count as a match.
                if (typeList != null) {
                    if (typeList.size() != parameterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < typeList.size(); i++) {
                        if (!typeList.get(i).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                // With no target class, any return type is accepted. With getEnabled the return
                // type must equal the target exactly; otherwise it may be a subtype, so a target
                // of Object admits every non-primitive return type.
                boolean base1 = this.criteria.getTargetClass() == null ? true : this.criteria.getEnabled() ? method.getReturnType().equals(this.criteria.getTargetClass()) : this.criteria.getTargetClass().isAssignableFrom(method.getReturnType());
                if (base1) {
                    // The first getMode() full matches are consumed and rejected, and every match
                    // after that is accepted; with mode 2 and five matches, the third, fourth and
                    // fifth are kept.
                    if (this.remaining != 0) {
                        this.remaining--;
                    } else {
                        result = true;
                    }
                }
            }
            return result;
        }

        public final void init(TypeFilterConfig criteria) {
            this.criteria = criteria;
            // This reloads the skip count, so init must run before matches for each search.
            this.remaining = criteria.getMode();
        }

        public final TypeFilterConfig getCriteria() {
            return this.criteria;
        }
    }

    public static List<Method> findMethods(Class type, TypeFilterConfig config) {
        ArrayList matchedMethods = new ArrayList();
        collectMatching(type, config, matchedMethods);
        return matchedMethods;
    }

    /**
     * Returns the first match left after skipping, or null when none is left; the whole class is
     * still scanned.
     */
    public static Method findMethod(Class type, TypeFilterConfig config) {
        List foundMethods = new ArrayList();
        collectMatching(type, config, foundMethods);
        if (foundMethods.isEmpty()) {
            return null;
        }
        return (Method) foundMethods.get(0);
    }

    public MethodCollector() {
    }

    public final List<String> getFieldNames() {
        // This level's names come first, then each ancestor's in turn, and duplicate names are
        // kept.
        List fieldNames = new ArrayList(this.classInfo.getFieldNames());
        if (this.parent != null) {
            fieldNames.addAll(this.parent.getFieldNames());
        }
        return fieldNames;
    }

    private static List getMethods(Class type, boolean traverseHierarchy, int iterationLimit) {
        int iterationCount = 0;
        Method[] result = new Method[0];
        if (type != null) {
            // The class's own declared methods, of any access, are joined with its public methods,
            // which include public methods it inherits.
            result = ArrayHelper.merge(type.getDeclaredMethods(), type.getMethods());
            if (!traverseHierarchy) {
                return Arrays.asList(result);
            }
            // Walks up the superclasses until the chain ends or iterationLimit levels have been
            // added. The count starts at 0 and only grows, so a limit of -1 never ends the walk
            // early, while a limit of 1 adds only the direct superclass.
            for (Class currentType = type.getSuperclass(); currentType != null && iterationCount != iterationLimit; currentType = currentType.getSuperclass()) {
                result = ArrayHelper.merge(ArrayHelper.merge(result, currentType.getDeclaredMethods()), currentType.getMethods());
                iterationCount++;
            }
        }
        return Arrays.asList(result);
    }

    public final MethodInfo findMethodInfo(String signature) {
        MethodCollector currentCollector;
        MethodInfo methodInfo = null;
        currentCollector = this;
        // The nearest collector that holds the signature wins, so an entry at this level shadows
        // the same signature in any ancestor; the result is null when no level has it.
        do {
            methodInfo = (MethodInfo) currentCollector.classInfo.getMethodInfos().get(signature);
            if (methodInfo != null) {
                break;
            }
            currentCollector = currentCollector.parent;
        } while (currentCollector != null);
        return methodInfo;
    }

    private static void collectMethods(Class type, MethodMatcher matcher, List accumulator) {
        BaseFilter base = matcher.getCriteria();
        // Without criteria, or with inheritance turned off, only the class's own declared methods
        // are scanned; otherwise getMethods walks the hierarchy up to the depth limit.
        Iterable methods = (base == null || !base.isIncludeInherited()) ? Arrays.asList(type.getDeclaredMethods()) : getMethods(type, base.isIncludeInherited(), base.getDepthLimit());
        Iterator iterator = methods.iterator();
        while (iterator.hasNext()) {
            Method method = (Method) iterator.next();
            // The matcher's skip counter advances in this iteration order, so which method
            // survives depends on the scan order.
            if (matcher.matches(method)) {
                accumulator.add(method);
            }
        }
    }

    private static void collectMatching(Class type, TypeFilterConfig config, List result) {
        MethodMatcher methodMatcher = new MethodMatcher();
        methodMatcher.init(config);
        collectMethods(type, methodMatcher, result);
    }

    public final CallbackRef findFieldInfo(String fieldName) {
        MethodCollector currentCollector;
        CallbackRef callbackRef = null;
        currentCollector = this;
        // Uses the same nearest-first search as findMethodInfo, over field entries keyed by name.
        do {
            callbackRef = (CallbackRef) currentCollector.classInfo.getFieldInfos().get(fieldName);
            if (callbackRef != null) {
                break;
            }
            currentCollector = currentCollector.parent;
        } while (currentCollector != null);
        return callbackRef;
    }

    public final String getName() {
        return this.classInfo.getName();
    }

    public final List<MethodEntry> getFieldInfos() {
        // Returns this level's method entries followed by those of each ancestor.
        List methodEntries = new ArrayList(this.classInfo.getMethodEntries());
        if (this.parent != null) {
            methodEntries.addAll(this.parent.getFieldInfos());
        }
        return methodEntries;
    }

    /**
     * parent may be null for the root of the chain, and lookups and list getters stop there.
     */
    public MethodCollector(ClassInfo info, MethodCollector parent) {
        this.classInfo = info;
        this.parent = parent;
    }

    public final MethodCollector getParent() {
        return this.parent;
    }
}
