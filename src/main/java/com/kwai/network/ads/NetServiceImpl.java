/*
 * Sends a BaseHttpRequest with HttpURLConnection off the caller's thread and passes the outcome to
 * a JsonCallbackWrapper around the caller's callback. execute wraps the callback and queues send
 * through AdUtils.executeAsync. send builds the URL from NetIdcManager.adServerUrl plus the
 * endpoint, and puts params either in the query string or in a JSON body. It reads the body only
 * on a 2xx status and ends in onSuccess or onFailure on the wrapper, after the connection is
 * closed.
 */
package com.kwai.network.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends each request over HTTP, on a background thread, to the ad server set in NetIdcManager.
 * The response body goes to a JsonCallbackWrapper around the caller's callback.
 */
public class NetServiceImpl implements Http {
    private static final String TAG = "NetServiceImpl";

    @Override
    public <T> void execute(final Request request, Callback<T> callback) {
        final JsonCallbackWrapper<T> wrapper = new JsonCallbackWrapper<>(callback);
        AdUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                // Every request given to execute must be a BaseHttpRequest, because send reads its
                // method, endpoint and params fields directly.
                send((BaseHttpRequest) request, wrapper);
            }
        });
    }

    private void send(BaseHttpRequest request, Callback<?> wrapper) {
        Callback.Response response;
        String body = null;
        HttpURLConnection connection = null;
        try {
            boolean post = "POST".equals(request.method);
            // adServerUrl must be set before this runs, because it is read fresh on every call. If
            // it is null, the concatenation starts with "null" and opening the URL fails, which
            // ends in onFailure with code 0.
            StringBuilder url = new StringBuilder(NetIdcManager.adServerUrl + request.endpoint);
            if (!post) {
                // Parameters of other methods go in the query string.
                for (Map.Entry<String, Object> entry : request.params.entrySet()) {
                    // The first parameter gets '?' unless the endpoint already has one. For
                    // example, "/ad" with {a=1, b="x y"} becomes "/ad?a=1&b=x+y", because
                    // URLEncoder turns spaces into '+'.
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            AdLogger.info(TAG, request.method + " " + url);
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod(request.method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    // The whole params map becomes one JSON object, so nested lists and maps such
                    // as ParamsHelper's imp list are sent as JSON arrays and objects.
                    out.write(new JSONObject(request.params).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode is the call that actually performs the request and waits for the
            // status line.
            response = new Callback.Response(connection.getResponseCode(), connection.getResponseMessage());
            // A non-2xx body is never read, so body stays null on those paths.
            if (response.code >= 200 && response.code < 300) {
                try (InputStream in = connection.getInputStream()) {
                    body = read(in);
                }
            }
        } catch (Exception e) {
            // No HTTP status was received: code 0.
            wrapper.onFailure(request, e, new Callback.Response(0, e.toString()));
            // The return is needed because response is unassigned when the exception was thrown
            // before the status arrived.
            return;
        } finally {
            if (connection != null) {
                // The connection is closed before either callback runs, so callbacks only ever see
                // the body already held in memory.
                connection.disconnect();
            }
        }
        if (response.code >= 200 && response.code < 300) {
            wrapper.onSuccess(request, body, response);
        } else {
            // The Response keeps the real status, for example 400, while the exception message
            // repeats it as "HTTP 400 <message>".
            wrapper.onFailure(request, new IOException("HTTP " + response.code + " " + response.message), response);
        }
    }

    /**
     * Reads the whole stream into memory in 8 KB chunks and decodes it as UTF-8, so the body must
     * fit in memory.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
