package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoader2 {
    private static int tableOffset = 223;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    static int sequenceState;
    static int sequenceIndex = 1;
    private static char[] charTable = {};

    public static AdUnit2 fromJson(JSONObject jsonObject) {
        AdUnit2 adUnit = new AdUnit2(jsonObject);
        int next = sequenceIndex + 113;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return adUnit;
    }

    public interface ErrorCallback {
        void onError(int prefetchedAmount);
    }

    public interface SuccessCallback {
        void onSuccess(List<AdUnit2> units);
    }

    private final String baseUrl;
    private final String appKey;
    private final int maxStoredRecords;
    final TaskExecutor executor;

    public AdLoader2(String apiKey, String baseUrl, TaskExecutor executor) {
        this(apiKey, baseUrl, executor, (byte) 0);
    }

    private AdLoader2(String apiKey, String baseUrl, TaskExecutor executor, byte unused) {
        this.baseUrl = baseUrl;
        this.maxStoredRecords = 10000;
        this.appKey = apiKey;
        this.executor = executor;
    }

    public final void requestAds(int prefetchedAmount, SuccessCallback successCallback) {
        TaskExecutor.getHandler().post(new AdResponseParseTask(this, prefetchedAmount, successCallback));
        int next = sequenceState + 85;
        sequenceIndex = next % 128;
        int parity = next % 2;
    }

    public final void reportFailure(ErrorCallback errorCallback) {
        TaskExecutor.getHandler().post(new AdLoaderFailureTask(this, errorCallback));
        int next = sequenceState + 115;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int crash = 5 / 0;
    }

    public final void loadAd(final AdUnit2 adUnit) {
        TaskExecutor.getHandler().post(new AdTask() {
            @Override
            public final void execute() {
                executor.store(resolveUrl(adUnit));
            }
        });
        int next = sequenceIndex + 87;
        sequenceState = next % 128;
        int parity = next % 2;
    }

    public final void loadAdWithCallback(final AdUnit2 adUnit, final AdTask completionCallback) {
        TaskExecutor.getHandler().post(new AdTask() {
            private static char gridSize = '\u0005';
            private static int stepState;
            private static int stepIndex = 1;
            private static char[] keyTable = {};

            // Decodes an obfuscated string constant using a character-pair grid.
            private static String decode(byte shift, String input, int length) {
                char[] source = input != null ? input.toCharArray() : null;
                String result;
                synchronized (PairCipherState.lock) {
                    char[] table = keyTable;
                    char size = gridSize;
                    char[] output = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        output[length] = (char) (source[length] - shift);
                    }
                    if (length > 1) {
                        PairCipherState.index = 0;
                        while (true) {
                            int index = PairCipherState.index;
                            if (index >= length) {
                                break;
                            }
                            PairCipherState.first = source[index];
                            PairCipherState.second = source[PairCipherState.index + 1];
                            if (PairCipherState.first == PairCipherState.second) {
                                output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                                output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                            } else {
                                PairCipherState.firstRow = PairCipherState.first / size;
                                PairCipherState.firstColumn = PairCipherState.first % size;
                                PairCipherState.secondRow = PairCipherState.second / size;
                                PairCipherState.secondColumn = PairCipherState.second % size;
                                if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                    PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                                    PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                                    int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                    int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                    int position = PairCipherState.index;
                                    output[position] = table[firstPosition];
                                    output[position + 1] = table[secondPosition];
                                } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                    PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                                    PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                                    int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                    int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                    int position = PairCipherState.index;
                                    output[position] = table[firstPosition];
                                    output[position + 1] = table[secondPosition];
                                } else {
                                    int firstPosition = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                                    int secondPosition = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                                    int position = PairCipherState.index;
                                    output[position] = table[firstPosition];
                                    output[position + 1] = table[secondPosition];
                                }
                            }
                            PairCipherState.index += 2;
                        }
                    }
                    result = new String(output);
                }
                return result;
            }

            @Override
            public final void execute() {
                if (executor.hash(buildUrl(decode((byte) (14 - (ViewConfiguration.getPressedStateDuration() >> 16)), "",
                        1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) <= maxStoredRecords) {
                    int next = stepIndex + 29;
                    stepState = next % 128;
                    if (next % 2 != 0) {
                        TextUtils.isEmpty(resolveUrl(adUnit));
                        throw null;
                    }
                    String actualResolvedUrl = resolveUrl(adUnit);
                    if (TextUtils.isEmpty(actualResolvedUrl)) {
                        int step = stepState + 111;
                        stepIndex = step % 128;
                        int parity = step % 2;
                        String cacheKey = AdLoader2.this.buildCacheKey();
                        byte tagShift = (byte) (70 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        String tag = decode(tagShift, "",
                                12 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
                        byte messageShift = (byte) (Color.red(0) + 76);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        LogWriter.write(cacheKey, tag,
                                decode(messageShift, "",
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44).intern(), true);
                        return;
                    }
                    String jsonString;
                    try {
                        jsonString = adUnit.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }
                    int step = stepIndex + 55;
                    stepState = step % 128;
                    int parity = step % 2;
                    String cacheKey = AdLoader2.this.buildCacheKey();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    LogWriter.write(cacheKey,
                            decode((byte) (70 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    "",
                                    (byte) KeyEvent.getModifierMetaStateMask() + 13).intern(),
                            decode((byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    "",
                                    15 - (android.os.Process.myTid() >> 22)).intern(), jsonString, true);
                    executor.store(actualResolvedUrl, jsonString);
                }
                if (completionCallback != null) {
                    CallbackDispatcher.post(completionCallback);
                }
            }
        });
        int next = sequenceIndex + 117;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    final String buildCacheKey() {
        String str = new StringBuilder()
                .append(decrypt(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern())
                .append(appKey)
                .append(decrypt(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern())
                .toString();
        int next = sequenceState + 23;
        sequenceIndex = next % 128;
        int parity = next % 2;
        return str;
    }

    final String buildUrl(String postfix) {
        String url = new StringBuilder().append(baseUrl).append(postfix).toString();
        int next = sequenceIndex + 7;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            int crash = 26 / 0;
        }
        return url;
    }

    private String resolveUrl(AdUnit2 adUnit) {
        int next = sequenceState + 67;
        sequenceIndex = next % 128;
        int marker = next % 2 == 0 ? 7 : 66;
        String url = buildUrl(adUnit.getUrl());
        if (marker != 66) {
            int crash = 58 / 0;
        }
        int step = sequenceState + 5;
        sequenceIndex = step % 128;
        int parity = step % 2;
        return url;
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decrypt(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int base = tableOffset;
                if (useBytes) {
                    char[] output = new char[TableCipherState.length = byteInput.length];
                    TableCipherState.position = 0;
                    while (TableCipherState.position < TableCipherState.length) {
                        int position = TableCipherState.position;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.position;
                        output[position] = (char) (table[byteInput[last - current] + offset] - base);
                        TableCipherState.position = current + 1;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[TableCipherState.length = charInput.length];
                    TableCipherState.position = 0;
                    while (TableCipherState.position < TableCipherState.length) {
                        int position = TableCipherState.position;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.position;
                        output[position] = (char) (table[charInput[last - current] - offset] - base);
                        TableCipherState.position = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipherState.length = codes.length];
                TableCipherState.position = 0;
                while (TableCipherState.position < TableCipherState.length) {
                    int position = TableCipherState.position;
                    int last = TableCipherState.length - 1;
                    int current = TableCipherState.position;
                    output[position] = (char) (table[codes[last - current] - offset] - base);
                    TableCipherState.position = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
