/*
 * HTTP helper for the app's API. Subclasses give a path; request builds the URL from the base URL,
 * path and params, runs the GET on the shared pool, and posts the body or the IOException to the
 * main thread. The static get, post and readAll are also called directly by other screens.
 */
package com.bp.server;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bp.data.remote.core.RemoteContext;
import com.bp.data.remote.core.Request;
import com.bp.util.ExecutorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A GET call to one path of the API, its params in the query; the answer's body comes back on the
 * main thread.
 */
public abstract class BaseServer {

    /**
     * Told of the answer on the main thread.
     */
    public interface Callback {
        void onSuccess(String body);

        void onFailure(Exception e);
    }

    /**
     * Starts empty, so a call made without setParams has no query.
     */
    private HashMap<String, String> params = new HashMap<>();

    protected abstract String getPath();

    public void setParams(HashMap<String, String> params) {
        // The map is kept, not copied, so changes to it before request still count.
        this.params = params;
    }

    public Request request(Callback callback) {
        Uri.Builder builder = Uri.parse(RemoteContext.get().getBaseUrl() + getPath()).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // appendQueryParameter percent-encodes each key and value.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String url = builder.build().toString();
        // Callbacks are posted through a main-looper Handler, so they run on the UI thread
        // whatever thread called request.
        Handler main = new Handler(Looper.getMainLooper());
        return new Request(ExecutorUtil.get().submit(() -> {
            try {
                String body = get(url);
                main.post(() -> callback.onSuccess(body));
            } catch (IOException e) {
                main.post(() -> callback.onFailure(e));
            }
        }));
    }

    /**
     * The body of a GET to url; an answer other than 200 is an IOException.
     */
    public static String get(String url) throws IOException {
        return answer((HttpURLConnection) new URL(url).openConnection());
    }

    /**
     * The body of a POST of body to url; an answer other than 200 is an IOException.
     */
    public static String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        // The body is written and the stream closed before the answer is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return answer(connection);
    }

    private static String answer(HttpURLConnection connection) throws IOException {
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any code but 200, even another 2xx, throws, with the URL and code in the
                // message.
                throw new IOException(connection.getURL() + " answered " + connection.getResponseCode());
            }
            return new String(readAll(connection.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            // Disconnect runs after success and failure alike.
            connection.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        // The stream is closed when reading ends, so callers hand ownership of it to this method.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
