/*
 * Holds the settings of a class filter (a target class, a type list, registered classes, a mode, a
 * limit and an enabled flag) and a nested builder that fills them in through calls selected by
 * name. The builder's invoke matches the method name first by hash code and then by exact equality
 * with a decoded string, maps it to an index, and calls the matching private setter with arguments
 * read from the list; names that match nothing give null. Each setter writes into one
 * TypeFilterConfig owned by the builder, and build returns that same object, not a copy. Static
 * counters shared by all builder instances are stepped by each setter, and both decoders hold a
 * lock while they use fields of a shared state holder.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain settings holder: values are only written by the nested builder, which can reach the
 * private fields directly, and read through the final getters.
 */
public class TypeFilterConfig extends BaseFilter {
    /**
     * Null after reset until the builder sets it.
     */
    private Class targetClass;
    /**
     * Null after reset, so callers of getTypeList must handle null when setTypeList was never
     * called.
     */
    private List typeList;
    /**
     * Created at declaration rather than in reset, because reset only clears it; field
     * initializers run before the constructor body, so the list exists when the constructor calls
     * reset.
     */
    private List registeredClasses = new ArrayList();
    private int mode;
    /**
     * Reset to -1, the value kept when no limit is supplied.
     */
    private int limit;
    private boolean enabled;

    public TypeFilterConfig() {
        reset();
    }

    /**
     * Restores defaults in place: the superclass fields first, then target class and type list to
     * null, mode 0, enabled true, limit -1 and an emptied registered list. The same list instance
     * is kept, so a list obtained earlier from getRegisteredClasses is emptied as well.
     */
    @Override
    protected final void reset() {
        super.reset();
        this.targetClass = null;
        this.mode = 0;
        this.enabled = true;
        this.registeredClasses.clear();
        this.typeList = null;
        this.limit = -1;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final List<Class> getTypeList() {
        return this.typeList;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this config.
     */
    public final List<Class> getRegisteredClasses() {
        return this.registeredClasses;
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Builds a TypeFilterConfig through invoke, which turns a method name and argument list into
     * one setter call and returns the builder for chaining, or the config itself for build.
     */
    public static final class TypeFilterBuilder extends BaseFilter.BaseBuilder implements ClientProvider {
        private static long xorKey = 528096935909616607L;
        // Shared counters stepped by every call; some parities lead to a thrown exception.
        private static int primaryCounter;
        /**
         * The counters are reduced modulo 128 on every update, so they stay in 0..127.
         */
        private static int secondaryCounter = 1;
        private static int[] blockKeys = {};
        /**
         * One config per builder; every setter and resetConfig act on this instance, and build
         * hands it out.
         */
        private TypeFilterConfig config = new TypeFilterConfig();

        private TypeFilterBuilder setTargetClass(Class trgClass) {
            int step = secondaryCounter + 39;
            primaryCounter = step % 128;
            this.config.targetClass = trgClass;
            int next = secondaryCounter + 57;
            primaryCounter = next % 128;
            return this;
        }

        private TypeFilterBuilder setTypeList(List typeList) {
            int step = primaryCounter + 17;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                this.config.typeList = typeList;
                throw null;
            }
            this.config.typeList = typeList;
            int next = secondaryCounter + 87;
            primaryCounter = next % 128;
            return this;
        }

        private TypeFilterBuilder setEnabled(boolean enabled) {
            int step = secondaryCounter + 125;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                this.config.enabled = enabled;
                throw null;
            }
            this.config.enabled = enabled;
            return this;
        }

        /**
         * Sets the inherited includeInherited and depthLimit fields together; invoke passes -1 as
         * the level when only one argument is given.
         */
        private TypeFilterBuilder setEnabledAndLevel(boolean enabled, int level) {
            // Both counter updates below start from this single read of primaryCounter, so the
            // second assignment to secondaryCounter replaces the first.
            int current = primaryCounter;
            int step = current + 93;
            secondaryCounter = step % 128;
            this.config.includeInherited = enabled;
            this.config.depthLimit = level;
            int next = current + 71;
            secondaryCounter = next % 128;
            return this;
        }

        private TypeFilterBuilder setLimit(int limit) {
            int step = secondaryCounter + 117;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                this.config.limit = limit;
                throw null;
            }
            this.config.limit = limit;
            return this;
        }

        private TypeFilterBuilder setMode(int mode) {
            int step = secondaryCounter + 81;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                this.config.mode = mode;
                throw null;
            }
            this.config.mode = mode;
            int next = secondaryCounter + 105;
            primaryCounter = next % 128;
            return this;
        }

        /**
         * Appends without checking for duplicates, so adding the same class twice stores it twice.
         */
        private TypeFilterBuilder addRegisteredClass(Class registeredClass) {
            int step = primaryCounter + 45;
            secondaryCounter = step % 128;
            this.config.registeredClasses.add(registeredClass);
            int next = primaryCounter + 113;
            secondaryCounter = next % 128;
            return this;
        }

        /**
         * Resets the shared config in place; since build returns that same object, a config
         * already handed out by build is reset too.
         */
        private TypeFilterBuilder resetConfig() {
            int step = secondaryCounter + 13;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                this.config.reset();
                throw null;
            }
            this.config.reset();
            return this;
        }

        /**
         * Adds bits to the inherited requiredModifiers mask instead of replacing it: with a mask
         * of 1, passing 8 leaves 9, and passing 8 again still leaves 9.
         */
        private TypeFilterBuilder orRequiredModifiers(int modifiers) {
            int step = primaryCounter + 95;
            secondaryCounter = step % 128;
            this.config.requiredModifiers = modifiers | this.config.requiredModifiers;
            int next = secondaryCounter + 53;
            primaryCounter = next % 128;
            return this;
        }

        /**
         * Adds bits to the inherited excludedModifiers mask the same way, so repeated calls only
         * ever set more bits.
         */
        private TypeFilterBuilder orExcludedModifiers(int modifiers) {
            int step = primaryCounter + 43;
            secondaryCounter = step % 128;
            this.config.excludedModifiers = modifiers | this.config.excludedModifiers;
            int next = secondaryCounter + 65;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                return this;
            }
            int quotient = 60 / 0;
            return this;
        }

        /**
         * Returns the builder's own config object; later setter calls on this builder keep
         * changing the returned config.
         */
        private TypeFilterConfig build() {
            int step = secondaryCounter + 59;
            primaryCounter = step % 128;
            TypeFilterConfig result = this.config;
            int next = primaryCounter + 107;
            secondaryCounter = next % 128;
            return result;
        }

        // Position-dependent XOR decoding of an obfuscated string.
        private static String decodeString(String encoded, int key) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            synchronized (XorDecoderState.LOCK) {
                XorDecoderState.key = key;
                // The output has the same length as the input, one char per position.
                char[] decoded = new char[chars.length];
                XorDecoderState.index = 0;
                while (true) {
                    int index = XorDecoderState.index;
                    if (index >= chars.length) {
                        return new String(decoded);
                    }
                    // Each char is XORed with key times its position and with xorKey; the result
                    // is a long and the char cast keeps its low 16 bits. At position 0 the key
                    // term is zero, so only xorKey changes the first char.
                    decoded[index] = (char) (chars[index] ^ XorDecoderState.key * index ^ xorKey);
                    XorDecoderState.index++;
                }
            }
        }

        // Decodes pairs of ints with a 16-round Feistel cipher and keeps the first length chars.
        private static String decodeBlocks(int[] blocks, int length) {
            synchronized (BlockDecoderState.LOCK) {
                char[] block = new char[4];
                // Each int holds two 16-bit chars, so the output has room for twice the number of
                // ints.
                char[] decoded = new char[blocks.length << 1];
                // Works on a copy of the key table, so reversing the copy leaves blockKeys
                // unchanged for other calls.
                int[] keys = blockKeys.clone();
                BlockDecoderState.index = 0;
                while (true) {
                    int index = BlockDecoderState.index;
                    if (index >= blocks.length) {
                        return new String(decoded, 0, length);
                    }
                    int value = blocks[index];
                    // Splits two consecutive ints into four chars: high and low halves of the
                    // first int, then of the second. The local index is incremented only to read
                    // the second int; the loop position is kept in BlockDecoderState.index.
                    char first = block[0] = (char) (value >> 16);
                    char second = block[1] = (char) value;
                    char third = block[2] = (char) (blocks[index + 1] >> 16);
                    index++;
                    char fourth = block[3] = (char) blocks[index];
                    BlockDecoderState.left = (first << 16) + second;
                    BlockDecoderState.right = (third << 16) + fourth;
                    // Reverses the key order before the rounds and again after them, so the copy
                    // is back in its first order for the next pair.
                    BlockDecoderState.reverseKeys(keys);
                    // Each round XORs left with the next key, mixes the round function of left
                    // into right, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                        int swap = BlockDecoderState.left;
                        BlockDecoderState.left = BlockDecoderState.right;
                        BlockDecoderState.right = swap;
                    }
                    // Undoes the last round's swap, then XORs the halves with keys 16 and 17, so
                    // the key table needs at least 18 entries.
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                    BlockDecoderState.right = swap ^ keys[16];
                    BlockDecoderState.left ^= keys[17];
                    int leftHalf = BlockDecoderState.left;
                    block[0] = (char) (leftHalf >>> 16);
                    block[1] = (char) leftHalf;
                    int rightHalf = BlockDecoderState.right;
                    block[2] = (char) (rightHalf >>> 16);
                    block[3] = (char) rightHalf;
                    BlockDecoderState.reverseKeys(keys);
                    int position = BlockDecoderState.index;
                    // Writes the four decoded chars at twice the pair's position: the pair
                    // starting at int 2 fills chars 4 to 7.
                    decoded[position << 1] = block[0];
                    decoded[(position << 1) + 1] = block[1];
                    decoded[(position << 1) + 2] = block[2];
                    decoded[(position << 1) + 3] = block[3];
                    // Steps two ints per pass, so an odd count of ints makes the read of
                    // blocks[index + 1] go out of range.
                    BlockDecoderState.index = position + 2;
                }
            }
        }

        /**
         * Dispatches a builder call by name in two steps: a switch on the name's hash code picks a
         * candidate, an equals check against the decoded name confirms it, and a second switch
         * maps the resulting index to a setter. Every branch of the second switch returns, so the
         * loop body runs once.
         */
        @Override
        public final Object invoke(String methodName, List<Object> args, InvocationContext ctx) {
            while (true) {
                int hashCode = methodName.hashCode();
                // Starts at 10, so a branch that breaks without setting index selects build.
                int index = 10;
                // Default depth level, kept when case 7 gets only one argument.
                int level = -1;
                switch (hashCode) {
                    // The equals check guards against another name with the same hash code; a
                    // mismatch sets index to -1, which makes the second switch return null.
                    case -2020212392: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (methodName.equals(decodeBlocks(new int[]{}, 22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                            index = 8;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case -600792781:
                        if (methodName.equals(decodeString("", View.MeasureSpec.getMode(0) + 33713).intern())) {
                            int step = secondaryCounter + 111;
                            primaryCounter = step % 128;
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    case 94094958:
                        if (methodName.equals(decodeBlocks(new int[]{}, 5 - KeyEvent.normalizeMetaState(0)).intern())) {
                            int step = secondaryCounter + 53;
                            primaryCounter = step % 128;
                            if (step % 2 != 0) {
                                // index already holds 10, so this name selects build whether or
                                // not this branch runs.
                                index = 10;
                            }
                            break;
                        }
                        index = -1;
                        break;
                    case 108404047:
                        if (methodName.equals(decodeBlocks(new int[]{}, 4 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    case 132643084:
                        if (methodName.equals(decodeString("", 18047 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            int step = secondaryCounter + 117;
                            primaryCounter = step % 128;
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    case 200590504:
                        if (methodName.equals(decodeString("", 20663 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    case 387034026: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (methodName.equals(decodeBlocks(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18).intern())) {
                            int step = secondaryCounter + 81;
                            primaryCounter = step % 128;
                            index = 7;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 391966482:
                        if (methodName.equals(decodeBlocks(new int[]{}, View.MeasureSpec.getSize(0) + 21).intern())) {
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    case 393987200:
                        if (methodName.equals(decodeString("", TextUtils.getTrimmedLength("") + 18397).intern())) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    case 1423210564:
                        if (methodName.equals(decodeString("", 48108 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                            int step = secondaryCounter + 49;
                            primaryCounter = step % 128;
                            index = 6;
                            break;
                        }
                        index = -1;
                        break;
                    case 1773646829: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (methodName.equals(decodeString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47286).intern())) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    // Names with no listed hash code end with index -1 and a null result.
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        // Cases 0 to 6 and 8 read only the first argument; any further arguments
                        // are ignored.
                        return setTargetClass(ArgumentReader.getArg(args, 0, Class.class));
                    case 1:
                        return setTypeList(ArgumentReader.getArg(args, 0, List.class));
                    case 2:
                        return setLimit(ArgumentReader.getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return setMode(ArgumentReader.getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(ArgumentReader.getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return orRequiredModifiers(ArgumentReader.getArg(args, 0, Integer.class).intValue());
                    case 6: {
                        TypeFilterBuilder builder = orExcludedModifiers(ArgumentReader.getArg(args, 0, Integer.class).intValue());
                        int step = primaryCounter + 59;
                        secondaryCounter = step % 128;
                        return builder;
                    }
                    case 7: {
                        boolean enabled = ArgumentReader.getArg(args, 0, Boolean.class).booleanValue();
                        // The level is read only when a second argument is present; otherwise -1
                        // is passed on.
                        if (args.size() > 1) {
                            level = ArgumentReader.getArg(args, 1, Integer.class).intValue();
                            int step = secondaryCounter + 95;
                            primaryCounter = step % 128;
                        }
                        // Example: arguments (true, 3) store includeInherited true and depthLimit
                        // 3, while (true) alone stores depthLimit -1.
                        return setEnabledAndLevel(enabled, level);
                    }
                    case 8:
                        return addRegisteredClass(ArgumentReader.getArg(args, 0, Class.class));
                    case 9:
                        // Takes no arguments; the whole config returns to its defaults while the
                        // builder keeps the same object.
                        return resetConfig();
                    case 10:
                        return build();
                    // Reached only for index -1, so an unrecognised name returns null rather than
                    // the builder.
                    default:
                        return null;
                }
            }
        }
    }
}
