// Stands in for the ad network's ad server, which can't be had: a small HTTP server on 127.0.0.1
// (a free port) that answers ad requests for the placements a caller sets, and keeps each request
// it gets, track URL hits included, for the caller to read.
package com.kwai.network.ads.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POST /ad/request with {"imp": [{"placementId": ...}, ...]} gets the envelope
 * {status, message, data}: for a known placement, data is a KNData with one ad (its creative id,
 * price, and bid win 1301 and loss 1302 track URLs pointing at /track here); for an unknown one,
 * an empty adInfoList. A body it can't read gets HTTP 400, another path HTTP 404.
 */
public final class AdServer {
    private final HttpServer server;
    private final Map<String, JSONObject> ads = new ConcurrentHashMap<>();
    private final List<String> hits = new CopyOnWriteArrayList<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:PORT. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes the placement known: its ad has this creative id and price. */
    public void setPlacement(String placementId, long creativeId, String price) {
        try {
            JSONObject ad = new JSONObject().put("creativeId", creativeId).put("price", price)
                    .put("adTrackInfo", new JSONArray().put(track(1301, creativeId)).put(track(1302, creativeId)));
            ads.put(placementId, ad);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Each request received so far, as "METHOD /path?query". */
    public List<String> hits() {
        return new ArrayList<>(hits);
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject track(int actionType, long creativeId) throws Exception {
        String url = url() + "/track?action=" + actionType + "&creativeId=" + creativeId;
        return new JSONObject().put("actionType", actionType)
                .put("adTrackUrl", new JSONArray().put(new JSONObject().put("url", url)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] request = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/track")) {
            send(exchange, 200, "");
        } else if (path.equals("/ad/request") && exchange.getRequestMethod().equals("POST")) {
            String placementId;
            try {
                JSONObject imp = new JSONObject(new String(request, StandardCharsets.UTF_8))
                        .getJSONArray("imp").getJSONObject(0);
                if (imp.isNull("placementId")) {
                    throw new IllegalArgumentException("no placementId");
                }
                placementId = imp.getString("placementId");
            } catch (Exception e) {
                send(exchange, 400, "bad ad request: " + e.getMessage());
                return;
            }
            JSONObject ad = ads.get(placementId);
            JSONArray adInfoList = new JSONArray();
            if (ad != null) {
                adInfoList.put(ad);
            }
            try {
                String envelope = new JSONObject().put("status", 200).put("message", ad != null ? "ok" : "no ad")
                        .put("data", new JSONObject().put("adInfoList", adInfoList)).toString();
                send(exchange, 200, envelope);
            } catch (Exception e) {
                send(exchange, 500, e.toString());
            }
        } else {
            send(exchange, 404, "not found");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
