/*
 * Holds a filter for matching methods: a return type, a parameter count, an ordered list of
 * parameter types and a flag for skipping inherited methods, on top of the modifier masks and
 * range settings it inherits. Values are set through the nested Builder, either by its typed
 * methods or by invoke, which maps a call name and an argument list onto the same setters. The
 * builder edits one MethodFilter object throughout, and build returns that object itself, so
 * builder calls made after build still change the filter already handed out.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodFilter extends BaseFilter {

    /**
     * The list is ordered, with entry i giving the expected type of parameter i. reset clears it
     * rather than replacing it, so a reference obtained from the getter stays valid.
     */
    private List<Class> parameterTypes = new ArrayList<>();
    private Class returnType;
    private int parameterCount;
    private boolean skipInherited = true;

    public MethodFilter() {
        // Starts from the same defaults that reset restores.
        reset();
    }

    @Override
    protected final void reset() {
        // The parent state is reset first, then the defaults here: no return type, zero
        // parameters, inherited methods skipped and an empty type list.
        super.reset();
        returnType = null;
        parameterCount = 0;
        skipInherited = true;
        parameterTypes.clear();
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final boolean isSkipInherited() {
        return skipInherited;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final void setReturnType(Class returnType) {
        this.returnType = returnType;
    }

    public static final class Builder extends BaseBuilder implements ClientProvider {

        /**
         * This is the single filter that every builder call changes; it is never replaced, even by
         * reset.
         */
        private MethodFilter target = new MethodFilter();

        // Dispatches a builder call by its encoded method name.
        @Override
        public final Object invoke(String name, List<Object> parameters, InvocationContext c) {
            // -1 marks a name that is not known; it reaches the default case of the second switch,
            // and invoke returns null.
            int action = -1;
            // The hash only narrows the candidates; each case then compares the full string, so a
            // different name with the same hash is not taken for a known one.
            switch (name.hashCode()) {
                case -1347544616:
                    if ((name.equals(decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20063).intern()) ? 'A' : '\'') == 'A') {
                        action = 2;
                        break;
                    }
                    break;
                case -923635536:
                    if (name.equals(decrypt("", 37847 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        action = 0;
                        break;
                    }
                    break;
                default:
                    break;
                case -216533736:
                    if (name.equals(decrypt("", ExpandableListView.getPackedPositionGroup(0L) + 14713).intern())) {
                        action = 1;
                        break;
                    }
                    break;
                case 94094958:
                    if (name.equals(decrypt("", (ViewConfiguration.getZoomControlsTimeout() > 0L ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : -1)) + 29850).intern())) {
                        action = 8;
                        break;
                    }
                    break;
                case 108404047:
                    if (name.equals(decrypt("", 65239 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        action = 7;
                        break;
                    }
                    break;
                case 387034026:
                    if (name.equals(decrypt("", 59333 - TextUtils.indexOf("", "", 0)).intern())) {
                        action = 5;
                        break;
                    }
                    break;
                case 391966482:
                    if ((name.equals(decrypt("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63299).intern()) ? '$' : '<') != '<') {
                        action = 3;
                        break;
                    }
                    break;
                case 1067445448:
                    if (name.equals(decrypt("", 21222 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))).intern())) {
                        action = 6;
                        break;
                    }
                    break;
                case 1423210564:
                    if (name.equals(decrypt("", (ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1)) + 797).intern())) {
                        action = 4;
                        break;
                    }
                    break;
            }
            // Each action reads its arguments by position and type through ArgumentReader and
            // returns the builder for chaining, except build, which returns the filter.
            switch (action) {
                case 0:
                    return returnType(ArgumentReader.getArg(parameters, 0, Class.class));
                case 1:
                    return parameterCount(ArgumentReader.getArg(parameters, 0, Integer.class).intValue());
                case 2:
                    return skipInherited(ArgumentReader.getArg(parameters, 0, Boolean.class).booleanValue());
                case 3:
                    return requiredModifiers(ArgumentReader.getArg(parameters, 0, Integer.class).intValue());
                case 4:
                    return excludedModifiers(ArgumentReader.getArg(parameters, 0, Integer.class).intValue());
                case 5:
                    // The range flag is required, while the depth limit is optional and becomes -1
                    // when only one argument is passed.
                    return setRange(ArgumentReader.getArg(parameters, 0, Boolean.class).booleanValue(), parameters.size() > 1 ? ArgumentReader.getArg(parameters, 1, Integer.class).intValue() : -1);
                case 6:
                    return addParameterType(ArgumentReader.getArg(parameters, 0, Class.class));
                case 7:
                    // Clears the same filter in place rather than starting a new one.
                    return reset();
                case 8:
                    return build();
                default:
                    return null;
            }

        }

        /**
         * A fixed key mixed into every character; because of the cast to char, only its low 16
         * bits affect the output.
         */
        private static long key = -398565276387766437L;

        // Decodes an obfuscated string constant.
        private static String decrypt(String str, int seed) {
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            // The seed and the cursor live in shared XorKeyState fields, so the whole decode runs
            // under its lock; without the lock, concurrent calls would overwrite each other's seed
            // and index.
            synchronized (XorKeyState.lock) {
                XorKeyState.seed = seed;
                char[] result = new char[chars.length];
                XorKeyState.index = 0;
                while (true) {
                    int position = XorKeyState.index;
                    if (position >= chars.length) {
                        return new String(result);
                    }
                    // Each character is XORed with the seed times its position, mixed with the
                    // key, and the cast to char keeps only the low 16 bits; position 0 is masked
                    // by the key alone.
                    result[position] = (char) (chars[position] ^ ((XorKeyState.seed * position) ^ key));
                    XorKeyState.index++;
                }
            }
        }

        public final Builder excludedModifiers(int modifiers) {
            // Bits accumulate with OR and are never cleared here, so calling this with STATIC and
            // then FINAL excludes both.
            target.excludedModifiers |= modifiers;
            return this;
        }

        public final Builder requiredModifiers(int modifiers) {
            // Bits also accumulate with OR here, so every bit passed in any call becomes required.
            target.requiredModifiers |= modifiers;
            return this;
        }

        public final Builder returnType(Class returnType) {
            target.setReturnType(returnType);
            return this;
        }

        private Builder parameterCount(int count) {
            target.parameterCount = count;
            return this;
        }

        private Builder skipInherited(boolean skipInherited) {
            target.skipInherited = skipInherited;
            return this;
        }

        private Builder addParameterType(Class type) {
            // Appends to the list, so the call order sets the parameter position; adding String
            // and then int describes (String, int).
            target.getParameterTypes().add(type);
            return this;
        }

        private Builder setRange(boolean rangeEnabled, int rangeLimit) {
            target.includeInherited = rangeEnabled;
            target.depthLimit = rangeLimit;
            return this;
        }

        private Builder reset() {
            target.reset();
            return this;
        }

        public final MethodFilter build() {
            return target;
        }
    }

}
