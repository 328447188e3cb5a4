/*
 * Turns bridge calls into ad tasks and hands them to CallbackDispatcher. Each public dispatch
 * method first builds an AdTask with createCallback from the argument list. Index 0 of that list
 * is either a ready task or a CallbackRef, whose later arguments are wrapped in a new
 * CallbackTask. The value-taking variants also pass an integer read from index 1 or 2. Two static
 * counters shared by all methods are rewritten modulo 128 and pick branches by their parity, and a
 * private decoder produces the message logged when building a task fails.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.view.ViewConfiguration;

import java.util.List;

public final class BridgeFunctions extends ArgumentReader {
    // Opaque counters that only steer the obfuscated branches below.
    private static int branchSeed = 1;
    private static int branchCounter;
    /**
     * Eighteen words: decryptString XORs in one of the first sixteen per round and the last two
     * into the halves after the rounds.
     */
    private static int[] keySchedule = {-852057624, 989785748, -196068347, 1328597801, -1877396682, 1726874529,
            -2123884031, 1077606825, -1564295028, 69464346, 792525119, -1785088860, 1074167799, -1228427309,
            -260858732, 737373835, -415697575, -1052175594};

    // Reads the optional integer argument, or 0 when the list holds none.
    private static long readIntArgument(List list) {
        // Index 1 is used only when the list has at least two items and that item is an Integer,
        // so [ref, 5] yields 5.
        if ((list.size() > 1 ? 'C' : '\\') != 'C' || !isArgument(list, 1, Integer.class)) {
            // Otherwise index 2 is read if it exists: [ref, "x", 7] yields 7, while [ref] or [ref,
            // "x"] yield 0.
            if (list.size() <= 2) {
                return 0;
            }
            int i2 = branchCounter + 57;
            branchSeed = i2 % 128;
            // Either parity of branchCounter + 57 reads index 2.
            if (i2 % 2 == 0) {
                return getArg(list, 2, Integer.class).intValue();
            }
            return getArg(list, 2, Integer.class).intValue();
        }
        branchCounter = (branchSeed + 53) % 128;
        return getArg(list, 1, Integer.class).intValue();
    }

    // Decodes an obfuscated string with this class's key schedule.
    private static String decryptString(int[] encoded, int length) {
        // The lock is needed because the cipher state sits in BlockCipher's static index, left and
        // right fields, which a concurrent decode would overwrite.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so 16 encoded ints fill a 32-char buffer.
            char[] output = new char[(encoded.length << 1)];
            // The method works on a copy so that swapKeyOrder never reorders the shared
            // keySchedule between calls.
            int[] key = (int[]) keySchedule.clone();
            BlockCipher.index = 0;
            // Each pass reads two ints as one block (left from index, right from index + 1),
            // writes four chars and advances index by 2.
            while (BlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.swapKeyOrder(key);
                // Sixteen rounds use key[0] through key[15] in order.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= key[round];
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left) ^ BlockCipher.right;
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                }
                // This swap undoes the one from the last round before key[16] and key[17] are
                // applied.
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.swapKeyOrder(key);
                int pos = BlockCipher.index;
                output[pos << 1] = block[0];
                output[(pos << 1) + 1] = block[1];
                output[(pos << 1) + 2] = block[2];
                output[(pos << 1) + 3] = block[3];
                BlockCipher.index = pos + 2;
            }
            // Only the first length chars are kept: 16 ints give 32 chars, and a length of 30
            // drops the last two.
            return new String(output, 0, length);
        }
    }

    public final Object dispatchWithValue(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        branchSeed = (branchCounter + 55) % 128;
        // The second argument is the integer from readIntArgument, or 0 when the list has none.
        CallbackDispatcher.dispatchWithValue(createCallback(bridgeContext, list, bridgeCallContext), readIntArgument(list));
        branchSeed = (branchCounter + 9) % 128;
        return null;
    }

    public final Object dispatch(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchSeed + 105;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            // The task passed here is null when createCallback caught an exception and logged it.
            CallbackDispatcher.dispatch(createCallback(bridgeContext, list, bridgeCallContext));
            int crash = 51 / 0;
        } else {
            CallbackDispatcher.dispatch(createCallback(bridgeContext, list, bridgeCallContext));
        }
        return null;
    }

    public final Object dispatchAlt(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchCounter + 83;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 30 : 18) != 18) {
            // This hands the same kind of task to the dispatcher's alternate entry point.
            CallbackDispatcher.dispatchAlt(createCallback(bridgeContext, list, bridgeCallContext));
            int crash = 30 / 0;
        } else {
            CallbackDispatcher.dispatchAlt(createCallback(bridgeContext, list, bridgeCallContext));
        }
        branchCounter = (branchSeed + 13) % 128;
        return null;
    }

    public final Object dispatchLater(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchSeed + 49;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            // This takes the same path as dispatch but calls CallbackDispatcher.dispatchLater.
            CallbackDispatcher.dispatchLater(createCallback(bridgeContext, list, bridgeCallContext));
        } else {
            CallbackDispatcher.dispatchLater(createCallback(bridgeContext, list, bridgeCallContext));
            int crash = 17 / 0;
        }
        return null;
    }

    public final Object dispatchFinal(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchSeed + 43;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            // This takes the same path as dispatch but calls CallbackDispatcher.dispatchFinal.
            CallbackDispatcher.dispatchFinal(createCallback(bridgeContext, list, bridgeCallContext));
        } else {
            CallbackDispatcher.dispatchFinal(createCallback(bridgeContext, list, bridgeCallContext));
            throw null;
        }
        branchCounter = (branchSeed + 67) % 128;
        return null;
    }

    public final Object dispatchValue(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchSeed + 111;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            // The integer from readIntArgument goes along with the task, as in dispatchWithValue.
            CallbackDispatcher.dispatchValue(createCallback(bridgeContext, list, bridgeCallContext), readIntArgument(list));
        } else {
            CallbackDispatcher.dispatchValue(createCallback(bridgeContext, list, bridgeCallContext), readIntArgument(list));
            throw null;
        }
        return null;
    }

    public final AdTask createCallback(BridgeContext bridgeContext, List<Object> list, BridgeCallContext bridgeCallContext) {
        int i = branchCounter + 37;
        branchSeed = i % 128;
        try {
            // Both branches run the same check, and a ready AdTask at index 0 is returned as it
            // is, ignoring the rest of the list.
            if (i % 2 == 0 ? isArgument(list, 0, AdTask.class) : isArgument(list, 0, AdTask.class)) {
                return getArg(list, 0, AdTask.class);
            }
            CallbackRef callbackRef = getArg(list, 0, CallbackRef.class);
            List arguments;
            // With more than two items the arguments are taken from index 2, past the slot that
            // readIntArgument may read as the integer. With one or two items they are taken from
            // index 1.
            if (list.size() > 2) {
                int i2 = branchSeed + 113;
                branchCounter = i2 % 128;
                arguments = tailArguments(list, 2);
            } else {
                arguments = tailArguments(list, 1);
            }
            return new CallbackTask(arguments, callbackRef, bridgeCallContext, bridgeContext);
        } catch (Exception e) {
            // The message is decoded only on this failure path, and the length subtracts the
            // window touch slop shifted right by 8 from 30.
            ErrorLogger.logError(bridgeContext.getTag(), decryptString(new int[]{-1789753694, -1400765758, -987874729, 1083354218, 599519068, -343752363, 25009688, -1956350312, -2131791722, -481330225, 2139463713, 1769205157, 1578863049, -870133698, -1663691811, -222789317}, 30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), e);
            return null;
        }
    }
}
