package com.dravavo.core;

import com.dravavo.base.AlxLogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one image into a cache directory under the hash of its URL.
 */
public class ImageDownloader {
    private static final String TAG = "ImageDownloader";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final String dir;

    private ImageDownloader(String url, String dir) {
        this.url = url;
        this.dir = dir;
    }

    public static ImageDownloader create(String url, String dir) {
        return new ImageDownloader(url, dir);
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    /**
     * On HTTP 200 the body goes to a temp file that is renamed to dir + hash; on any failure the
     * temp file is deleted and the error logged.
     */
    void download() {
        File tmp = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                AlxLogger.error(AlxLogLevel.ERROR, TAG, "http " + code + ": " + url);
                return;
            }
            tmp = File.createTempFile("img", ".tmp", new File(dir));
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            File target = new File(dir + UrlHasher.hash(url));
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
        } catch (Exception e) {
            if (tmp != null) {
                tmp.delete();
            }
            AlxLogger.error(AlxLogLevel.ERROR, TAG, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
