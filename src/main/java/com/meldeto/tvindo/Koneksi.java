/*
 * Koneksi binds its Handler to the main looper before starting the worker thread, so get_data
 * always runs on the UI thread whichever thread starts the download. The worker reads the body
 * into memory and decodes it once at the end. It then posts a single callback to the caller given
 * to the constructor. Each call makes a new thread, so overlapping calls each report to that same
 * caller, in whatever order they finish.
 */
package com.meldeto.tvindo;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a link's whole response body as text on a worker thread and hands it to the caller's
 * get_data on the UI thread. A failed download hands on an empty string.
 */
public class Koneksi {

    public interface download_complete {
        void get_data(String data);
    }

    private final download_complete caller;

    Koneksi(download_complete caller) {
        this.caller = caller;
    }

    public void download_data_from_link(final String link) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String data = "";
                try {
                    InputStream in = new URL(link).openStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // read fills up to 4096 bytes and returns how many it got, or -1 at end of
                    // stream, so only the first n bytes of each pass are written.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    // Decoding after all bytes are joined keeps a multi-byte UTF-8 character that
                    // is split across two reads intact.
                    data = out.toString("UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // data is reassigned in the try block, so a final copy is needed for the anonymous
                // Runnable to capture.
                final String result = data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        caller.get_data(result);
                    }
                });
            }
        }.start();
    }
}
