// Shared HTTP and JSON plumbing for the server stand-ins in this package (AccountServer,
// ReceiptServer, NotifyServer, DataCenterServer). It stands in for no server itself: it starts a
// JDK HttpServer on 127.0.0.1 with a free port, reads a request leniently (query, form-encoded,
// JSON or multipart body; field names matched whatever their case or underscores) and writes JSON
// answers with Gson.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

final class StandInHttp {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The date format the app parses (AccountInfoViewModel.parseDatetime, SimpleProduct). */
    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private StandInHttp() {
    }

    /** A running server: the JDK server, its executor and its base URL (no trailing slash). */
    static final class Running {
        final HttpServer server;
        final ExecutorService executor;
        final String baseUrl;

        Running(HttpServer server, ExecutorService executor) {
            this.server = server;
            this.executor = executor;
            this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }

        void stop() {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    /** Starts a server on 127.0.0.1 with a free port; every request goes to handler. */
    static Running start(String name, Function<Req, Reply> handler) {
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", exchange -> {
                Reply reply;
                try {
                    reply = handler.apply(Req.read(exchange));
                } catch (RuntimeException e) {
                    reply = Reply.json(500, map("code", 500, "message", String.valueOf(e)));
                }
                reply.send(exchange);
            });
            server.start();
            return new Running(server, executor);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start " + name, e);
        }
    }

    /** One answer: a status and either a JSON value or raw bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(int status, String contentType, byte[] body) {
            return new Reply(status, contentType, body);
        }

        void send(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) out.write(body);
            }
            exchange.close();
        }
    }

    /** One request, read once. Field lookups ignore case, '_' and '-' ("display_name" = "displayName"). */
    static final class Req {
        final String method;
        final String path;
        final String contentType;
        final byte[] body;
        final String authorization;
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final Map<String, Part> parts = new LinkedHashMap<>();

        private Req(String method, String path, String contentType, byte[] body, String authorization) {
            this.method = method;
            this.path = path;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
            this.authorization = authorization;
        }

        static Req read(HttpExchange exchange) throws IOException {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = readAll(in);
            }
            String path = exchange.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req req = new Req(exchange.getRequestMethod().toUpperCase(Locale.ROOT), path,
                    exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            req.parseForm(exchange.getRequestURI().getRawQuery());
            req.parseBody();
            return req;
        }

        private void parseBody() {
            if (body.length == 0) return;
            String type = contentType.toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                parseMultipart();
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    addJson(JsonParser.parseString(text).getAsJsonObject(), true);
                    return;
                } catch (RuntimeException ignored) {
                    // not JSON after all: try it as a form
                }
            }
            if (type.contains("x-www-form-urlencoded") || text.contains("=")) parseForm(text);
        }

        private void addJson(JsonObject object, boolean override) {
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) continue;
                if (v.isJsonObject()) {
                    addJson(v.getAsJsonObject(), false); // {"member": {"email": ...}}: inner keys count too
                } else if (v.isJsonPrimitive()) {
                    put(e.getKey(), v.getAsString(), override);
                } else {
                    put(e.getKey(), v.toString(), override);
                }
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                put(key, value, true);
                int open = key.lastIndexOf('[');
                if (open >= 0 && key.endsWith("]")) { // member[email] also answers to "email"
                    put(key.substring(open + 1, key.length() - 1), value, false);
                }
            }
        }

        private void parseMultipart() {
            String boundary = null;
            for (String piece : contentType.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = p.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) return;
            // ISO-8859-1 maps bytes to chars one to one, so indexes carry over to the bytes.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int pos = all.indexOf(delimiter);
            while (pos >= 0) {
                int start = pos + delimiter.length();
                if (all.startsWith("--", start)) break;
                int headerEnd = all.indexOf("\r\n\r\n", start);
                int next = all.indexOf("\r\n" + delimiter, start);
                if (headerEnd < 0 || next < 0 || headerEnd > next) break;
                String headers = all.substring(start, headerEnd);
                byte[] content = all.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                String partType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        partType = line.substring("content-type:".length()).trim();
                    }
                }
                if (name != null) {
                    Part part = new Part(name, filename, partType, content);
                    parts.put(normalize(name), part);
                    if (filename == null) put(name, new String(content, StandardCharsets.UTF_8), true);
                }
                pos = next + 2;
            }
        }

        private static String headerParam(String headers, String param) {
            String lower = headers.toLowerCase(Locale.ROOT);
            int i = lower.indexOf("; " + param + "=\"");
            if (i < 0) return null;
            int from = i + param.length() + 4;
            int to = headers.indexOf('"', from);
            return to < 0 ? null : headers.substring(from, to);
        }

        private void put(String key, String value, boolean override) {
            String k = normalize(key);
            if (override || !fields.containsKey(k)) fields.put(k, value);
        }

        /** The first non-empty value among the given field names, or null. */
        String field(String... names) {
            for (String name : names) {
                String v = fields.get(normalize(name));
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return null;
        }

        /** A multipart file part by name, or the first part with a file name when name is absent. */
        Part part(String name) {
            Part p = parts.get(normalize(name));
            if (p != null) return p;
            for (Part any : parts.values()) if (any.filename != null) return any;
            return null;
        }

        /** The bearer token from the Authorization header (with or without "Bearer "), else access_token. */
        String bearer() {
            String h = authorization;
            if (h != null && !h.trim().isEmpty()) {
                h = h.trim();
                if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
                if (!h.isEmpty() && !"null".equals(h)) return h;
            }
            return field("access_token");
        }
    }

    /** One file part of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }
    }

    static String normalize(String key) {
        return key.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static <T> List<T> list(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        for (T t : items) out.add(t);
        return out;
    }

    /** A random opaque token: 32 bytes as hex. */
    static String randomToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Epoch seconds as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC. */
    static String isoDate(long epochSeconds) {
        return ISO_MILLIS.format(Instant.ofEpochSecond(epochSeconds));
    }
}
