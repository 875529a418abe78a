// Stand-in for the app's servers (api, pay, web, cdn, h5, open-api and account hosts, all one
// HTTP server on 127.0.0.1) and, through ImServer, for its IM server. In memory only.
//
// How a part adds endpoints: write one class in this package named in PARTS (StartEndpoints,
// LiveEndpoints, SocialEndpoints, WalletEndpoints) that implements StubServer.Part; its
// register(server) calls server.on("/path/of/HttpUrls.html", request -> Reply...) for each
// endpoint (or on(path, param, value, endpoint) where one path serves several keys). Replies are
// JSON objects the app's beans parse: Reply.ok().put("field", value), Reply.code(-1, "why").
// request.account() is the logged-in caller (uid + token); server.onUser(path, (request, me) -> ...)
// registers an endpoint that answers authFail without one. server.store holds the accounts and
// server.im pushes IM messages to users. A request whose cert (the app's signature) doesn't
// match is refused, as the real server does.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ixnetor.community.util.ObfuseTableBase64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** One class per part; a part whose class isn't there yet is skipped. */
    private static final String[] PARTS = {
            "com.ixnetor.stubserver.StartEndpoints",
            "com.ixnetor.stubserver.LiveEndpoints",
            "com.ixnetor.stubserver.SocialEndpoints",
            "com.ixnetor.stubserver.WalletEndpoints",
            "com.ixnetor.stubserver.FixedPages",
    };

    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    /** An endpoint for the logged-in user. */
    public interface UserEndpoint {
        Reply handle(Request request, Store.Account me) throws Exception;
    }

    public interface Part {
        void register(StubServer server);
    }

    private static class Route {
        final String param;
        final String value;
        final Endpoint endpoint;

        Route(String param, String value, Endpoint endpoint) {
            this.param = param;
            this.value = value;
            this.endpoint = endpoint;
        }
    }

    public final Store store = new Store();
    public final ImServer im;
    private final Map<String, List<Route>> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Part> parts = new LinkedHashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        im = new ImServer(store);
        for (String name : PARTS) {
            try {
                Part part = (Part) Class.forName(name).newInstance();
                parts.put(part.getClass(), part);
                part.register(this);
            } catch (ClassNotFoundException e) {
                // that part has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    /** Starts the HTTP server on a free port of 127.0.0.1, and the IM server. */
    public static StubServer start() throws IOException, InterruptedException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException, InterruptedException {
        StubServer server = new StubServer(port);
        server.im.start();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        im.stop();
    }

    /** The endpoints of one part, e.g. part(StartEndpoints.class), for what it lets callers set. */
    public <T extends Part> T part(Class<T> type) {
        return type.cast(parts.get(type));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the host of every server kind. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * The app's stored host setting (HostManager key sp_server_last_key_02): every host of the
     * entry points here. The server list (URL_UPDATE_SERVER) names the same entry first.
     */
    public JsonObject serverEntity() {
        JsonObject server = new JsonObject();
        for (String host : new String[]{"api", "cdn", "pay", "web", "openapi", "lvdou", "h5"}) {
            server.addProperty(host, baseUrl());
        }
        return server;
    }

    public void on(String path, Endpoint endpoint) {
        on(path, null, null, endpoint);
    }

    /** Without a session the reply is authFail. */
    public void onUser(String path, UserEndpoint endpoint) {
        on(path, request -> {
            Store.Account me = request.account();
            return me == null ? Reply.authFail() : endpoint.handle(request, me);
        });
    }

    /** For a path that serves several requests told apart by one parameter (e.g. key=...). */
    public void on(String path, String param, String value, Endpoint endpoint) {
        List<Route> list = routes.get(path);
        if (list == null) {
            list = new ArrayList<>();
            routes.put(path, list);
        }
        list.add(param == null ? list.size() : 0, new Route(param, value, endpoint));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange, this);
            if (request.param("cert") != null && !request.certIsValid()) {
                System.out.println("StubServer: refused " + request.path + ": cert doesn't match");
                byte[] body = Reply.code(-1, "非法请求").body();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                return;
            }
            Endpoint endpoint = find(request);
            if (endpoint == null) {
                System.out.println("StubServer: no endpoint " + request.method + " " + request.path);
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Reply reply = endpoint.handle(request);
            byte[] body = reply.body();
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Endpoint find(Request request) {
        List<Route> list = routes.get(request.path);
        if (list == null) {
            return null;
        }
        for (Route route : list) {
            if (route.param == null || route.value.equals(request.param(route.param))) {
                return route.endpoint;
            }
        }
        return null;
    }

    /** A request as the app sends it: form fields (or query), and the files of a multipart upload. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        private final StubServer server;

        private Request(String method, String path, StubServer server) {
            this.method = method;
            this.path = path;
            this.server = server;
        }

        static Request read(HttpExchange exchange, StubServer server) throws IOException {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), server);
            request.parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                request.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                request.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            return request;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        /**
         * The app signs its requests: cert is the MD5 (hex) of cid, driverid, "android" and
         * appversion, in ObfuseTableBase64.
         */
        boolean certIsValid() {
            try {
                String signed = param("cid") + param("driverid") + "android" + param("appversion");
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
                    md5.append(String.format("%02x", b));
                }
                return md5.toString().equals(ObfuseTableBase64.doDecode(param("cert")));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The caller, when the uid and token it sent belong to a logged-in account. */
        public Store.Account account() {
            return server.store.byToken(param("uid"), param("token"));
        }

        private void parseForm(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = headerValue(headers, "name");
                if (name == null) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headerValue(headers, "filename") != null) {
                    files.put(name, bytes);
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String headerValue(String headers, String name) {
            int at = headers.indexOf(" " + name + "=\"");
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * A reply. JSON replies have the app's envelope: code (1 success, -2 success without data),
     * msg, and the fields of the bean beside them. They go out the way the app reads them back:
     * string values URL-encoded (the app URL-decodes the body), the whole text in
     * ObfuseTableBase64.
     */
    public static class Reply {
        private final JsonObject json;
        private byte[] raw;
        private String contentType = "text/plain; charset=utf-8";
        private boolean urlEncodeValues = true;
        private boolean encrypted = true;

        private Reply(JsonObject json) {
            this.json = json;
        }

        public static Reply ok() {
            return code(1, "");
        }

        public static Reply code(int code, String msg) {
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            json.addProperty("msg", msg);
            return new Reply(json);
        }

        /** The caller isn't logged in (no or a stale token). */
        public static Reply authFail() {
            return code(-25, "登录已失效，请重新登录");
        }

        public static Reply html(String html) {
            Reply reply = new Reply(null);
            reply.raw = html.getBytes(StandardCharsets.UTF_8);
            reply.contentType = "text/html; charset=utf-8";
            return reply;
        }

        public static Reply bytes(byte[] bytes, String contentType) {
            Reply reply = new Reply(null);
            reply.raw = bytes;
            reply.contentType = contentType;
            return reply;
        }

        /** A small picture of one colour (PNG, made here), for the pictures the servers hold no file of. */
        public static Reply png(int width, int height, int rgb) throws IOException {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return bytes(png.toByteArray(), "image/png");
        }

        /** Adds a field; beans, lists and maps become JSON as Gson writes them. */
        public Reply put(String key, Object value) {
            json.add(key, Store.GSON.toJsonTree(value));
            return this;
        }

        public JsonObject json() {
            return json;
        }

        /** For requests the app sends with urlCode false: values go out as they are. */
        public Reply plainValues() {
            urlEncodeValues = false;
            return this;
        }

        /** For requests the app sends with serverEncrypted false. */
        public Reply notEncrypted() {
            encrypted = false;
            return this;
        }

        byte[] body() throws UnsupportedEncodingException {
            if (raw != null) {
                return raw;
            }
            StringBuilder text = new StringBuilder();
            write(json, text);
            String body = encrypted ? ObfuseTableBase64.encode(text.toString()) : text.toString();
            return body.getBytes(StandardCharsets.UTF_8);
        }

        private void write(JsonElement element, StringBuilder out) throws UnsupportedEncodingException {
            if (element.isJsonObject()) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    out.append(new JsonPrimitive(entry.getKey())).append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (element.isJsonArray()) {
                out.append('[');
                JsonArray array = element.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    if (i > 0) out.append(',');
                    write(array.get(i), out);
                }
                out.append(']');
            } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && urlEncodeValues) {
                // JSON-escape first, so the text is still JSON once the app has URL-decoded it
                String escaped = element.toString();
                out.append('"').append(URLEncoder.encode(escaped.substring(1, escaped.length() - 1), "UTF-8")).append('"');
            } else {
                out.append(element);
            }
        }
    }
}
