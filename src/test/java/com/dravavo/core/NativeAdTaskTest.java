/*
 * Tests a task that parses a multi-ad response into native UI items and, as the download test
 * shows, saves a native ad's images into a cache directory. Items of dataType 2 carry a JSON
 * content object (title, cta, desc, icon, main images, link) and become renderType 1. Items of
 * dataType 1 carry HTML and become renderType 2, and an unsupported type fails the whole parse
 * with 1104. The download test serves paths from a local HttpServer and polls the cache for files
 * named by UrlHasher. It then checks that failed or truncated downloads leave no file behind.
 */
package com.dravavo.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravavo.entity.AlxNativeUIDataOld;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeAdTask task = new NativeAdTask();

    /**
     * The adId is built from the dataType; the adMarkup holds the content JSON or HTML as given.
     */
    static JSONObject item(int dataType, String adm) throws JSONException {
        return new JSONObject().put("adId", "ad-" + dataType).put("dataType", dataType).put("adMarkup", adm);
    }

    /**
     * Builds content in the shape the task reads: value objects for text, url objects for icon and
     * link, and an array of url objects for main images.
     */
    static String content(String mainUrl, String iconUrl) throws JSONException {
        return new JSONObject().put("title", new JSONObject().put("value", "Title"))
                .put("cta", new JSONObject().put("value", "Install"))
                .put("desc", new JSONObject().put("value", "Desc"))
                .put("icon", new JSONObject().put("url", iconUrl).put("width", 50).put("height", 50))
                .put("main", new JSONArray().put(new JSONObject().put("url", mainUrl).put("width", 1200)))
                .put("link", new JSONObject().put("url", "https://example.com/land")).toString();
    }

    static String response(JSONObject... items) throws JSONException {
        JSONArray ads = new JSONArray();
        for (JSONObject item : items) {
            ads.put(item);
        }
        return new JSONObject().put("id", "resp-2").put("ads", ads).toString();
    }

    @Test
    public void nativeAndHtmlAdsBecomeUiItems() throws Exception {
        JSONObject nativeItem = item(2, content("https://example.com/main.png", "https://example.com/icon.png"))
                .put("native_ext", new JSONObject().put("asset", "x"));
        assertTrue(task.parse(context, response(nativeItem, item(1, "<b>Ad</b>"))));
        List<AlxNativeUIDataOld> items = task.getData();
        assertEquals(2, items.size());
        AlxNativeUIDataOld ad = items.get(0);
        // Native content gives renderType 1; the HTML item gives 2.
        assertEquals(1, ad.renderType);
        assertEquals("resp-2", ad.responseId);
        assertEquals("Title", ad.title);
        assertEquals("Install", ad.callToAction);
        assertEquals("Desc", ad.desc);
        assertEquals("https://example.com/icon.png", ad.icon.getImageUrl());
        assertEquals("https://example.com/main.png", ad.images.get(0).getImageUrl());
        assertEquals("https://example.com/land", ad.linkUrl);
        assertEquals("x", ad.nativeExt.getString("asset"));
        assertEquals(2, items.get(1).renderType);
        assertTrue(items.get(1).html.contains("<b>Ad</b>"));
    }

    @Test
    public void singleAdDownloadsImagesIntoCache() throws Exception {
        // Port 0 picks a free port. The handler replies with the request path as the body, answers
        // 404 for paths containing "missing", and ends "cut" paths before the body is complete.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            int code = exchange.getRequestURI().getPath().contains("missing") ? 404 : 200;
            boolean cut = exchange.getRequestURI().getPath().contains("cut");
            // a cut body is chunked; throwing makes the server drop the connection before its end
            exchange.sendResponseHeaders(code, cut ? 0 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
            if (cut) {
                throw new java.io.IOException("cut");
            }
            out.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Parsing starts the image downloads on its own, and the files appear asynchronously,
            // hence the polling below.
            assertTrue(task.parse(context, response(item(2, content(base + "/main.png", base + "/icon.png")))));
            String dir = CacheDirectory.getPath(context);
            File main = new File(dir + UrlHasher.hash(base + "/main.png"));
            File icon = new File(dir + UrlHasher.hash(base + "/icon.png"));
            // Waits at most 200 × 50 ms, about ten seconds, for both files.
            for (int i = 0; i < 200 && !(main.exists() && icon.exists()); i++) {
                Thread.sleep(50);
            }
            // Each cached file holds exactly the bytes the server sent, which is the request path.
            assertArrayEquals("/main.png".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(main.toPath()));
            assertArrayEquals("/icon.png".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(icon.toPath()));

            // download() runs on the test thread here, so the checks follow at once; a 404
            // response must leave no file.
            ImageDownloader.create(base + "/missing.png", dir).download();
            assertFalse(new File(dir + UrlHasher.hash(base + "/missing.png")).exists());
            // A stream that breaks off before its end must leave no partial file.
            ImageDownloader.create(base + "/cut.png", dir).download();
            assertFalse(new File(dir + UrlHasher.hash(base + "/cut.png")).exists());
            // Exactly two entries remain, so neither failed download left a temporary file in the
            // directory.
            String[] left = new File(dir).list();
            assertEquals(2, left.length);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void contentRules() {
        AlxNativeUIDataOld bean = new AlxNativeUIDataOld();
        // Content with only a title still succeeds; the missing link and images stay null.
        assertTrue(task.parseJsonContent(bean, "{\"title\":{\"value\":\"T\"}}"));
        assertEquals("T", bean.title);
        assertNull(bean.linkUrl);
        assertNull(bean.images);
        // main entries that are plain strings instead of url objects fail the content.
        assertFalse(task.parseJsonContent(bean, "{\"main\":[\"https://example.com/m.png\"]}"));
        // Invalid JSON fails, and so does a null bean.
        assertFalse(task.parseJsonContent(bean, "{"));
        assertFalse(task.parseJsonContent(null, "{}"));
    }

    @Test
    public void errorCodes() throws Exception {
        // An unsupported dataType fails the whole response with 1104.
        assertFalse(task.parse(context, response(item(3, "<VAST/>"), item(4, "x"))));
        assertEquals(1104, task.getErrorCode());
        assertEquals("data in wrong format", task.getErrorMessage());

        // Items whose markup is empty give 1102, as does an empty ads array; a body that is not
        // JSON gives 1104.
        assertFalse(task.parse(context, response(item(2, ""), item(1, ""))));
        assertEquals(1102, task.getErrorCode());
        assertFalse(task.parse(context, response()));
        assertEquals(1102, task.getErrorCode());
        assertFalse(task.parse(context, "not json"));
        assertEquals(1104, task.getErrorCode());

        // A native item with a bad main entry is dropped while the HTML item is kept, so the
        // result has one item of renderType 2.
        assertTrue(task.parse(context, response(item(2, "{\"main\":[7]}"), item(1, "<i>kept</i>"))));
        assertEquals(1, task.getData().size());
        assertEquals(2, task.getData().get(0).renderType);
    }
}
