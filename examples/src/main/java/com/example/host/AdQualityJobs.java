/*
 * Drives the ad-quality SDK from a host activity in a fixed order. run initializes the SDK first
 * and then goes through the storage queue and loader, the built-in script functions called
 * directly, unknown script names, method searches over the host's own Banner class, a tracked
 * WebView, device info, and the signing and decryption helpers. Each step goes to Host.call as a
 * printable label plus a lambda that returns the value to show. The helpers newJson, names and
 * drain serve those steps. drain lets the queue steps wait for work posted to TaskExecutor's
 * handler before they read back how many records are stored.
 */
package com.example.host;

import static com.example.host.Host.call;
import static com.example.host.Host.nameWithHash;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.adapter.AdLoader2;
import com.ironsource.adqualitysdk.sdk.adapter.AdTask;
import com.ironsource.adqualitysdk.sdk.adapter.AdUnit2;
import com.ironsource.adqualitysdk.sdk.adapter.AppConfig;
import com.ironsource.adqualitysdk.sdk.adapter.BridgeCallContext;
import com.ironsource.adqualitysdk.sdk.adapter.BridgeContext;
import com.ironsource.adqualitysdk.sdk.adapter.BridgeFunctions;
import com.ironsource.adqualitysdk.sdk.adapter.CallbackFunctions;
import com.ironsource.adqualitysdk.sdk.adapter.CryptoUtils;
import com.ironsource.adqualitysdk.sdk.adapter.DelegatingWebViewClient;
import com.ironsource.adqualitysdk.sdk.adapter.DeviceInfoCollector;
import com.ironsource.adqualitysdk.sdk.adapter.FieldArgumentReader;
import com.ironsource.adqualitysdk.sdk.adapter.HmacSigner;
import com.ironsource.adqualitysdk.sdk.adapter.JsonFunctions;
import com.ironsource.adqualitysdk.sdk.adapter.KeyedValue;
import com.ironsource.adqualitysdk.sdk.adapter.MethodCollector;
import com.ironsource.adqualitysdk.sdk.adapter.MethodFilter;
import com.ironsource.adqualitysdk.sdk.adapter.MethodScopeStack;
import com.ironsource.adqualitysdk.sdk.adapter.ReflectionFunctions;
import com.ironsource.adqualitysdk.sdk.adapter.ReportPayload;
import com.ironsource.adqualitysdk.sdk.adapter.ScriptBridge;
import com.ironsource.adqualitysdk.sdk.adapter.SdkFunctions;
import com.ironsource.adqualitysdk.sdk.adapter.TaskExecutor;
import com.ironsource.adqualitysdk.sdk.adapter.TypeFilterConfig;
import com.ironsource.adqualitysdk.sdk.adapter.WebViewListener;
import com.ironsource.adqualitysdk.sdk.adapter.WebViewTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** The host's calls into the ad-quality SDK, each printed with what came back. */
public final class AdQualityJobs {
    /**
     * Holds only static jobs, so it is never instantiated.
     */
    private AdQualityJobs() {}


    /** A small class of the host's own for the method and field searches. */
    public static final class Banner {
        /**
         * Banner mixes a public field, a private field, two public getters and one static method,
         * so the searches and lookups below meet public, private, instance and static members.
         */
        public String name = "top-banner";
        /**
         * Read by name as "width" in getPropertyValue and findFieldByName, so renaming it changes
         * what those two steps print.
         */
        private int width = 320;

        public String getName() {
            return name;
        }

        public int getWidth() {
            return width;
        }

        /**
         * This is Banner's only static method, and besides getName it is the only one returning
         * String, so it shows whether the searches and the String-getter filter include static
         * methods.
         */
        public static String kind() {
            return "banner";
        }
    }

    /**
     * The same key goes to initialize, to AppConfig and to AdLoader2, so all three steps see one
     * app.
     */
    private static final String APP_KEY = "host-app-key";
    /**
     * Every stored record's key starts with this prefix, and executor.hash(BASE_URL + "*") is what
     * the queue steps print as the count waiting.
     */
    private static final String BASE_URL = "https://ads.example.com/queue/";

    /**
     * initialize comes first so every later SDK call runs after it. The remaining steps share no
     * state except that queue's records live in its own TaskExecutor.
     */
    public static void run(Activity activity) {
        Host.print("AdQualityJobs.run");
        call("IronSourceAdQuality.initialize(activity, \"" + APP_KEY + "\", {\"name\":\"host\"})",
                () -> {
                    IronSourceAdQuality.initialize(activity, APP_KEY, "{\"name\":\"host\"}");
                    return "started";
                });
        call("IronSourceAdQuality.getSDKVersion()", IronSourceAdQuality::getSDKVersion);
        queue();
        builtIns(activity);
        scriptNames();
        // Method objects are turned into sorted names, because reflection returns methods in no
        // fixed order and the printed line would otherwise vary between runs.
        call("MethodCollector.findMethods(Banner, all)",
                () -> names(MethodCollector.findMethods(Banner.class, new TypeFilterConfig())));
        call("MethodCollector.findMethod(Banner, all)",
                () -> MethodCollector.findMethod(Banner.class, new TypeFilterConfig()));
        webView(activity);
        // The collector gets a fresh empty JSONObject to fill, and its AppConfig carries the
        // host's key together with fixed user, device, ad, session, version and config strings.
        call("new DeviceInfoCollector(activity, appConfig).addDeviceInfo({}, true, true, false)",
                () -> new DeviceInfoCollector(activity, new AppConfig(APP_KEY, "user-7", "device-1",
                        "ad-id-1", "session-1", "2.3.0", "{\"theme\":\"dark\"}"))
                        .addDeviceInfo(new JSONObject(), true, true, false));
        call("HmacSigner.hmacSign(\"{\\\"a\\\":1}\")", () -> HmacSigner.hmacSign("{\"a\":1}"));
        // The decrypted text is wrapped in quotes so the printed line shows exactly where the
        // result starts and ends.
        call("CryptoUtils.decryptPayload(base64 of 32 bytes, \"pw\", iv, salt)",
                () -> "\"" + CryptoUtils.decryptPayload("AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=", "pw",
                        "000102030405060708090a0b0c0d0e0f", "a1b2c3d4") + "\"");
        // Only the comparison is printed, so the output stays the same from run to run even though
        // the time does not.
        call("CryptoUtils.currentTimeMillis() > 0", () -> CryptoUtils.currentTimeMillis() > 0);
        call("KeyedValue.create(\"banner\", 3)", () -> KeyedValue.create("banner", 3));
        call("new MethodScopeStack()", MethodScopeStack::new);
    }

    // Two stored records, counted, fetched and removed.
    private static void queue() {
        TaskExecutor executor = new TaskExecutor();
        // The two units are built two ways: the first through AdLoader2.fromJson and the second
        // through the AdUnit2 constructor with an explicit id.
        AdUnit2 first = AdLoader2.fromJson(newJson("slot", "home"));
        AdUnit2 second = new AdUnit2(newJson("slot", "feed"), "unit-2");
        call("executor.store(two records)", () -> {
            // Each record is keyed by BASE_URL plus the unit's own URL and stores the unit's JSON
            // as text, so the count pattern BASE_URL + "*" covers both.
            executor.store(BASE_URL + first.getUrl(), first.toJson().toString());
            executor.store(BASE_URL + second.getUrl(), second.toJson().toString());
            return executor.hash(BASE_URL + "*") + " waiting";
        });
        // The loader must be built after the stores for the steps below to find two records
        // already waiting.
        AdLoader2 loader = new AdLoader2(APP_KEY, BASE_URL, executor);
        call("loader.reportFailure(cb)", () -> {
            // These two calls only post work and return at once; their callbacks print later,
            // whenever the SDK calls them.
            loader.reportFailure(count -> Host.print("ErrorCallback.onError(" + count + ")"));
            return "posted";
        });
        call("loader.requestAds(5, cb)", () -> {
            loader.requestAds(5, units -> Host.print("SuccessCallback.onSuccess(" + units + ")"));
            return "posted";
        });
        call("loader.loadAd(second)", () -> {
            loader.loadAd(second);
            // drain waits until the handler has run what loadAd posted, so the count read on the
            // next line reflects that work.
            drain(TaskExecutor.getHandler());
            return executor.hash(BASE_URL + "*") + " waiting";
        });
        call("loader.loadAdWithCallback(first, cb)", () -> {
            loader.loadAdWithCallback(first, new AdTask() {
                @Override
                public void execute() {
                    Host.print("loadAdWithCallback callback ran");
                }
            });
            // The same drain as above, so the count is read only after the handler has run the
            // work posted for the first unit.
            drain(TaskExecutor.getHandler());
            return executor.hash(BASE_URL + "*") + " waiting";
        });
    }

    // The built-in script functions, called directly.
    private static void builtIns(Activity activity) {
        // Every bridge argument is null, so these calls show how each built-in function behaves
        // without a script engine behind it.
        BridgeContext bridge = new BridgeContext(null, null, null, null, null);
        BridgeCallContext callContext = new BridgeCallContext(null, null, true);
        call("BridgeFunctions.dispatch([task])", () -> new BridgeFunctions().dispatch(bridge,
                Collections.singletonList(new AdTask() {
                    @Override
                    public void execute() {
                        Host.print("dispatched task ran");
                    }
                }), callContext));
        // The filter keeps methods returning String. On Banner those are getName and the static
        // kind.
        MethodFilter stringGetters = FieldArgumentReader.createBuilder().returnType(String.class).build();
        call("CallbackFunctions.invokeMethod([banner, String getters])",
                () -> CallbackFunctions.invokeMethod(Arrays.asList(new Banner(), stringGetters)));
        call("CallbackFunctions.getPropertyValue([banner, \"width\"])",
                () -> CallbackFunctions.getPropertyValue(Arrays.asList(new Banner(), "width")));
        // mergeJson changes its first argument in place, so the lambda returns "into" to print the
        // merged object. The key b is present in both inputs, so the printout shows which value
        // won.
        call("JsonFunctions.mergeJson([{a:1,b:2}, {b:3,c:4}])", () -> {
            JSONObject into = new JSONObject("{\"a\":1,\"b\":2}");
            JsonFunctions.mergeJson(Arrays.asList(into, new JSONObject("{\"b\":3,\"c\":4}")));
            return into;
        });
        // The second list element holds the constructor arguments, here the single string "ad" for
        // StringBuilder.
        call("ReflectionFunctions.createInstance([StringBuilder, [\"ad\"]])",
                () -> ReflectionFunctions.createInstance(bridge,
                        Arrays.asList(StringBuilder.class, Collections.singletonList("ad"))));
        call("FieldArgumentReader.findFieldByName([Banner, \"width\"])",
                () -> FieldArgumentReader.findFieldByName(Arrays.asList(Banner.class, "width")));
        call("SdkFunctions.getAdTypeName([1])", () -> SdkFunctions.getAdTypeName(Collections.singletonList(1)));
        call("SdkFunctions.getCurrentActivity()", SdkFunctions::getCurrentActivity);
        call("SdkFunctions.sendLog([\"hello\"])", () -> SdkFunctions.sendLog(Collections.singletonList("hello")));
    }

    // Script calls by name; the unknown name is the host's harmless mistake.
    private static void scriptNames() {
        // args is a mutable list holding the single element "x", and all six invoke calls below
        // share it, so any change one call makes to it is seen by the later calls.
        List<Object> args = new ArrayList<>(Collections.singletonList("x"));
        // Each object is created fresh and handed the same unknown name, so the lines show each
        // class's own answer to a name it does not handle.
        call("new ScriptBridge().invoke(\"noSuchScriptCall\")", () -> new ScriptBridge().invoke("noSuchScriptCall", args, null));
        call("new ReportPayload().invoke(\"noSuchScriptCall\")", () -> new ReportPayload().invoke("noSuchScriptCall", args, null));
        call("new MethodFilter.Builder().invoke(\"noSuchScriptCall\")", () -> new MethodFilter.Builder().invoke("noSuchScriptCall", args, null));
        call("new TypeFilterBuilder().invoke(\"noSuchScriptCall\")", () -> new TypeFilterConfig.TypeFilterBuilder().invoke("noSuchScriptCall", args, null));
        call("new DelegatingWebViewClient(..).invoke(\"noSuchScriptCall\")", () -> new DelegatingWebViewClient(null, new WebViewClient()).invoke("noSuchScriptCall", args, null));
        // This is the same dispatch as the first line, but the name comes from Host.nameWithHash
        // rather than a fixed string.
        call("new ScriptBridge().invoke(<name with hash -1836320845>)", () -> new ScriptBridge().invoke(nameWithHash(-1836320845), args, null));
        // Class.forName loads and initializes the class, so its static initialization runs here.
        // The printed value is the Class object.
        call("load WebChromeClientWrapper", () -> Class.forName("com.ironsource.adqualitysdk.sdk.adapter.WebChromeClientWrapper"));
    }

    // A tracked WebView, one URL with the tracker's prefix and one without.
    private static void webView(Activity activity) {
        WebView webView = new WebView(activity);
        WebViewTracker tracker = WebViewTracker.getInstance(webView, "adq://", true);
        tracker.addListener(new WebViewListener() {
            @Override
            public void onNavigate(WebView view, String url, boolean pending) {
                Host.print("WebViewListener.onNavigate(" + url + ", " + pending + ")");
            }

            @Override
            public void onUrlOverride(WebView view, String prefix, String suffix) {
                Host.print("WebViewListener.onUrlOverride(" + prefix + ", " + suffix + ")");
            }

            @Override
            public void onLoadStarted(WebView view, String url) {
                Host.print("WebViewListener.onLoadStarted(" + url + ")");
            }

            @Override
            public void onPageChange(WebView view) {
                Host.print("WebViewListener.onPageChange");
            }
        });
        // The listener only prints, so the order of its lines against these calls shows when the
        // tracker reports each event.
        call("tracker.isReady()", tracker::isReady);
        // The client is read back from the WebView, so this call reaches whatever client is
        // installed on it after the tracker was attached. This URL begins with the tracker's
        // prefix.
        call("shouldOverrideUrlLoading(\"adq://click?id=7\")",
                () -> webView.getWebViewClient().shouldOverrideUrlLoading(webView, "adq://click?id=7"));
        // This URL lacks the prefix, so the two results can be compared.
        call("shouldOverrideUrlLoading(\"https://shop.example.com/item\")",
                () -> webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example.com/item"));
    }

    /**
     * JSONObject.put declares a checked JSONException. Wrapping it lets queue build records
     * without a throws clause.
     */
    private static JSONObject newJson(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sorting gives a stable order. Overloaded methods appear once for each overload.
     */
    private static List<String> names(List<java.lang.reflect.Method> methods) {
        List<String> names = new ArrayList<>();
        for (java.lang.reflect.Method method : methods) {
            names.add(method.getName());
        }
        Collections.sort(names);
        return names;
    }

    // Waits until the handler has run what was posted to it before.
    private static void drain(Handler handler) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(latch::countDown);
        latch.await(5, TimeUnit.SECONDS);
    }
}
