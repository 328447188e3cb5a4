/*
 * Holds one session's configuration, collaborators and a list of BridgeContext objects built from
 * the configured networks. setUp must run first. It stores the settings, registers the status with
 * the tracker and builds a bridge for each network that is not skipped, each with a
 * MethodCollector chain over its parent networks. It then registers every bridge with the
 * tracker's registry when the status is enabled. dispatch forwards each call to every bridge, and
 * release releases the bridges and later clears the list. The bridge list and the settings are
 * guarded by the instance lock, and iteration always runs over a copy.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class SessionInfo {

    private Context context;
    private Reporter reporter;
    private Notifier notifier;
    private ConfigSettings settings;
    private Status status;
    private AdConfig config;
    private List<BridgeContext> bridges;
    /**
     * Drawn once per instance, so every getNonce call on one session returns the same value.
     */
    private final String nonce = UUID.randomUUID().toString();

    public SessionInfo(Context context, AdConfig adConfig, Reporter reporter, Notifier notifier,
                          Status status) {
        this.config = adConfig;
        this.reporter = reporter;
        this.notifier = notifier;
        this.status = status;
        this.bridges = new ArrayList<>();
        // Keeps the application context instead of the one passed in, so a short-lived context
        // given to the constructor is not retained.
        this.context = context.getApplicationContext();
    }

    /**
     * The copy is taken under the lock so callers can iterate while other threads add bridges or
     * clear the list; a null list yields an empty copy.
     */
    private synchronized List<BridgeContext> snapshotBridges() {
        if (bridges != null) {
            return new ArrayList<>(bridges);
        } else {
            return new ArrayList<>();
        }
    }

    public final void dispatch(final String methodCall, final List<Object> arguments) {
        for (BridgeContext bridgeContext : snapshotBridges()) {
            bridgeContext.handle(methodCall, arguments);
        }
    }

    /**
     * Bridges are registered only if the status is enabled at the moment of the call, each keyed
     * by the name from its info.
     */
    private synchronized void registerAll(AdConfig adConfig, Status status) {
        if (status.isEnabled()) {
            for (BridgeContext bridge : snapshotBridges()) {
                adConfig.getTracker().getRegistry().register(bridge.getInfo().getName(), bridge);
            }
        }
    }

    /**
     * Builds the collector chain by recursion: each collector wraps the collector of its parent
     * network, found by parent name in the networks map. The chain ends when classInfo is null,
     * such as when the parent name has no entry. For example, network A with parent B, whose
     * parent is absent, gives collector(A, collector(B, null)).
     */
    private MethodCollector buildCollector(ClassInfo classInfo) {
        if (classInfo == null) {
            return null;
        }
        ClassInfo parentInfo = config.getNetworks().get(classInfo.getParentName());
        return new MethodCollector(classInfo, buildCollector(parentInfo));
    }

    private synchronized void addBridge(BridgeContext bridge) {
        bridges.add(bridge);
    }

    private synchronized void setSettings(ConfigSettings settings) {
        // Null settings are ignored, so an earlier value is kept.
        if (settings != null) {
            this.settings = settings;
        }
    }

    private void applySettings(ConfigSettings settings) {
        setSettings(settings);
    }

    protected final synchronized ConfigSettings getSettings() {
        return settings;
    }

    public final String getSdkVersion() {
        return config.getSdkVersion();
    }

    public final Context getContext() {
        return context;
    }

    public final Reporter getReporter() {
        return reporter;
    }

    public final String getToken() {
        return config.getToken();
    }

    public final String getSecret() {
        return config.getSecret();
    }

    public final String getName() {
        return config.getName();
    }

    public final String getNonce() {
        return nonce;
    }

    public final String getPackageName() {
        return config.getPackageName();
    }

    public final synchronized boolean isEnabled() {
        return status.isEnabled();
    }

    public final String getTag() {
        return status.getTag();
    }

    /**
     * Returns null when the tag is empty or equals either of two strings produced by decode;
     * otherwise the config maps the tag to a value.
     */
    public final String resolveMatch() {
        String tag = getTag();
        if (TextUtils.isEmpty(tag) ||
                decode("", (KeyEvent.getMaxKeyCode() >> 16) + 7).intern().equals(tag) ||
                decode("", 8 - Gravity.getAbsoluteGravity(0, 0)).intern().equals(tag)) {
            return null;
        }
        return config.findMatchingValue(getTag());
    }

    public final String getLabel() {
        return status.getLabel();
    }

    public final void setUp() {
        final ConfigSettings settings = config.getSettings();
        if (settings != null) {
            // Settings are stored even when disabled, but SettingsHelper.apply runs only while the
            // status is enabled.
            applySettings(settings);
            if (status.isEnabled()) {
                SettingsHelper.apply(settings);
            }
        }

        // The status is registered with the tracker under a decoded key before any bridge exists.
        config.getTracker().register(decode("", 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), status);

        Set<String> netNames = config.getNetworks().keySet();
        for (String key : netNames) {
            ClassInfo classInfo = config.getNetworks().get(key);
            // Skipped networks get no bridge of their own, yet buildCollector does not check this
            // flag, so they can still appear as parents in another network's chain.
            if (classInfo.isSkipped()) {
                continue;
            }
            MethodCollector collector = buildCollector(classInfo);
            addBridge(new BridgeContext(this, notifier, status, collector, config.getTracker()));
        }
        // Runs after every bridge has been added, so its snapshot holds them all.
        registerAll(config, status);
    }

    /**
     * Bridges are released at once on the calling thread, while the list is cleared later in a
     * task posted to CallbackDispatcher, so a dispatch in between still reaches the released
     * bridges.
     */
    public final void release() {
        for (BridgeContext bridgeContext : snapshotBridges()) {
            bridgeContext.release();
        }
        CallbackDispatcher.post(new AdTask() {
            @Override
            public final void run() {
                // Uses the same lock as the synchronized methods, so clearing cannot interleave
                // with a snapshot or with addBridge.
                synchronized (SessionInfo.this) {
                    bridges.clear();
                }
            }
        });
    }

    /**
     * This char and the three below are mixed into every round of decode.
     */
    private static char mixD = '\u1e32';

    private static char mixB = '\ue272';

    private static char mixC = '\u2fd9';

    private static char mixA = '\u6ccd';

    // Decrypts an obfuscated string in blocks of two chars.
    private static String decode(String input, int length) {
        char[] source = input != null ? input.toCharArray() : null;
        // The static TeaCipherState lock serialises all calls, because the read position is kept
        // in a shared static field. Each two-char block goes through 16 rounds, with the sum
        // dropping by a fixed step each round, and only the first length chars of the result are
        // returned.
        synchronized (TeaCipherState.lock) {
            char[] result = new char[source.length];
            TeaCipherState.position = 0;
            char[] block = new char[2];
            while (TeaCipherState.position < source.length) {
                int pos = TeaCipherState.position;
                block[0] = source[pos];
                block[1] = source[pos + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    char second = (char) (block[1] - (first + sum ^ (first << 4) + mixC ^ (first >>> 5) + mixD));
                    block[1] = second;
                    block[0] = (char) (first - ((second >>> 5) + mixB ^ (second + sum ^ (second << 4) + mixA)));
                    sum -= 40503;
                }
                pos = TeaCipherState.position;
                result[pos] = block[0];
                result[pos + 1] = block[1];
                TeaCipherState.position = pos + 2;
            }
            return new String(result, 0, length);
        }
    }
}
