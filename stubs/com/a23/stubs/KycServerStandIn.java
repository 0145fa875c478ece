/*
 * Stand-in for the identity-verification server of the KYC SDK (co.belrabex): an HTTP server on
 * 127.0.0.1 (a free port) that serves the workflows it was given, the web workflow's page, and
 * answers the verification call (POST /v1/verify) with the verdict a test sets. Calls without the
 * access token get 401; a test can make the next verification calls fail with 500.
 */
package com.a23.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class KycServerStandIn implements Closeable {

    /** The verdict the verification call answers, and the details it gives with it. */
    public volatile String verdict = "needs_review";
    public volatile String docType = "pan";
    public volatile String kycMode = "ocr";
    /** The next this many verification calls fail with HTTP 500. */
    public final AtomicInteger failures = new AtomicInteger();

    private final String accessToken;
    private final Map<String, String> workflows = new ConcurrentHashMap<>();
    private final HttpServer server;

    public KycServerStandIn(String accessToken) throws IOException {
        this.accessToken = accessToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/workflows/", this::workflow);
        server.createContext("/v1/web/", this::page);
        server.createContext("/v1/verify", this::verify);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A workflow the server holds: type "web" (run by its page) or "api" (one verification call). */
    public void addWorkflow(String workflowId, String type) {
        workflows.put(workflowId, type);
    }

    private void workflow(HttpExchange exchange) throws IOException {
        if (!authorised(exchange)) return;
        String id = exchange.getRequestURI().getPath().substring("/v1/workflows/".length());
        String type = workflows.get(id);
        if (type == null) {
            send(exchange, 404, "text/plain", "no workflow " + id);
            return;
        }
        try {
            JSONObject workflow = new JSONObject().put("type", type);
            if (type.equals("web")) {
                workflow.put("url", "/v1/web/" + id)
                        .put("uiConfig", new JSONObject().put("colors", new JSONObject().put("animationPrimaryColor", "#1E88E5")));
            } else {
                workflow.put("moduleId", "verify").put("url", "/v1/verify");
            }
            send(exchange, 200, "application/json", workflow.toString());
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.getMessage());
        }
    }

    /** The web workflow: face, then document, then the verification call, then finish. */
    private void page(HttpExchange exchange) throws IOException {
        send(exchange, 200, "text/html", "<!DOCTYPE html><html><body><script>\n"
                + "var steps = [function () { HyperKycBridge.startFaceCapture('{\"moduleId\":\"face\"}'); },\n"
                + "  function () { HyperKycBridge.startDocCapture('{\"moduleId\":\"doc\",\"documentType\":\"pan\"}'); },\n"
                + "  function () { fetch('/v1/verify', {method: 'POST', headers: {accessToken: window.config.accessToken},\n"
                + "      body: JSON.stringify({transactionId: window.config.transactionId})})\n"
                + "    .then(function (r) { return r.json(); })\n"
                + "    .then(function (v) { HyperKycBridge.finish(JSON.stringify({status: v.status, results: v.details})); })\n"
                + "    .catch(function (e) { HyperKycBridge.finish(JSON.stringify({status: 'error', errorCode: 2, errorMessage: '' + e})); }); }];\n"
                + "window.HyperKycWeb = {\n"
                + "  init: function (config) { window.config = config; steps.shift()(); },\n"
                + "  onNativeData: function (r) {\n"
                + "    if (r.errorCode) { HyperKycBridge.finish(JSON.stringify({status: 'error', errorCode: r.errorCode, errorMessage: r.errorMessage})); }\n"
                + "    else if (!r.browserLaunched) { steps.shift()(); } } };\n"
                + "</script></body></html>");
    }

    private void verify(HttpExchange exchange) throws IOException {
        if (!authorised(exchange)) return;
        if (failures.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
            send(exchange, 500, "text/plain", "verification failed");
            return;
        }
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject answer = new JSONObject()
                    .put("status", verdict)
                    .put("transactionId", new JSONObject(body).optString("transactionId"))
                    .put("details", new JSONObject().put("docType", docType).put("kycMode", kycMode));
            send(exchange, 200, "application/json", answer.toString());
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", e.getMessage());
        }
    }

    private boolean authorised(HttpExchange exchange) throws IOException {
        if (accessToken.equals(exchange.getRequestHeaders().getFirst("accessToken"))) return true;
        send(exchange, 401, "text/plain", "bad access token");
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
