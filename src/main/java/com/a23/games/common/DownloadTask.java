/*
 * Saves the file at a URL into the activity's app-specific Downloads folder on a new thread, then
 * shows its saved name in a toast on the UI thread; any exception is only logged.
 */
package com.a23.games.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file the page links to into the app's Downloads folder, off the main thread, and says
 * so when it is saved.
 */
public class DownloadTask {
    private final Activity activity;

    public DownloadTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String url) {
        new Thread(() -> {
            try {
                String name = Uri.parse(url).getLastPathSegment();
                if (name != null) {
                    // The URL's last path segment, cut by File.getName to its final part, becomes
                    // the file name, and a null, empty, "." or ".." name becomes "download", so a
                    // URL such as .../docs/report.pdf saves report.pdf inside the folder.
                    name = new File(name).getName();
                }
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "download" : name);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns no bytes; both streams close and
                    // the connection disconnects even on failure.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                // Toasts are posted to the UI thread because this code runs on the worker thread.
                activity.runOnUiThread(() -> AppLogger.getInstance().showToast(activity, file.getName()));
            } catch (Exception e) {
                AppLogger.getInstance().logException(activity, e);
            }
        }).start();
    }
}
