// Stand-in for NoHttp's request queue (the library is not served by any registry): sends each
// request with HttpURLConnection on a small pool of worker threads and answers on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every queue made here shares one pool of three daemon threads, and a request cannot be cancelled
 * nor a queue stopped, unlike NoHttp's queue, which has cancel and stop calls. The Response built
 * here keeps only the body text and drops the HTTP status code that NoHttp's response reports. So
 * a 4xx or 5xx error page reaches onSucceed as its text.
 */
public class RequestQueue {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "NoHttp");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Sends the request. onStart, then onSucceed (any HTTP answer) or onFailed (no answer), then
     * onFinish are posted to the main thread.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        MAIN.post(() -> listener.onStart(what));
        EXECUTOR.execute(() -> {
            String body;
            try {
                body = execute(request);
            } catch (Exception e) {
                body = null;
            }
            @SuppressWarnings("unchecked")
            final Response<T> response = new Response<>((T) body);
            final boolean ok = body != null;
            MAIN.post(() -> {
                if (ok) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    private static String execute(Request<?> request) throws Exception {
        String params = request.encodedParams();
        boolean post = request.method == RequestMethod.POST;
        String url = request.url;
        if (!post && !params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                byte[] data = params.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    buf.write(b, 0, n);
                }
            } finally {
                in.close();
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
