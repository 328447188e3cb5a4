/*
 * Drives com.dravavo.core from a host activity. It builds ad responses as JSON with ad and
 * nativeContent and feeds them to the interstitial and native parsers. It then covers OMID
 * sessions and logging, the UI executor, lifecycle monitoring, viewability walks, report tasks,
 * image targets, a generated GIF, device-id and open-id clients, and the floating window. One
 * ListenerEntry made in lifecycle is shared by viewability and report, so lifecycle must run
 * before both. Several steps only post or queue work, and their output arrives after run returns.
 */
package com.example.host;

import static com.example.host.Host.call;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravavo.core.ActivityLifecycleMonitor;
import com.dravavo.core.DeviceIdServiceClient;
import com.dravavo.core.FloatWindow;
import com.dravavo.core.GifDrawable;
import com.dravavo.core.ImageTargets;
import com.dravavo.core.ImageViewTarget2;
import com.dravavo.core.InterstitialParser;
import com.dravavo.core.ListenerEntry;
import com.dravavo.core.ListenerRegistry;
import com.dravavo.core.NativeAdTask;
import com.dravavo.core.OmidAdSession;
import com.dravavo.core.OmidConfig;
import com.dravavo.core.OmidLogger;
import com.dravavo.core.OmidSessionFactory;
import com.dravavo.core.OpenIdInterface;
import com.dravavo.core.RectJsonFactory;
import com.dravavo.core.ReportTask;
import com.dravavo.core.TrackingConfig;
import com.dravavo.core.UiExecutor;
import com.dravavo.core.ViewTarget;
import com.dravavo.core.ViewabilityTraverser;
import com.dravavo.entity.AlxInterstitialUIData;
import com.dravavo.entity.AlxNativeUIDataOld;
import com.dravavo.entity.AlxOmidBean;
import com.iab.omid.library.algorixco.adsession.CreativeType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;

/** The host's calls into com.dravavo.core, each printed with what came back. */
public final class DravavoJobs {
    /**
     * Holds only static jobs, so it is never instantiated.
     */
    private DravavoJobs() {}

    /** Image host on this machine where nothing listens: downloads fail at once, nothing leaves the machine. */
    private static final String IMAGES = "http://127.0.0.1:9/";

    /**
     * Builds a one-ad response whose ad carries the given dataType and markup. For example,
     * ad("n-3", 2, …) gives id "resp-n-3", adId "n-3" and creativeId "n-3-cr". Across this file, 1
     * carries HTML, 2 native JSON content and 3 VAST XML.
     */
    private static String ad(String id, int dataType, String adm) throws Exception {
        JSONObject item = new JSONObject().put("adId", id).put("creativeId", id + "-cr").put("dataType", dataType)
                .put("adMarkup", adm).put("clickUrl", "https://example.com/click/" + id);
        return new JSONObject().put("id", "resp-" + id).put("ads", new JSONArray().put(item)).toString();
    }

    /**
     * Native content with title, call to action, description, a 64 by 64 icon, one main image and
     * a landing link. Both image URLs point at IMAGES, so any download fails on this machine.
     */
    private static String nativeContent(String name) throws Exception {
        return new JSONObject().put("title", new JSONObject().put("value", name + " title"))
                .put("cta", new JSONObject().put("value", "Install"))
                .put("desc", new JSONObject().put("value", name + " description"))
                .put("icon", new JSONObject().put("url", IMAGES + name + "/icon.png").put("width", 64).put("height", 64))
                .put("main", new JSONArray().put(new JSONObject().put("url", IMAGES + name + "/main.png")))
                .put("link", new JSONObject().put("url", "https://example.com/" + name + "/landing")).toString();
    }

    /**
     * lifecycle must run before viewability and report because they use its entry. If the
     * lifecycle step throws before assigning it, entry is null.
     */
    public static void run(final Activity activity) {
        Host.print("dravavo: start");
        interstitials(activity);
        natives(activity);
        measurement(activity);
        call("dravavo UiExecutor.execute", () -> {
            // The task prints whether it is on the main looper, and the line after execute prints
            // at once, so the order of the two lines shows whether execute ran the task inline or
            // posted it.
            UiExecutor.getExecutor().execute(() -> Host.print("dravavo task ran, on main looper: "
                    + (Looper.myLooper() == Looper.getMainLooper())));
            Host.print("dravavo task handed to UiExecutor");
            return Host.PRINTED;
        });
        final ListenerEntry entry = lifecycle(activity);
        viewability(activity, entry);
        report(entry);
        images(activity);
        call("dravavo GifDrawable", () -> {
            byte[] gif = gifBytes();
            Movie movie = Movie.decodeByteArray(gif, 0, gif.length);
            Host.print("dravavo Movie.decodeByteArray(" + gif.length + " bytes) -> " + movie);
            GifDrawable drawable = new GifDrawable(movie, 255);
            drawable.start();
            Host.print("dravavo GifDrawable " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()
                    + " running=" + drawable.isRunning());
            return Host.PRINTED;
        });
        call("dravavo DeviceIdServiceClient.fetchDeviceId", () -> {
            // fetchDeviceId returns before any id arrives, and the callback prints only if the
            // service connects.
            new DeviceIdServiceClient(activity).fetchDeviceId(id -> Host.print("dravavo onDeviceId(" + id + ")"));
            Host.print("dravavo fetchDeviceId returned (an id arrives only if the service connects)");
            return Host.PRINTED;
        });
        call("dravavo OpenIdInterface", () -> {
            Host.print("dravavo asInterface(null) -> " + OpenIdInterface.Stub.asInterface(null));
            // A bare Binder implements no interface, so asInterface wraps it in the generated
            // Proxy, which the cast below relies on.
            OpenIdInterface openId = OpenIdInterface.Stub.asInterface(new Binder());
            Host.print("dravavo queryOpenId on a binder that answers nothing -> "
                    + ((OpenIdInterface.Stub.Proxy) openId).queryOpenId(activity.getPackageName(), "1.0", "OUID"));
            return Host.PRINTED;
        });
        call("dravavo FloatWindow", () -> {
            // The window is shown, dismissed, shown again and then dismissed immediately, so both
            // dismiss paths run on the same instance.
            FloatWindow window = new FloatWindow(activity);
            window.setIcon(android.R.drawable.ic_dialog_info);
            window.setText("Loading ad...");
            window.setCancelable(true);
            window.setFocusable(true);
            window.show();
            Host.print("dravavo FloatWindow shown");
            window.dismiss();
            Host.print("dravavo FloatWindow dismissed");
            window.show();
            window.dismissImmediately();
            Host.print("dravavo FloatWindow shown again and dismissed immediately");
            return Host.PRINTED;
        });
        Host.print("dravavo: end of synchronous calls");
    }

    private static void interstitials(Activity activity) {
        // Both documents are VAST 3.0, and only the first has a MediaFile, so the two parses
        // differ in that alone.
        String vastWithMedia = "<VAST version=\"3.0\"><Ad id=\"v1\"><InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile type=\"video/mp4\">https://example.com/host/video.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        String vastWithoutMedia = "<VAST version=\"3.0\"><Ad id=\"v2\"><InLine><Creatives/></InLine></Ad></VAST>";
        // Each row holds a label, a dataType as text, parsed with Integer.parseInt before use, and
        // the ad markup.
        String[][] inputs = {
                {"html fragment", "1", "<div class=\"banner\">Host interstitial</div>"},
                {"html document", "1", "<html><body><a href=\"https://example.com\">Full page ad</a></body></html>"},
                {"vast with MediaFile", "3", vastWithMedia},
                {"vast without MediaFile", "3", vastWithoutMedia},
        };
        for (String[] input : inputs) {
            call("dravavo InterstitialParser " + input[0], () -> {
                InterstitialParser parser = new InterstitialParser();
                // Spaces in the label become hyphens in the ad id. For example, "html fragment"
                // gives "i-html-fragment".
                boolean ok = parser.parse(activity, ad("i-" + input[0].replace(' ', '-'), Integer.parseInt(input[1]), input[2]));
                AlxInterstitialUIData data = parser.getData();
                // data is checked for null before its fields are read, because a failed parse may
                // leave it unset.
                Host.print("dravavo parse(" + input[0] + ") -> " + ok + " code=" + parser.getErrorCode()
                        + " msg=" + parser.getErrorMessage()
                        + (data == null ? "" : " kind=" + data.k + " adId=" + data.b + " html=" + data.l + " vast=" + data.m));
                return Host.PRINTED;
            });
        }
        // A response with an empty ads array shows the parser's error code and message when there
        // is no ad at all.
        call("dravavo InterstitialParser empty response", () -> {
            InterstitialParser parser = new InterstitialParser();
            boolean ok = parser.parse(activity, "{\"id\":\"resp-empty\",\"ads\":[]}");
            Host.print("dravavo parse(empty response) -> " + ok + " code=" + parser.getErrorCode()
                    + " msg=" + parser.getErrorMessage());
            return Host.PRINTED;
        });
    }

    private static void natives(Activity activity) {
        call("dravavo NativeAdTask two ads", () -> {
            // The response starts as native ad n-1 (dataType 2). The single item of a second
            // response for HTML ad n-2 (dataType 1) is appended to its ads array, so one response
            // id, "resp-n-1", carries two ads of different types.
            JSONObject response = new JSONObject(ad("n-1", 2, nativeContent("shoes")));
            response.getJSONArray("ads").put(new JSONObject(ad("n-2", 1, "<p>Native html ad</p>")).getJSONArray("ads").get(0));
            NativeAdTask task = new NativeAdTask();
            boolean ok = task.parse(activity, response.toString());
            Host.print("dravavo parse(two ads) -> " + ok + " code=" + task.getErrorCode());
            for (AlxNativeUIDataOld item : task.getData()) {
                Host.print("dravavo   item " + item.adId + " renderType=" + item.renderType + " title=" + item.title
                        + " cta=" + item.callToAction + " link=" + item.linkUrl + " html=" + item.html);
            }
            return Host.PRINTED;
        });
        call("dravavo NativeAdTask single ad", () -> {
            NativeAdTask task = new NativeAdTask();
            boolean ok = task.parse(activity, ad("n-3", 2, nativeContent("travel")));
            // get(0) assumes the parse produced at least one item, and icon and images are read
            // without null checks.
            AlxNativeUIDataOld item = task.getData().get(0);
            Host.print("dravavo parse(single ad) -> " + ok + " title=" + item.title + " icon=" + item.icon.getImageUrl()
                    + " main=" + item.images.get(0).getImageUrl() + " (image downloads queued to "
                    + activity.getCacheDir() + ")");
            return Host.PRINTED;
        });
        call("dravavo NativeAdTask.parseJsonContent", () -> {
            AlxNativeUIDataOld bean = new AlxNativeUIDataOld();
            // The content has a title and no link, so the printout shows what parseJsonContent
            // returns and leaves in linkUrl when the link is missing.
            boolean ok = new NativeAdTask().parseJsonContent(bean, "{\"title\":{\"value\":\"No link\"}}");
            Host.print("dravavo parseJsonContent(no link) -> " + ok + " title=" + bean.title + " link=" + bean.linkUrl);
            return Host.PRINTED;
        });
    }

    private static void measurement(Activity activity) {
        call("dravavo OmidSessionFactory.createSession", () -> {
            // A fresh WebView is made only to give the session something to attach to.
            WebView webView = new WebView(activity);
            OmidAdSession session = OmidSessionFactory.createSession(activity, webView, "https://example.com/host",
                    CreativeType.HTML_DISPLAY);
            Host.print("dravavo createSession -> " + session);
            return Host.PRINTED;
        });
        call("dravavo OmidSessionFactory.createBeanSession", () -> {
            AlxOmidBean bean = new AlxOmidBean();
            bean.vendorKey = "host-vendor";
            bean.verificationParameters = "host-params";
            bean.verificationScriptUrl = "https://example.com/host/verify.js";
            // The three calls use a full bean, a null bean, and the same bean with a script URL
            // that has no scheme. Only the first two results are printed.
            Host.print("dravavo createBeanSession(bean) -> "
                    + OmidSessionFactory.createBeanSession(activity, "https://example.com/host", CreativeType.NATIVE_DISPLAY, bean));
            Host.print("dravavo createBeanSession(null bean, defaults) -> "
                    + OmidSessionFactory.createBeanSession(activity, "https://example.com/host", CreativeType.AUDIO, null));
            bean.verificationScriptUrl = "no scheme";
            OmidSessionFactory.createBeanSession(activity, "https://example.com/host", CreativeType.NATIVE_DISPLAY, bean);
            return Host.PRINTED;
        });
        call("dravavo OmidLogger", () -> {
            // OmidConfig.enabled is a static switch. It is turned on around the middle two calls
            // and set back to false so later code sees it off again.
            OmidLogger.logInfo("host info while disabled");
            OmidConfig.enabled = true;
            OmidLogger.logInfo("host info while enabled");
            OmidLogger.logError("host error while enabled", null);
            OmidConfig.enabled = false;
            OmidLogger.logError("host error with exception", new IllegalStateException("host"));
            Host.print("dravavo OmidLogger logged to android.util.Log tag OMIDLIB");
            return Host.PRINTED;
        });
    }

    private static ListenerEntry lifecycle(Activity activity) {
        // A one-slot array lets the lambda hand the entry back out of Host.call.
        final ListenerEntry[] entry = new ListenerEntry[1];
        call("dravavo ActivityLifecycleMonitor", () -> {
            View adView = new View(activity);
            // The entry ties id "host-ad-1" to a new View with a result callback and an app-state
            // callback, and viewability later places that same View in its tree.
            entry[0] = new ListenerEntry("host-ad-1", adView,
                    (json, time) -> Host.print("dravavo onResult(" + json + ", " + time + ")"),
                    foreground -> Host.print("dravavo entry onAppStateChanged(foreground=" + foreground + ")"));
            // Registration comes before the monitor is enabled, so the entry is already known when
            // the first state change arrives.
            ListenerRegistry.getInstance().add(entry[0]);
            ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.getInstance();
            monitor.register(activity.getApplication());
            monitor.setListener(foreground -> Host.print("dravavo onForegroundChanged(" + foreground + ")"));
            monitor.enable();
            Host.print("dravavo monitor registered and enabled; start and stop of the activity follow");
            return Host.PRINTED;
        });
        return entry[0];
    }

    private static void viewability(Activity activity, ListenerEntry entry) {
        call("dravavo ViewabilityTraverser", () -> {
            // Both views are 200 by 100 inside a 400 by 300 frame. The second view is registered
            // with callbacks that do nothing, so the registry holds two entries.
            FrameLayout tree = new FrameLayout(activity);
            tree.addView(entry.getView(), 200, 100);
            View second = new View(activity);
            tree.addView(second, 200, 100);
            ListenerRegistry.getInstance().add(new ListenerEntry("host-ad-2", second, (j, t) -> { }, f -> { }));
            // The tree must be attached to the window before a walk can measure it. The call only
            // prints the traverser's info at once.
            activity.addContentView(tree, new FrameLayout.LayoutParams(400, 300));
            ViewabilityTraverser traverser = new ViewabilityTraverser(null);
            Host.print("dravavo getViewabilityInfo -> " + traverser.getViewabilityInfo(tree));
            // The walk is posted to the tree so it runs after the view is laid out. The rectangle
            // matches the frame's 400 by 300 size.
            tree.post(() -> traverser.traverseViews(tree, RectJsonFactory.create(0, 0, 400, 300),
                    (view, tracker, json, healthyOnly) -> Host.print("dravavo onViewVisited(" + view.getClass().getSimpleName()
                            + ", " + json + ", " + healthyOnly + ")"), false, true));
            Host.print("dravavo walk posted for when the tree is on screen");
            return Host.PRINTED;
        });
    }

    private static void report(ListenerEntry entry) {
        call("dravavo ReportTask", () -> {
            // The listener keeps the last data in one array slot shared by all three tasks, which
            // is what lets a later task compare itself with an earlier one.
            final JSONObject[] last = new JSONObject[1];
            TrackingConfig.Listener config = new TrackingConfig.Listener() {
                @Override
                public JSONObject getLastData() {
                    return last[0];
                }

                @Override
                public void setLastData(JSONObject data) {
                    last[0] = data;
                }
            };
            // Only the first entry's id is targeted, so "host-ad-2" gets no reports.
            HashSet<String> targets = new HashSet<>(Collections.singleton(entry.getId()));
            // The first two reports share the rectangle 10, 20, 300, 250 and differ only in 1000L
            // against 2000L. The third moves the origin to 0, 0.
            new ReportTask(config, targets, RectJsonFactory.create(10, 20, 300, 250), 1000L).execute();
            new ReportTask(config, targets, RectJsonFactory.create(10, 20, 300, 250), 2000L).execute();
            new ReportTask(config, targets, RectJsonFactory.create(0, 0, 300, 250), 3000L).execute();
            Host.print("dravavo three reports queued (the second repeats the first and is skipped)");
            return Host.PRINTED;
        });
    }

    private static void images(Activity activity) {
        call("dravavo ImageTargets", () -> {
            ImageView imageView = new ImageView(activity);
            // onResourceReady is called directly with an 8 by 8 bitmap, so no download is
            // involved, and the printout names the drawable the ImageView ends up showing.
            ViewTarget<ImageView, Bitmap> target = ImageTargets.intoView(imageView, Bitmap.class);
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            target.onResourceReady(bitmap);
            Host.print("dravavo intoView -> " + target.getClass().getSimpleName() + ", view shows "
                    + imageView.getDrawable().getClass().getSimpleName());
            // castResource is given the right class and then a wrong one, so the printout shows an
            // identity check for the first and the raw result for the second.
            Host.print("dravavo castResource(bitmap, Bitmap) -> " + (ImageTargets.castResource(bitmap, Bitmap.class) == bitmap)
                    + ", castResource(bitmap, Drawable) -> " + ImageTargets.castResource(bitmap, Drawable.class));
            return Host.PRINTED;
        });
        call("dravavo ImageViewTarget2 subclass", () -> {
            ImageView imageView = new ImageView(activity);
            // Only setResource is overridden, so the placeholder and error paths use the base
            // class's handling of the ImageView.
            ImageViewTarget2<String> target = new ImageViewTarget2<String>(imageView) {
                @Override
                protected void setResource(String resource) {
                    Host.print("dravavo setResource(" + resource + ")");
                }
            };
            ColorDrawable placeholder = new ColorDrawable(0xFFCCCCCC);
            // The placeholder check compares by identity, so it holds only if this exact drawable
            // is set on the view.
            target.onLoadStarted(placeholder);
            Host.print("dravavo placeholder shown: " + (imageView.getDrawable() == placeholder));
            target.onLoadFailed(new ColorDrawable(0xFFFF0000));
            // The cast assumes onLoadFailed left the error ColorDrawable on the view.
            Host.print("dravavo error drawable color: "
                    + Integer.toHexString(((ColorDrawable) imageView.getDrawable()).getColor()));
            // The string resource reaches only the overridden setResource, which prints it.
            target.onResourceReady("host-image");
            return Host.PRINTED;
        });
    }

    /** A 1x1 GIF89a: header, screen, two-colour table, one image, LZW data, trailer. */
    private static byte[] gifBytes() {
        // An int array lets values above 127 be written without casts, and
        // ByteArrayOutputStream.write keeps the low eight bits of each.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] bytes = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0,
                0, 0, 0, 0xFF, 0xFF, 0xFF,
                ',', 0, 0, 0, 0, 1, 0, 1, 0, 0,
                2, 2, 0x44, 0x01, 0,
                ';'};
        for (int b : bytes) {
            out.write(b);
        }
        return out.toByteArray();
    }
}
