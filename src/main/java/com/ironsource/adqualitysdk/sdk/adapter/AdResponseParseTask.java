/*
 * Runs on the handler that AdLoader2.requestAds posts to. It builds a decoded URL with buildUrl
 * and passes it with count to the executor's fetch, then reads the values of the returned map as
 * JSON strings. Each string becomes an AdUnit2, built from one nested object and one optional
 * string field. Entries that fail to parse are logged through LogWriter and skipped. The resulting
 * list goes to a SuccessNotifier. If the task fails, onFailure posts a FailureNotifier. The string
 * decoder keeps its working state in StreamCipherState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class AdResponseParseTask extends AdTask {
    private AdLoader2 loader;
    private int count;
    final AdLoader2.SuccessCallback callback;

    private static char charSeed2 = '\u04cf';
    private static long longSeed2;
    private static int intSeed2;
    private static int stateCounter1 = 1;
    private static int stateCounter2;

    AdResponseParseTask(AdLoader2 loader, int count, AdLoader2.SuccessCallback successCallback) {
        this.loader = loader;
        this.count = count;
        callback = successCallback;
    }

    // Decodes an obfuscated string constant with a seeded stream cipher.
    private static String decrypt(String seed, String key, int adjust, String input, char mask) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (StreamCipherState.lock) {
            // Seed and key are cloned so that changes stay local to this call. Both need at least
            // four characters, because indexes 0 to 3 are used.
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // The mask is XORed into the first state slot, and adjust is added to the third carry
            // slot before any output is produced.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) adjust;
            int length = inputChars.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                // Each step is a multiply-with-carry that reads state[index % 4] and carry[(index
                // + 2) % 4], then writes slot (index + 3) % 4. For example, index 0 reads state[0]
                // and carry[2] and writes state[3] and carry[3].
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[carryIndex];
                char value = (char) ((product + carried) % 65535);
                StreamCipherState.value = value;
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carried) / 65535);
                state[targetIndex] = value;
                int position = StreamCipherState.index;
                // The generated value is XORed with the input character and the three static
                // seeds. The long result is narrowed to char, which keeps its low 16 bits.
                output[position] = (char) (value ^ inputChars[position] ^ longSeed2 ^ intSeed2 ^ charSeed2);
                StreamCipherState.index = position + 1;
            }
        }
    }

    @Override
    public final void execute() {
        // Holds only the entries that parsed, so its size can be smaller than the number of values
        // fetched.
        List<AdUnit2> items = new ArrayList<>();
        // Only the map's values are used; its keys are ignored.
        Iterator<String> iterator = loader.executor
                .fetch(loader.buildUrl(decrypt("", "", 1722233933 - View.MeasureSpec.getMode(0), "",
                        (char) (30997 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern()), count).values()
                .iterator();
        int next = stateCounter1 + 75;
        stateCounter2 = next % 128;
        int parity = next % 2;
        while (iterator.hasNext()) {
            String asString = iterator.next();
            // getJSONObject throws when its key is missing or is not an object. optString returns
            // an empty string instead of throwing.
            try {
                JSONObject jsonObject = new JSONObject(asString);
                items.add(new AdUnit2(jsonObject.getJSONObject(decrypt("", "",
                        View.MeasureSpec.makeMeasureSpec(0, 0), "",
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()),
                        jsonObject.optString(decrypt("", "", -1 - MotionEvent.axisFromString(""),
                                "", (char) (58180 - Color.red(0))).intern())));
            } catch (Exception e) {
                // Because Exception is caught per entry, one bad string is logged with its raw
                // text and the loop continues with the next value.
                StringBuilder sb = new StringBuilder();
                sb.append(decrypt("", "", View.getDefaultSize(0, 0), "",
                        (char) (TextUtils.getTrimmedLength("") + 60950)).intern());
                sb.append(asString);
                LogWriter.write(loader.buildCacheKey(),
                        decrypt("", "", -1 - ImageFormat.getBitsPerPixel(0), "",
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                        sb.toString(), true);
            }
        }
        // The list is delivered even when it is empty.
        CallbackDispatcher.post(new SuccessNotifier(this, items));
    }

    @Override
    public final void onFailure(Throwable th) {
        super.onFailure(th);
        // After the base handling, a FailureNotifier is posted, so the caller is told about the
        // failure instead of getting no callback.
        CallbackDispatcher.post(new FailureNotifier(this));
        int next = stateCounter1 + 77;
        stateCounter2 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
