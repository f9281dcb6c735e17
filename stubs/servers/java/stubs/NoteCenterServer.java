// Stand-in for the note-center REST API, the app's own backend (NoteCenterApiHolder and the Retrofit
// services under service/notecenter: api/v1/notes, api/v1/cards, api/v1/member, api/v1/attachment and
// the "source" endpoints api/v1/source/podcasts|episodes|videos|channels). It is a small working
// replacement: it keeps each bearer token's notes, cards, tags and recent watch log in memory, pages,
// filters and searches them, shares notes (a link to its own /share/<id> page), and serves the podcast /
// episode / YouTube channel / video "source" endpoints from the catalog file stubs/catalog.json on the
// classpath, searched by keyword and paged. Tests start it with NoteCenterServer.start(); it listens on
// 127.0.0.1 with a free port and sets the system property stub.notecenter.url to its base URL.
// Only the JDK HTTP server and Gson are used.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class NoteCenterServer {

    /** System property that points the app's NoteCenterApiHolder at this server. */
    public static final String URL_PROPERTY = "stub.notecenter.url";
    /** Classpath resource of the source catalog. */
    public static final String CATALOG_RESOURCE = "stubs/catalog.json";

    // Page sizes (the app's NOTE_SEARCH_MAX_RESULT / CARD_SEARCH_MAX_RESULT and PagingConfig sizes).
    public static final int NOTE_PAGE_SIZE = 10;
    public static final int CARD_PAGE_SIZE = 10;
    public static final int BEST_PODCAST_PAGE_SIZE = 20;
    public static final int PODCAST_SEARCH_PAGE_SIZE = 10;
    public static final int EPISODE_SEARCH_PAGE_SIZE = 10;
    public static final int PODCAST_EPISODE_PAGE_SIZE = 10;
    public static final int VIDEO_PAGE_SIZE = 50;
    public static final int CHANNEL_SEARCH_PAGE_SIZE = 5;
    public static final int CHANNEL_VIDEO_PAGE_SIZE = 5;
    public static final int WATCH_LOG_SIZE = 10;
    private static final int CARDS_PREVIEW_SIZE = 3;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // Lenient request field names: each is also matched ignoring case, '_' and '-'.
    private static final String[] F_NOTE_TYPE = {"note_type", "media_type", "type"};
    private static final String[] F_SOURCE_ID = {"source_id", "media_src", "resource", "video_id", "episode_id", "media_id"};
    private static final String[] F_THUMBNAIL = {"thumbnail_url", "resized_media_src", "thumbnail", "thumb_url"};
    private static final String[] F_NOTE_TITLE = {"title", "new_file_name", "file_name", "name"};
    private static final String[] F_TAGS = {"tag_list", "media_tag_names", "category_ids", "tags", "tag_names", "tag", "labels"};
    private static final String[] F_SOURCE_INFO = {"source_info", "source"};
    private static final String[] F_AUTHOR = {"author", "channel_name", "channel_title", "publisher"};
    private static final String[] F_NOTE_ID = {"note_id", "project_id", "id"};
    private static final String[] F_CARD_TYPE = {"card_type", "pin_type", "type"};
    private static final String[] F_TIMESTAMP = {"timestamp", "pin_time", "time"};
    private static final String[] F_DESCRIPTION = {"description", "desc"};
    private static final String[] F_BODY = {"body", "content", "text"};
    private static final String[] F_KEYWORD = {"keyword", "q", "query", "search", "term"};
    private static final String[] F_PER_PAGE = {"per_page", "page_size", "limit", "count"};

    // ------------------------------------------------------------------ public model (snapshots)

    /** A note as stored; the test-only accessors hand out copies. */
    public static final class Note {
        public long id;
        public String uuid;
        public long memberId;
        public String noteType;
        public String title;
        public String sourceId;
        public String thumbnailUrl;
        public String sourceTitle;
        public String sourceAuthor;
        public List<String> tags = new ArrayList<>();
        public boolean favorite;
        public boolean shared;
        public String sharePlatform;
        public long createdAt;
        public long updatedAt;
        public Long visitedAt;
        public List<Card> cards = new ArrayList<>();

        Note copy() {
            Note n = new Note();
            n.id = id;
            n.uuid = uuid;
            n.memberId = memberId;
            n.noteType = noteType;
            n.title = title;
            n.sourceId = sourceId;
            n.thumbnailUrl = thumbnailUrl;
            n.sourceTitle = sourceTitle;
            n.sourceAuthor = sourceAuthor;
            n.tags = new ArrayList<>(tags);
            n.favorite = favorite;
            n.shared = shared;
            n.sharePlatform = sharePlatform;
            n.createdAt = createdAt;
            n.updatedAt = updatedAt;
            n.visitedAt = visitedAt;
            for (Card c : cards) n.cards.add(c.copy());
            return n;
        }

        @Override
        public String toString() {
            return "Note{id=" + id + ", title=" + title + ", type=" + noteType + ", source=" + sourceId
                    + ", tags=" + tags + ", cards=" + cards.size() + "}";
        }
    }

    /** A card as stored; position is its 1-based place in the note. */
    public static final class Card {
        public long id;
        public long noteId;
        public long memberId;
        public String cardType;
        public long timestamp;
        public String title;
        public String description;
        public String body;
        public String url;
        public boolean isTranscribed;
        public int position;
        public long createdAt;
        public long updatedAt;
        public Long visitedAt;

        Card copy() {
            Card c = new Card();
            c.id = id;
            c.noteId = noteId;
            c.memberId = memberId;
            c.cardType = cardType;
            c.timestamp = timestamp;
            c.title = title;
            c.description = description;
            c.body = body;
            c.url = url;
            c.isTranscribed = isTranscribed;
            c.position = position;
            c.createdAt = createdAt;
            c.updatedAt = updatedAt;
            c.visitedAt = visitedAt;
            return c;
        }

        @Override
        public String toString() {
            return "Card{id=" + id + ", note=" + noteId + ", type=" + cardType + ", t=" + timestamp
                    + ", title=" + title + "}";
        }
    }

    // ------------------------------------------------------------------ state

    private static final class User {
        final String key;
        final long memberId;
        final LinkedHashMap<Long, Note> notes = new LinkedHashMap<>();
        final LinkedList<JsonObject> podcastLog = new LinkedList<>();
        final LinkedList<JsonObject> channelLog = new LinkedList<>();
        final Map<Long, Mission> missionsByCard = new HashMap<>();
        String email;
        String name;
        int transcribeQuota = 3600;
        final long createdAt = System.currentTimeMillis();

        User(String key, long memberId) {
            this.key = key;
            this.memberId = memberId;
        }
    }

    private static final class Mission {
        final long id;
        final long cardId;
        final String startTime;
        final String endTime;
        int polls;

        Mission(long id, long cardId, String startTime, String endTime) {
            this.id = id;
            this.cardId = cardId;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    private final Object lock = new Object();
    private final Map<String, User> users = new HashMap<>();
    private final Set<String> revokedTokens = new HashSet<>();
    private final List<String> requestLog = new ArrayList<>();
    private Function<String, String> userResolver = token -> token;
    private long nextNoteId = 1;
    private long nextCardId = 1;
    private long nextMemberId = 1001;
    private long nextMissionId = 1;

    private final Catalog catalog;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    // ------------------------------------------------------------------ start / stop

    /** Starts a server on 127.0.0.1 (free port) with the classpath catalog and sets stub.notecenter.url. */
    public static NoteCenterServer start() {
        return start(CATALOG_RESOURCE);
    }

    public static NoteCenterServer start(String catalogResource) {
        try {
            NoteCenterServer s = new NoteCenterServer(Catalog.load(catalogResource));
            System.setProperty(URL_PROPERTY, s.baseUrl);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the note-center stand-in", e);
        }
    }

    private NoteCenterServer(Catalog catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "note-center-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server and clears stub.notecenter.url when it still points here. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:45678 */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ------------------------------------------------------------------ test-only access

    /** Maps a bearer token to the user it belongs to (default: the token itself is the user). */
    public void setUserResolver(Function<String, String> resolver) {
        synchronized (lock) {
            userResolver = resolver == null ? token -> token : resolver;
        }
    }

    /** Every later request with this token is answered 401 (drives the app's token refresh). */
    public void revokeToken(String token) {
        synchronized (lock) {
            revokedTokens.add(token);
        }
    }

    public void restoreToken(String token) {
        synchronized (lock) {
            revokedTokens.remove(token);
        }
    }

    /** Forgets all users, notes, cards and logs. */
    public void reset() {
        synchronized (lock) {
            users.clear();
            revokedTokens.clear();
            requestLog.clear();
        }
    }

    /** "METHOD /path?query" of every request received, oldest first. */
    public List<String> requests() {
        synchronized (lock) {
            return new ArrayList<>(requestLog);
        }
    }

    public void clearRequests() {
        synchronized (lock) {
            requestLog.clear();
        }
    }

    /** Copies of the token's notes (with their cards), newest first. */
    public List<Note> notesOf(String token) {
        synchronized (lock) {
            List<Note> out = new ArrayList<>();
            for (Note n : sortedNotes(userFor(token), false)) out.add(n.copy());
            return out;
        }
    }

    /** A copy of one of the token's notes, or null. */
    public Note noteOf(String token, long noteId) {
        synchronized (lock) {
            Note n = userFor(token).notes.get(noteId);
            return n == null ? null : n.copy();
        }
    }

    /** Copies of a note's cards in position order (empty when the note is not the token's). */
    public List<Card> cardsOf(String token, long noteId) {
        synchronized (lock) {
            Note n = userFor(token).notes.get(noteId);
            List<Card> out = new ArrayList<>();
            if (n != null) for (Card c : n.cards) out.add(c.copy());
            return out;
        }
    }

    /** The token's tags as member/tag_list answers them. */
    public List<String> tagsOf(String token) {
        synchronized (lock) {
            return tags(userFor(token), null);
        }
    }

    /** Ids in the token's recent watch log ("podcast" or "channel"; null: both), most recent first. */
    public List<String> recentWatchLogOf(String token, String sourceType) {
        synchronized (lock) {
            List<String> ids = new ArrayList<>();
            for (JsonObject o : watchLog(userFor(token), sourceType)) ids.add(o.get("id").getAsString());
            return ids;
        }
    }

    public long addNoteDirect(String token, String noteType, String title, String sourceId) {
        return addNoteDirect(token, noteType, title, sourceId, null, null);
    }

    /** Stores a note as if another client had made it; returns its id. */
    public long addNoteDirect(String token, String noteType, String title, String sourceId,
                              String thumbnailUrl, List<String> tags) {
        synchronized (lock) {
            User u = userFor(token);
            Note n = newNote(u, noteType, title, sourceId, thumbnailUrl, null, null);
            if (tags != null) n.tags = cleanTags(tags);
            return n.id;
        }
    }

    /** Adds a card to one of the token's notes as if another client had made it; returns its id. */
    public long addCardDirect(String token, long noteId, String cardType, long timestamp, String title,
                              String description) {
        synchronized (lock) {
            User u = userFor(token);
            Note n = u.notes.get(noteId);
            if (n == null) throw new IllegalArgumentException("no note " + noteId + " for this token");
            return newCard(u, n, cardType, timestamp, title, description, "", null, null).id;
        }
    }

    public void setMemberInfo(String token, String email, String name) {
        synchronized (lock) {
            User u = userFor(token);
            u.email = email;
            u.name = name;
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String key;

        HttpError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    private static HttpError notFound(String what) {
        return new HttpError(404, "not_found", what + " not found");
    }

    private static HttpError badRequest(String message) {
        return new HttpError(400, "bad_request", message);
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement value) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req r = Req.read(exchange);
            synchronized (lock) {
                requestLog.add(r.method + " " + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery));
                reply = route(r);
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, o("data", null, "error_code", e.status, "error_key", e.key,
                    "error_message", e.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.json(500, o("data", null, "error_code", 500, "error_key", "internal_error",
                    "error_message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
        exchange.close();
    }

    /** One request: method, normalised path and its segments, and its fields (JSON > form > query). */
    private static final class Req {
        String method;
        String path;
        String rawQuery;
        List<String> seg = new ArrayList<>();
        String authorization;
        final Map<String, List<JsonElement>> fields = new LinkedHashMap<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getPath();
            if (p == null) p = "/";
            p = p.replaceAll("/{2,}", "/");
            if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            r.path = p;
            for (String s : p.split("/")) if (!s.isEmpty() && !s.equals(".")) r.seg.add(s);
            r.rawQuery = ex.getRequestURI().getRawQuery();
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = readAll(in);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // Precedence: JSON body, then form body, then query (the first value put wins).
            if (text.startsWith("{")) {
                try {
                    r.addJson(JsonParser.parseString(text).getAsJsonObject(), true);
                } catch (RuntimeException ignored) {
                    // not JSON: fall through to form parsing
                }
            }
            if (!text.isEmpty() && !text.startsWith("{") && (type.contains("x-www-form-urlencoded") || text.contains("="))) {
                r.addForm(text);
            }
            r.addForm(r.rawQuery);
            return r;
        }

        private void addJson(JsonObject obj, boolean topLevel) {
            // Top-level keys first, then nested objects' keys as fallbacks ({"metadata":{"platform":..}}).
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue() == null || e.getValue().isJsonNull()) continue;
                String k = norm(e.getKey());
                if (!fields.containsKey(k)) fields.put(k, single(e.getValue()));
            }
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue() != null && e.getValue().isJsonObject()) addJson(e.getValue().getAsJsonObject(), false);
            }
        }

        private void addForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            Map<String, List<JsonElement>> here = new LinkedHashMap<>();
            Map<String, List<JsonElement>> inner = new LinkedHashMap<>();
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
                here.computeIfAbsent(norm(key), k -> new ArrayList<>()).add(new JsonPrimitive(value));
                int open = key.lastIndexOf('[');
                if (open > 0 && key.endsWith("]")) { // source_info[title] also answers to "title"
                    inner.computeIfAbsent(norm(key.substring(open + 1, key.length() - 1)), k -> new ArrayList<>())
                            .add(new JsonPrimitive(value));
                }
            }
            for (Map.Entry<String, List<JsonElement>> e : here.entrySet()) fields.putIfAbsent(e.getKey(), e.getValue());
            for (Map.Entry<String, List<JsonElement>> e : inner.entrySet()) fields.putIfAbsent(e.getKey(), e.getValue());
        }

        private static List<JsonElement> single(JsonElement e) {
            List<JsonElement> l = new ArrayList<>();
            l.add(e);
            return l;
        }

        /** The first present value among the names: one element, or a JSON array for repeated form keys. */
        JsonElement el(String... names) {
            for (String n : names) {
                List<JsonElement> v = fields.get(norm(n));
                if (v == null || v.isEmpty()) continue;
                if (v.size() == 1) return v.get(0);
                JsonArray a = new JsonArray();
                for (JsonElement x : v) a.add(x);
                return a;
            }
            return null;
        }

        boolean has(String... names) {
            return el(names) != null;
        }

        String str(String... names) {
            for (String n : names) {
                JsonElement e = el(n);
                if (e == null) continue;
                if (e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
                if (e.isJsonPrimitive()) return e.getAsString();
            }
            return null;
        }

        Long lng(String... names) {
            String s = str(names);
            if (s == null || s.trim().isEmpty()) return null;
            try {
                return Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(s.trim());
                } catch (NumberFormatException e2) {
                    throw badRequest("not a number: " + s);
                }
            }
        }

        Boolean bool(String... names) {
            String s = str(names);
            if (s == null) return null;
            s = s.trim().toLowerCase(Locale.ROOT);
            if (s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on")) return true;
            if (s.equals("false") || s.equals("0") || s.equals("no") || s.equals("off")) return false;
            return null;
        }

        /** A list of strings from a JSON array, repeated keys, or a comma-separated value; null when absent. */
        List<String> strList(String... names) {
            JsonElement e = el(names);
            if (e == null) return null;
            List<String> out = new ArrayList<>();
            if (e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                if (s.startsWith("[")) {
                    try {
                        e = JsonParser.parseString(s);
                    } catch (RuntimeException ignored) {
                        // keep it as text
                    }
                }
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x != null && x.isJsonPrimitive()) addSplit(out, x.getAsString(), e.getAsJsonArray().size() == 1);
                }
            } else if (e.isJsonPrimitive()) {
                addSplit(out, e.getAsString(), true);
            }
            return out;
        }

        private static void addSplit(List<String> out, String s, boolean split) {
            if (split && s.contains(",")) {
                for (String p : s.split(",")) out.add(p);
            } else {
                out.add(s);
            }
        }

        List<Long> lngList(String... names) {
            List<String> l = strList(names);
            if (l == null) return null;
            List<Long> out = new ArrayList<>();
            for (String s : l) {
                if (s.trim().isEmpty()) continue;
                try {
                    out.add((long) Double.parseDouble(s.trim()));
                } catch (NumberFormatException e) {
                    throw badRequest("not a number: " + s);
                }
            }
            return out;
        }

        JsonObject obj(String... names) {
            for (String n : names) {
                JsonElement e = el(n);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            }
            return null;
        }

        /** The bearer token, or null ("Bearer null" counts as none). */
        String bearer() {
            String h = authorization;
            if (h == null) return null;
            h = h.trim();
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
            if (h.isEmpty() || h.equals("null") || h.equals("undefined")) return null;
            return h;
        }

        boolean is(String... methods) {
            for (String m : methods) if (m.equals(method)) return true;
            return false;
        }
    }

    private static String norm(String key) {
        return key.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An ordered JSON object from key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    private static Reply ok(JsonElement data) {
        return Reply.json(200, data);
    }

    private static Reply okData(Object data) {
        return Reply.json(200, o("data", data));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long idOf(String s, String what) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw notFound(what + " " + s);
        }
    }

    private static boolean isNumber(String s) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
        return true;
    }

    private static HttpError methodNotAllowed(Req r) {
        return new HttpError(405, "method_not_allowed", r.method + " " + r.path + " is not supported");
    }

    // ------------------------------------------------------------------ routing

    private Reply route(Req r) {
        List<String> seg = r.seg;
        if (seg.isEmpty()) return ok(o("service", "note-center stand-in", "base_url", baseUrl));
        if (seg.get(0).equals("share") && seg.size() == 2) return sharePage(seg.get(1));
        if (seg.get(0).equals("audio") && seg.size() == 2) return audio(seg.get(1));
        if (seg.size() < 3 || !seg.get(0).equals("api") || !seg.get(1).equals("v1")) throw notFound("path " + r.path);
        String area = seg.get(2);
        List<String> rest = seg.subList(3, seg.size());
        if (area.equals("notes") && rest.size() == 2 && rest.get(0).equals("preview") && r.is("GET")) {
            return okData(previewNote(r, rest.get(1)));
        }
        User u = authenticate(r);
        switch (area) {
            case "notes":
                return notes(r, u, rest);
            case "cards":
                return cards(r, u, rest);
            case "member":
                return member(r, u, rest);
            case "attachment":
            case "attachments":
                return attachment(r, u, rest);
            case "source":
                return source(r, u, rest);
            default:
                throw notFound("path " + r.path);
        }
    }

    private User authenticate(Req r) {
        String token = r.bearer();
        if (token == null) throw new HttpError(401, "unauthorized", "missing bearer token");
        if (revokedTokens.contains(token)) throw new HttpError(401, "token_expired", "the access token is no longer valid");
        return userFor(token);
    }

    private User userFor(String token) {
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("empty token");
        String key = userResolver.apply(token);
        if (key == null || key.isEmpty()) key = token;
        User u = users.get(key);
        if (u == null) {
            u = new User(key, nextMemberId++);
            users.put(key, u);
        }
        return u;
    }

    // ------------------------------------------------------------------ notes

    private Reply notes(Req r, User u, List<String> s) {
        if (s.isEmpty()) {
            if (r.is("GET")) return okData(listNotes(r, u, false));
            if (r.is("POST")) return okData(noteJson(createNote(r, u), false));
            throw methodNotAllowed(r);
        }
        String first = s.get(0);
        if (s.size() == 1 && first.equals("search")) {
            if (r.is("GET", "POST")) return okData(listNotes(r, u, true));
            throw methodNotAllowed(r);
        }
        if (s.size() == 1 && first.equals("share")) {
            if (r.is("POST", "PUT")) return okData(share(r, u));
            throw methodNotAllowed(r);
        }
        if (!isNumber(first)) throw notFound("path " + r.path);
        Note n = ownNote(u, idOf(first, "note"));
        if (s.size() == 1) {
            if (r.is("GET")) {
                n.visitedAt = now();
                return okData(noteJson(n, true));
            }
            if (r.is("PUT", "PATCH")) return okData(noteJson(updateNote(r, n), false));
            if (r.is("DELETE")) {
                u.notes.remove(n.id);
                u.missionsByCard.keySet().removeIf(cardId -> findCardIn(n, cardId) != null);
                return okData(o("id", n.id, "deleted", true));
            }
            throw methodNotAllowed(r);
        }
        if (s.size() == 2 && s.get(1).equals("favorite")) {
            if (!r.is("POST", "PUT", "PATCH")) throw methodNotAllowed(r);
            Boolean set = r.bool("favorite", "is_favorite");
            n.favorite = set != null ? set : !n.favorite;
            n.updatedAt = now();
            return okData(noteJson(n, false));
        }
        if (s.size() == 2 && s.get(1).equals("cards") && r.is("GET")) {
            return okData(o("note_id", n.id, "cards", cardsJson(n.cards, null)));
        }
        throw notFound("path " + r.path);
    }

    private Note ownNote(User u, long id) {
        Note n = u.notes.get(id);
        if (n == null) throw notFound("note " + id);
        return n;
    }

    private Note createNote(Req r, User u) {
        String sourceId = r.str(F_SOURCE_ID);
        String noteType = r.str(F_NOTE_TYPE);
        JsonObject info = r.obj(F_SOURCE_INFO);
        String sourceTitle = info == null ? null : firstString(info, "title", "name");
        String author = info == null ? null : firstString(info, "author", "channel_name", "channelName", "channel_title",
                "channelTitle", "publisher");
        if (author == null) author = r.str(F_AUTHOR);
        String title = r.str(F_NOTE_TITLE);
        Note n = newNote(u, noteType, title, sourceId, r.str(F_THUMBNAIL), sourceTitle, author);
        List<String> tags = r.strList(F_TAGS);
        if (tags != null) n.tags = cleanTags(tags);
        Boolean fav = r.bool("favorite", "is_favorite");
        if (fav != null) n.favorite = fav;
        return n;
    }

    private static String firstString(JsonObject obj, String... names) {
        for (String name : names) {
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (norm(e.getKey()).equals(norm(name)) && e.getValue() != null && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
        }
        return null;
    }

    /** Creates and stores a note; missing fields are filled from the catalog source when it is known. */
    private Note newNote(User u, String noteType, String title, String sourceId, String thumbnailUrl,
                         String sourceTitle, String sourceAuthor) {
        Catalog.Episode ep = sourceId == null ? null : catalog.episodeById.get(sourceId);
        Catalog.Video video = sourceId == null ? null : catalog.videoById.get(sourceId);
        if (noteType == null || noteType.trim().isEmpty()) {
            noteType = video != null ? "youtube" : "podcast";
        }
        noteType = noteType.trim().toLowerCase(Locale.ROOT);
        String catalogTitle = ep != null ? ep.title : video != null ? video.title : null;
        String catalogAuthor = ep != null ? ep.show.title : video != null ? video.channel.title : null;
        String catalogThumb = ep != null ? ep.thumbnail : video != null ? video.thumbnail : null;
        Note n = new Note();
        n.id = nextNoteId++;
        n.uuid = UUID.randomUUID().toString();
        n.memberId = u.memberId;
        n.noteType = noteType;
        n.sourceId = sourceId;
        n.title = title != null && !title.trim().isEmpty() ? title
                : sourceTitle != null ? sourceTitle : catalogTitle != null ? catalogTitle : "Untitled note";
        n.thumbnailUrl = thumbnailUrl != null ? thumbnailUrl : catalogThumb != null ? catalogThumb : "";
        n.sourceTitle = sourceTitle != null ? sourceTitle : catalogTitle;
        n.sourceAuthor = sourceAuthor != null ? sourceAuthor : catalogAuthor;
        n.createdAt = now();
        n.updatedAt = n.createdAt;
        n.visitedAt = n.createdAt;
        u.notes.put(n.id, n);
        if (ep != null) logPodcast(u, ep.show);
        if (video != null) logChannel(u, video.channel);
        return n;
    }

    private Note updateNote(Req r, Note n) {
        String title = r.str(F_NOTE_TITLE);
        if (title != null && !title.trim().isEmpty()) n.title = title;
        String type = r.str(F_NOTE_TYPE);
        if (type != null && !type.trim().isEmpty()) n.noteType = type.trim().toLowerCase(Locale.ROOT);
        String sourceId = r.str(F_SOURCE_ID);
        if (sourceId != null && !sourceId.isEmpty()) n.sourceId = sourceId;
        String thumb = r.str(F_THUMBNAIL);
        if (thumb != null) n.thumbnailUrl = thumb;
        List<String> tags = r.strList(F_TAGS);
        if (tags != null) n.tags = cleanTags(tags);
        Boolean fav = r.bool("favorite", "is_favorite");
        if (fav != null) n.favorite = fav;
        JsonObject info = r.obj(F_SOURCE_INFO);
        if (info != null) {
            String st = firstString(info, "title", "name");
            String sa = firstString(info, "author", "channel_name", "channel_title", "publisher");
            if (st != null) n.sourceTitle = st;
            if (sa != null) n.sourceAuthor = sa;
        }
        n.updatedAt = now();
        return n;
    }

    private static List<String> cleanTags(List<String> tags) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String t : tags) {
            if (t == null) continue;
            String s = t.trim();
            if (!s.isEmpty()) set.add(s);
        }
        return new ArrayList<>(set);
    }

    private List<Note> sortedNotes(User u, boolean byRecentVisit) {
        List<Note> list = new ArrayList<>(u.notes.values());
        Comparator<Note> newest = Comparator.comparingLong((Note n) -> n.id).reversed();
        if (byRecentVisit) {
            list.sort(Comparator.comparingLong((Note n) -> n.visitedAt == null ? 0L : n.visitedAt).reversed()
                    .thenComparing(newest));
        } else {
            list.sort(newest);
        }
        return list;
    }

    /**
     * GET notes (page) and GET notes/search (favorite, recent, note_type, page). Both also take
     * keyword (title substring, any case), tag / tags / tag_list (all must match) and per_page.
     */
    private JsonObject listNotes(Req r, User u, boolean search) {
        Boolean favorite = r.bool("favorite", "is_favorite");
        Boolean recent = r.bool("recent", "is_recent");
        String type = r.str(F_NOTE_TYPE);
        String keyword = r.str(F_KEYWORD);
        List<String> tags = r.strList(F_TAGS);
        List<Note> all = sortedNotes(u, Boolean.TRUE.equals(recent));
        List<Note> matched = new ArrayList<>();
        for (Note n : all) {
            if (Boolean.TRUE.equals(favorite) && !n.favorite) continue;
            if (type != null && !type.trim().isEmpty() && !type.trim().equalsIgnoreCase(n.noteType)) continue;
            if (keyword != null && !keyword.trim().isEmpty() && !containsIgnoreCase(n.title, keyword.trim())) continue;
            if (tags != null && !hasAllTags(n, cleanTags(tags))) continue;
            matched.add(n);
        }
        Page<Note> page = page(matched, r, NOTE_PAGE_SIZE);
        List<JsonElement> items = new ArrayList<>();
        for (Note n : page.items) items.add(noteJson(n, false));
        return o("current_page", page.page, "total_page", page.totalPages, "total_count", page.total,
                "per_page", page.perPage, "next_page", page.page < page.totalPages ? page.page + 1 : null,
                "notes", items);
    }

    private static boolean hasAllTags(Note n, List<String> wanted) {
        for (String w : wanted) {
            boolean found = false;
            for (String t : n.tags) if (t.equalsIgnoreCase(w)) found = true;
            if (!found) return false;
        }
        return true;
    }

    private static final class Page<T> {
        int page;
        int perPage;
        int total;
        int totalPages;
        List<T> items;
    }

    /** page is 1-based; total_page is at least 1, so an empty list reads as page 1 of 1. */
    private static <T> Page<T> page(List<T> all, Req r, int defaultSize) {
        Long p = r.lng("page", "current_page");
        Long size = r.lng(F_PER_PAGE);
        Page<T> pg = new Page<>();
        pg.page = p == null || p < 1 ? 1 : (int) Math.min(p, Integer.MAX_VALUE);
        pg.perPage = size == null || size < 1 ? defaultSize : (int) Math.min(size, 100);
        pg.total = all.size();
        pg.totalPages = Math.max(1, (pg.total + pg.perPage - 1) / pg.perPage);
        long from = (long) (pg.page - 1) * pg.perPage;
        pg.items = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pg.perPage)));
        return pg;
    }

    private JsonObject noteJson(Note n, boolean withCards) {
        List<JsonElement> preview = new ArrayList<>();
        for (int i = 0; i < n.cards.size() && i < CARDS_PREVIEW_SIZE; i++) {
            Card c = n.cards.get(i);
            preview.add(o("id", c.id, "card_type", c.cardType, "title", c.title, "description", c.description,
                    "timestamp", c.timestamp));
        }
        JsonObject o = o(
                "id", n.id,
                "uuid", n.uuid,
                "member_id", n.memberId,
                "note_type", n.noteType,
                "title", n.title,
                "source_id", n.sourceId,
                "thumbnail_url", n.thumbnailUrl,
                "source_info", o("title", n.sourceTitle, "author", n.sourceAuthor),
                "tag_list", n.tags,
                "favorite", n.favorite,
                "shared", n.shared,
                "cards_count", n.cards.size(),
                "cards_preview", preview,
                "created_at", n.createdAt,
                "updated_at", n.updatedAt,
                "visited_at", n.visitedAt);
        if (withCards) {
            o.add("cards", cardsJson(n.cards, null));
            o.addProperty("current_pin_number", n.cards.size());
        }
        return o;
    }

    private JsonObject share(Req r, User u) {
        Long id = r.lng(F_NOTE_ID);
        if (id == null) throw badRequest("id is required");
        Note n = ownNote(u, id);
        n.shared = true;
        String platform = r.str("platform");
        n.sharePlatform = platform;
        return o("share_link", baseUrl + "/share/" + n.id, "id", n.id, "uuid", n.uuid, "platform", platform);
    }

    /** notes/preview/{uuid}: the owner's note, or anyone's note once it has been shared. */
    private JsonObject previewNote(Req r, String uuid) {
        String token = r.bearer();
        User me = token != null && !revokedTokens.contains(token) ? userFor(token) : null;
        for (User u : users.values()) {
            for (Note n : u.notes.values()) {
                if (n.uuid.equals(uuid) || String.valueOf(n.id).equals(uuid)) {
                    if (u == me || n.shared) return noteJson(n, true);
                    throw notFound("note " + uuid);
                }
            }
        }
        throw notFound("note " + uuid);
    }

    private Reply sharePage(String idOrUuid) {
        for (User u : users.values()) {
            for (Note n : u.notes.values()) {
                if (!n.shared || !(String.valueOf(n.id).equals(idOrUuid) || n.uuid.equals(idOrUuid))) continue;
                StringBuilder sb = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>")
                        .append(html(n.title)).append("</title></head><body><h1>").append(html(n.title))
                        .append("</h1><p>").append(html(n.noteType)).append(" &middot; ")
                        .append(html(n.sourceTitle == null ? "" : n.sourceTitle))
                        .append(n.sourceAuthor == null ? "" : " &middot; " + html(n.sourceAuthor))
                        .append("</p><ul>");
                for (Card c : n.cards) {
                    sb.append("<li>[").append(c.timestamp).append(" ms] <b>").append(html(c.title)).append("</b> ")
                            .append(html(c.description)).append("</li>");
                }
                sb.append("</ul></body></html>");
                return new Reply(200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Reply(404, "text/html; charset=utf-8",
                "<!doctype html><html><body>Not shared.</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean containsIgnoreCase(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    // ------------------------------------------------------------------ cards

    private Reply cards(Req r, User u, List<String> s) {
        if (s.isEmpty()) {
            if (r.is("POST")) return okData(cardJson(createCard(r, u), null));
            if (r.is("GET")) {
                Long noteId = r.lng("note_id", "project_id");
                if (noteId == null) throw badRequest("note_id is required");
                Note n = ownNote(u, noteId);
                return okData(o("note_id", n.id, "cards", cardsJson(n.cards, null)));
            }
            throw methodNotAllowed(r);
        }
        String first = s.get(0);
        if (s.size() == 1 && first.equals("search")) {
            if (r.is("GET", "POST")) return okData(searchCards(r, u));
            throw methodNotAllowed(r);
        }
        if (s.size() == 1 && first.equals("mass_delete")) {
            if (r.is("DELETE", "POST")) return okData(massDelete(r, u));
            throw methodNotAllowed(r);
        }
        if (s.size() == 1 && first.equals("transcribe_stat")) {
            if (r.is("GET")) return transcribeStat(r, u);
            throw methodNotAllowed(r);
        }
        if (!isNumber(first)) throw notFound("path " + r.path);
        long cardId = idOf(first, "card");
        Note n = noteOfCard(u, cardId);
        Card c = findCardIn(n, cardId);
        if (s.size() == 1) {
            if (r.is("GET")) {
                c.visitedAt = now();
                JsonObject o = cardJson(c, null);
                if (Boolean.TRUE.equals(r.bool("upload_info"))) o.add("upload_info", uploadMission(u, c, "image"));
                return okData(o);
            }
            if (r.is("PUT", "PATCH")) return okData(cardJson(updateCard(r, n, c), null));
            if (r.is("DELETE")) {
                n.cards.remove(c);
                renumber(n);
                n.updatedAt = now();
                u.missionsByCard.remove(cardId);
                return okData(o("id", cardId, "deleted", true));
            }
            throw methodNotAllowed(r);
        }
        if (s.size() == 2 && s.get(1).equals("start_transcribe_mission")) {
            if (!r.is("POST", "PUT")) throw methodNotAllowed(r);
            Mission m = new Mission(nextMissionId++, cardId, r.str("start_time"), r.str("end_time"));
            u.missionsByCard.put(cardId, m);
            return okData(o("transcribe_quota", u.transcribeQuota, "transcribe_mission_id", m.id,
                    "card_id", cardId, "start_time", m.startTime, "end_time", m.endTime));
        }
        throw notFound("path " + r.path);
    }

    private Note noteOfCard(User u, long cardId) {
        for (Note n : u.notes.values()) if (findCardIn(n, cardId) != null) return n;
        throw notFound("card " + cardId);
    }

    private static Card findCardIn(Note n, long cardId) {
        for (Card c : n.cards) if (c.id == cardId) return c;
        return null;
    }

    private Card createCard(Req r, User u) {
        Long noteId = r.lng("note_id", "project_id");
        if (noteId == null) throw badRequest("note_id is required");
        Note n = ownNote(u, noteId);
        Long ts = r.lng(F_TIMESTAMP);
        return newCard(u, n, r.str(F_CARD_TYPE), ts == null ? 0L : ts, r.str("title"), r.str(F_DESCRIPTION),
                r.str(F_BODY), r.str("url"), r.lng("next_id"));
    }

    /**
     * Stores a card in the note: before next_id when that card is in the note, otherwise after the
     * last card whose timestamp is not later than its own (moment cards stay in time order).
     */
    private Card newCard(User u, Note n, String cardType, long timestamp, String title, String description,
                         String body, String url, Long nextId) {
        Card c = new Card();
        c.id = nextCardId++;
        c.noteId = n.id;
        c.memberId = u.memberId;
        c.cardType = cardType == null || cardType.trim().isEmpty() ? "text" : cardType.trim();
        c.timestamp = timestamp;
        c.title = title == null ? "" : title;
        c.description = description == null ? "" : description;
        c.body = body == null ? "" : body;
        c.url = url;
        c.createdAt = now();
        c.updatedAt = c.createdAt;
        place(n, c, nextId);
        n.updatedAt = c.createdAt;
        return c;
    }

    private static void place(Note n, Card c, Long nextId) {
        n.cards.remove(c);
        int at = -1;
        if (nextId != null) {
            for (int i = 0; i < n.cards.size(); i++) if (n.cards.get(i).id == nextId) at = i;
        }
        if (at < 0) {
            at = n.cards.size();
            for (int i = 0; i < n.cards.size(); i++) {
                if (n.cards.get(i).timestamp > c.timestamp) {
                    at = i;
                    break;
                }
            }
        }
        n.cards.add(at, c);
        renumber(n);
    }

    private static void renumber(Note n) {
        for (int i = 0; i < n.cards.size(); i++) n.cards.get(i).position = i + 1;
    }

    private Card updateCard(Req r, Note n, Card c) {
        String type = r.str(F_CARD_TYPE);
        if (type != null && !type.trim().isEmpty()) c.cardType = type.trim();
        Long ts = r.lng(F_TIMESTAMP);
        if (ts != null) c.timestamp = ts;
        String title = r.str("title");
        if (title != null) c.title = title;
        String desc = r.str(F_DESCRIPTION);
        if (desc != null) c.description = desc;
        String body = r.str(F_BODY);
        if (body != null) c.body = body;
        String url = r.str("url");
        if (url != null) c.url = url;
        Boolean tr = r.bool("is_transcribed", "transcribed");
        if (tr != null) c.isTranscribed = tr;
        Long nextId = r.lng("next_id");
        if (nextId != null) place(n, c, nextId);
        c.updatedAt = now();
        n.updatedAt = c.updatedAt;
        return c;
    }

    private JsonObject cardJson(Card c, Note withNote) {
        JsonObject o = o(
                "id", c.id,
                "note_id", c.noteId,
                "member_id", c.memberId,
                "card_type", c.cardType,
                "position", c.position,
                "timestamp", c.timestamp,
                "title", c.title,
                "description", c.description,
                "body", c.body,
                "url", c.url,
                "is_transcribed", c.isTranscribed,
                "created_at", c.createdAt,
                "updated_at", c.updatedAt,
                "visited_at", c.visitedAt);
        if (withNote != null) {
            o.addProperty("note_title", withNote.title);
            o.addProperty("note_type", withNote.noteType);
        }
        return o;
    }

    private JsonArray cardsJson(List<Card> cards, Note withNote) {
        JsonArray a = new JsonArray();
        for (Card c : cards) a.add(cardJson(c, withNote));
        return a;
    }

    /** cards/search: card_type, page, per_page, and keyword (title / description / body) and note_id filters. */
    private JsonObject searchCards(Req r, User u) {
        String type = r.str("card_type", "pin_type");
        String keyword = r.str(F_KEYWORD);
        Long noteId = r.lng("note_id", "project_id");
        List<Card> matched = new ArrayList<>();
        Map<Long, Note> noteOf = new HashMap<>();
        for (Note n : u.notes.values()) {
            if (noteId != null && n.id != noteId) continue;
            for (Card c : n.cards) {
                if (type != null && !type.trim().isEmpty() && !type.trim().equalsIgnoreCase(c.cardType)) continue;
                if (keyword != null && !keyword.trim().isEmpty()) {
                    String k = keyword.trim();
                    if (!containsIgnoreCase(c.title, k) && !containsIgnoreCase(c.description, k)
                            && !containsIgnoreCase(c.body, k)) continue;
                }
                matched.add(c);
                noteOf.put(c.id, n);
            }
        }
        matched.sort(Comparator.comparingLong((Card c) -> c.id).reversed());
        Page<Card> page = page(matched, r, CARD_PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (Card c : page.items) items.add(cardJson(c, noteOf.get(c.id)));
        return o("current_page", page.page, "total_page", page.totalPages, "total_count", page.total,
                "per_page", page.perPage, "next_page", page.page < page.totalPages ? page.page + 1 : null,
                "cards", items);
    }

    private JsonObject massDelete(Req r, User u) {
        List<Long> ids = r.lngList("card_ids", "ids", "card_id");
        Long noteId = r.lng("note_id", "project_id");
        if (noteId != null) ownNote(u, noteId);
        List<Long> deleted = new ArrayList<>();
        if (ids != null) {
            for (Note n : u.notes.values()) {
                if (noteId != null && n.id != noteId) continue;
                boolean changed = n.cards.removeIf(c -> {
                    if (!ids.contains(c.id)) return false;
                    deleted.add(c.id);
                    return true;
                });
                if (changed) {
                    renumber(n);
                    n.updatedAt = now();
                }
            }
        }
        for (Long id : deleted) u.missionsByCard.remove(id);
        return o("note_id", noteId, "deleted_ids", deleted);
    }

    /** transcribe_stat: no mission → 404; a mission answers "processing" once, then "success". */
    private Reply transcribeStat(Req r, User u) {
        Long missionId = r.lng("transcribe_mission_id", "mission_id");
        Long cardId = r.lng("card_id");
        Mission m = null;
        for (Mission x : u.missionsByCard.values()) {
            if ((missionId != null && x.id == missionId) || (missionId == null && cardId != null && x.cardId == cardId)) m = x;
        }
        if (m == null) throw new HttpError(404, "mission_not_found", "no transcribe mission for this card");
        m.polls++;
        String status = m.polls <= 1 ? "processing" : "success";
        if (status.equals("success")) {
            for (Note n : u.notes.values()) {
                Card c = findCardIn(n, m.cardId);
                if (c != null) c.isTranscribed = true;
            }
        }
        return ok(o("data", o("status", status, "transcribe_mission_id", m.id, "card_id", m.cardId),
                "error_code", null, "error_message", null, "error_key", null));
    }

    // ------------------------------------------------------------------ attachment

    private Reply attachment(Req r, User u, List<String> s) {
        if (s.size() != 1 || !r.is("GET", "POST")) throw notFound("path " + r.path);
        String what = s.get(0);
        if (!what.equals("upload_info") && !what.equals("transcribe_credentials")) throw notFound("path " + r.path);
        Long cardId = r.lng("card_id");
        if (cardId == null) throw badRequest("card_id is required");
        Card c = findCardIn(noteOfCard(u, cardId), cardId);
        String type = r.str("attachment_type");
        if (type == null || type.isEmpty()) type = what.equals("upload_info") ? "image" : "audio";
        return okData(uploadMission(u, c, type));
    }

    /** An upload target with stand-in temporary credentials (nothing is ever uploaded here). */
    private JsonObject uploadMission(User u, Card c, String attachmentType) {
        long missionId = nextMissionId++;
        String ext = attachmentType.toLowerCase(Locale.ROOT).contains("audio") ? "m4a" : "jpg";
        String expiration = java.time.Instant.ofEpochMilli(now() + 3_600_000L).toString();
        return o("mission_id", missionId,
                "attachment_type", attachmentType,
                "upload_info", o(
                        "bucket_name", "note-center-stand-in",
                        "object_key", "members/" + u.memberId + "/cards/" + c.id + "/" + missionId + "." + ext,
                        "credential", o(
                                "credentials", o(
                                        "access_key_id", "STANDIN" + missionId,
                                        "expiration", expiration,
                                        "secret_access_key", "stand-in-secret-" + missionId,
                                        "session_token", "stand-in-session-" + missionId),
                                "federated_user", o(
                                        "arn", "arn:stand-in:sts::0:federated-user/member-" + u.memberId,
                                        "federated_user_id", "0:member-" + u.memberId),
                                "packed_policy_size", 1)));
    }

    // ------------------------------------------------------------------ member

    private Reply member(Req r, User u, List<String> s) {
        if (s.size() != 1 || !r.is("GET")) throw notFound("path " + r.path);
        String type = r.str("note_type");
        switch (s.get(0)) {
            case "tag_list":
                return okData(tags(u, type));
            case "total_list": {
                int notes = 0;
                int cards = 0;
                for (Note n : u.notes.values()) {
                    if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(n.noteType)) continue;
                    notes++;
                    cards += n.cards.size();
                }
                return okData(o("notes", notes, "cards", cards, "tags", tags(u, type).size()));
            }
            case "recent_watch_log": {
                JsonArray a = new JsonArray();
                for (JsonObject x : watchLog(u, r.str("source_type"))) a.add(x.deepCopy());
                return okData(a);
            }
            case "info": {
                String created = java.time.Instant.ofEpochMilli(u.createdAt).toString();
                return okData(o("id", u.memberId, "kdan_id", u.memberId,
                        "email", u.email, "name", u.name,
                        "profile_data", o("lang", "en", "display_name", u.name,
                                "icon_info", o("icon_url", o("100", null, "280", null), "icon_default_id", "1")),
                        "created_at", created, "updated_at", created,
                        "transcribe_quota", u.transcribeQuota));
            }
            default:
                throw notFound("path " + r.path);
        }
    }

    /** The user's distinct tags (of notes of noteType when given), sorted ignoring case. */
    private List<String> tags(User u, String noteType) {
        Map<String, String> byLower = new HashMap<>();
        for (Note n : u.notes.values()) {
            if (noteType != null && !noteType.isEmpty() && !noteType.equalsIgnoreCase(n.noteType)) continue;
            for (String t : n.tags) byLower.putIfAbsent(t.toLowerCase(Locale.ROOT), t);
        }
        List<String> out = new ArrayList<>(byLower.values());
        out.sort(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        return out;
    }

    private List<JsonObject> watchLog(User u, String sourceType) {
        String t = sourceType == null ? "" : sourceType.trim().toLowerCase(Locale.ROOT);
        if (t.equals("podcast") || t.equals("podcasts") || t.equals("episode")) return new ArrayList<>(u.podcastLog);
        if (t.equals("channel") || t.equals("channels") || t.equals("youtube") || t.equals("video")) {
            return new ArrayList<>(u.channelLog);
        }
        List<JsonObject> both = new ArrayList<>(u.podcastLog);
        both.addAll(u.channelLog);
        both.sort(Comparator.comparingLong((JsonObject x) -> x.get("watched_at").getAsLong()).reversed());
        return both;
    }

    private void logPodcast(User u, Catalog.Show show) {
        log(u.podcastLog, o("id", show.id, "channel_id", show.id, "channelId", show.id, "title", show.title,
                "description", show.description, "thumbnail", show.thumbnail, "publisher", show.publisher,
                "source_type", "podcast", "watched_at", now()));
    }

    private void logChannel(User u, Catalog.Channel ch) {
        log(u.channelLog, o("id", ch.id, "channel_id", ch.id, "channelId", ch.id, "title", ch.title,
                "description", ch.description, "thumbnail", ch.thumbnail,
                "source_type", "channel", "watched_at", now()));
    }

    private static void log(LinkedList<JsonObject> list, JsonObject entry) {
        String id = entry.get("id").getAsString();
        list.removeIf(x -> x.get("id").getAsString().equals(id));
        list.addFirst(entry);
        while (list.size() > WATCH_LOG_SIZE) list.removeLast();
    }

    // ------------------------------------------------------------------ source (catalog)

    private Reply source(Req r, User u, List<String> s) {
        if (s.size() != 2 || !r.is("GET")) throw notFound("path " + r.path);
        String kind = s.get(0);
        String what = s.get(1);
        switch (kind) {
            case "podcasts":
                if (what.equals("best_podcasts")) return okData(bestPodcasts(r));
                if (what.equals("search")) return okData(searchPodcasts(r));
                return okData(podcastDetail(r, u, what));
            case "episodes":
                if (what.equals("search")) return okData(searchEpisodes(r));
                return okData(episodeDetail(u, what));
            case "videos":
                if (what.equals("best_videos")) return okData(videoPage(catalog.videosByDate, r, VIDEO_PAGE_SIZE));
                if (what.equals("search")) return okData(videoPage(searchVideos(r), r, VIDEO_PAGE_SIZE));
                return okData(videoDetail(u, what));
            case "channels":
                if (what.equals("search")) return okData(searchChannels(r));
                return okData(channelDetail(r, u, what));
            default:
                throw notFound("path " + r.path);
        }
    }

    private static String keyword(Req r) {
        String k = r.str(F_KEYWORD);
        return k == null ? "" : k.trim();
    }

    private static boolean matches(String keyword, String title, String description) {
        return !keyword.isEmpty() && (containsIgnoreCase(title, keyword) || containsIgnoreCase(description, keyword));
    }

    private JsonObject podcastJson(Catalog.Show s) {
        return o("id", s.id, "title", s.title, "publisher", s.publisher, "description", s.description,
                "thumbnail", s.thumbnail, "total_episodes", s.episodes.size(),
                "latest_pub_date_timestamp", s.episodes.isEmpty() ? null : s.episodes.get(0).pubDate);
    }

    private JsonObject episodeJson(Catalog.Episode e) {
        Catalog.Show s = e.show;
        String audio = e.audio == null || e.audio.isEmpty() ? baseUrl + "/audio/" + e.id + ".wav" : e.audio;
        return o("id", e.id, "title", e.title, "description", e.description, "thumbnail", e.thumbnail,
                "audio", audio, "audio_length", o("hour", e.hour, "minute", e.minute),
                "pub_date_timestamp", e.pubDate, "publisher", s.publisher,
                "podcast", o("id", s.id, "title", s.title, "thumbnail", s.thumbnail, "publisher", s.publisher));
    }

    private JsonObject videoJson(Catalog.Video v) {
        Catalog.Channel c = v.channel;
        return o("id", v.id, "title", v.title, "description", v.description, "thumbnail", v.thumbnail,
                "video_length", o("hour", v.hour, "minute", v.minute, "second", v.second),
                "pub_date_timestamp", v.pubDate,
                "channel_id", c.id, "channelId", c.id, "channel_title", c.title, "channelTitle", c.title,
                "channel", o("id", c.id, "title", c.title, "thumbnail", c.thumbnail));
    }

    private JsonObject channelJson(Catalog.Channel c) {
        return o("id", c.id, "channel_id", c.id, "channelId", c.id, "title", c.title,
                "description", c.description, "thumbnail", c.thumbnail, "video_count", c.videos.size());
    }

    private JsonObject bestPodcasts(Req r) {
        Page<Catalog.Show> page = page(catalog.shows, r, BEST_PODCAST_PAGE_SIZE);
        JsonArray a = new JsonArray();
        for (Catalog.Show s : page.items) a.add(podcastJson(s));
        return o("podcasts", a, "total_count", page.total, "current_page", page.page, "total_pages", page.totalPages);
    }

    /** Offset paging: next_offset is null on the last page. */
    private static <T> List<T> offsetSlice(List<T> all, int offset, int size) {
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
    }

    private static int offset(Req r) {
        Long off = r.lng("offset");
        return off == null || off < 0 ? 0 : (int) Math.min(off, Integer.MAX_VALUE);
    }

    private JsonObject searchPodcasts(Req r) {
        String k = keyword(r);
        List<Catalog.Show> hits = new ArrayList<>();
        for (Catalog.Show s : catalog.shows) if (matches(k, s.title, s.description)) hits.add(s);
        int off = offset(r);
        JsonArray a = new JsonArray();
        for (Catalog.Show s : offsetSlice(hits, off, PODCAST_SEARCH_PAGE_SIZE)) a.add(podcastJson(s));
        Integer next = off + PODCAST_SEARCH_PAGE_SIZE < hits.size() ? off + PODCAST_SEARCH_PAGE_SIZE : null;
        return o("podcasts", a, "count", a.size(), "total", hits.size(), "offset", off, "next_offset", next,
                "nextOffset", next);
    }

    private JsonObject searchEpisodes(Req r) {
        String k = keyword(r);
        List<Catalog.Episode> hits = new ArrayList<>();
        for (Catalog.Episode e : catalog.episodesByDate) if (matches(k, e.title, e.description)) hits.add(e);
        int off = offset(r);
        JsonArray a = new JsonArray();
        for (Catalog.Episode e : offsetSlice(hits, off, EPISODE_SEARCH_PAGE_SIZE)) a.add(episodeJson(e));
        Integer next = off + EPISODE_SEARCH_PAGE_SIZE < hits.size() ? off + EPISODE_SEARCH_PAGE_SIZE : null;
        return o("episodes", a, "count", a.size(), "total", hits.size(), "offset", off, "next_offset", next,
                "nextOffset", next);
    }

    /** podcasts/{id}: episodes newest first, older than next_episode_pub_date (absent or 0: the newest). */
    private JsonObject podcastDetail(Req r, User u, String id) {
        Catalog.Show s = catalog.showById.get(id);
        if (s == null) throw notFound("podcast " + id);
        Long cursor = r.lng("next_episode_pub_date");
        List<Catalog.Episode> older = new ArrayList<>();
        for (Catalog.Episode e : s.episodes) if (cursor == null || cursor <= 0 || e.pubDate < cursor) older.add(e);
        List<Catalog.Episode> pageItems = offsetSlice(older, 0, PODCAST_EPISODE_PAGE_SIZE);
        JsonArray a = new JsonArray();
        for (Catalog.Episode e : pageItems) a.add(episodeJson(e));
        Long next = older.size() > pageItems.size() ? pageItems.get(pageItems.size() - 1).pubDate : null;
        JsonObject podcast = podcastJson(s);
        podcast.add("episodes", a);
        podcast.add("next_episode_pub_date", j(next));
        podcast.add("nextEpisodePubDate", j(next));
        logPodcast(u, s);
        return o("podcast", podcast);
    }

    private JsonObject episodeDetail(User u, String id) {
        Catalog.Episode e = catalog.episodeById.get(id);
        if (e == null) throw notFound("episode " + id);
        logPodcast(u, e.show);
        return episodeJson(e);
    }

    private List<Catalog.Video> searchVideos(Req r) {
        String k = keyword(r);
        List<Catalog.Video> hits = new ArrayList<>();
        for (Catalog.Video v : catalog.videosByDate) if (matches(k, v.title, v.description)) hits.add(v);
        return hits;
    }

    /** page_token paging: tokens are "p2", "p3", ...; no token is the first page; the last page has none. */
    private static int tokenPage(Req r) {
        String t = r.str("page_token", "pageToken");
        if (t == null || t.trim().isEmpty()) return 1;
        t = t.trim();
        if (t.length() > 1 && t.charAt(0) == 'p' && isNumber(t.substring(1))) {
            try {
                int p = Integer.parseInt(t.substring(1));
                if (p >= 1) return p;
            } catch (NumberFormatException ignored) {
                // fall through
            }
        }
        throw badRequest("unknown page_token " + t);
    }

    private static <T> JsonObject tokenPageInfo(List<T> all, int page, int size, List<T> out) {
        long from = (long) (page - 1) * size;
        if (from < all.size()) out.addAll(all.subList((int) from, (int) Math.min(all.size(), from + size)));
        int totalPages = Math.max(1, (all.size() + size - 1) / size);
        String next = page < totalPages ? "p" + (page + 1) : null;
        String prev = page > 1 ? "p" + (page - 1) : null;
        return o("total_count", all.size(), "total_amount", all.size(), "current_page", page,
                "total_pages", totalPages, "next_page_token", next, "nextPageToken", next, "prev_page_token", prev);
    }

    private JsonObject videoPage(List<Catalog.Video> all, Req r, int size) {
        List<Catalog.Video> items = new ArrayList<>();
        JsonObject o = tokenPageInfo(all, tokenPage(r), size, items);
        JsonArray a = new JsonArray();
        for (Catalog.Video v : items) a.add(videoJson(v));
        o.add("videos", a);
        return o;
    }

    private JsonObject searchChannels(Req r) {
        String k = keyword(r);
        List<Catalog.Channel> hits = new ArrayList<>();
        for (Catalog.Channel c : catalog.channels) if (matches(k, c.title, c.description)) hits.add(c);
        List<Catalog.Channel> items = new ArrayList<>();
        JsonObject o = tokenPageInfo(hits, tokenPage(r), CHANNEL_SEARCH_PAGE_SIZE, items);
        JsonArray a = new JsonArray();
        for (Catalog.Channel c : items) a.add(channelJson(c));
        o.add("channels", a);
        return o;
    }

    /** channels/{id}: the channel with its videos (newest first) in video_info, paged by page_token. */
    private JsonObject channelDetail(Req r, User u, String id) {
        Catalog.Channel c = catalog.channelById.get(id);
        if (c == null) throw notFound("channel " + id);
        List<Catalog.Video> items = new ArrayList<>();
        JsonObject info = tokenPageInfo(c.videos, tokenPage(r), CHANNEL_VIDEO_PAGE_SIZE, items);
        JsonArray a = new JsonArray();
        for (Catalog.Video v : items) a.add(videoJson(v));
        info.add("videos", a);
        JsonObject o = channelJson(c);
        o.add("channel", channelJson(c));
        o.add("video_info", info);
        o.add("videoInfo", info.deepCopy());
        logChannel(u, c);
        return o;
    }

    private JsonObject videoDetail(User u, String id) {
        Catalog.Video v = catalog.videoById.get(id);
        if (v == null) throw notFound("video " + id);
        logChannel(u, v.channel);
        JsonObject o = videoJson(v);
        o.add("channel", o("id", v.channel.id, "title", v.channel.title, "thumbnail", v.channel.thumbnail,
                "description", v.channel.description));
        return o;
    }

    /** GET /audio/{episode id}.wav: one second of silence, so an episode's audio URL answers. */
    private Reply audio(String file) {
        String id = file.endsWith(".wav") ? file.substring(0, file.length() - 4) : file;
        if (!catalog.episodeById.containsKey(id)) throw notFound("audio " + file);
        int rate = 8000;
        int n = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 128);
        return new Reply(200, "audio/wav", b.array());
    }

    // ------------------------------------------------------------------ catalog

    private static final class Catalog {
        static final class Show {
            String id, title, publisher, description, thumbnail;
            final List<Episode> episodes = new ArrayList<>();
        }

        static final class Episode {
            String id, title, description, thumbnail, audio;
            int hour, minute;
            long pubDate;
            Show show;
        }

        static final class Channel {
            String id, title, description, thumbnail;
            final List<Video> videos = new ArrayList<>();
        }

        static final class Video {
            String id, title, description, thumbnail;
            int hour, minute, second;
            long pubDate;
            Channel channel;
        }

        final List<Show> shows = new ArrayList<>();
        final Map<String, Show> showById = new HashMap<>();
        final Map<String, Episode> episodeById = new HashMap<>();
        final List<Episode> episodesByDate = new ArrayList<>();
        final List<Channel> channels = new ArrayList<>();
        final Map<String, Channel> channelById = new HashMap<>();
        final Map<String, Video> videoById = new HashMap<>();
        final List<Video> videosByDate = new ArrayList<>();

        static Catalog load(String resource) throws IOException {
            InputStream in = NoteCenterServer.class.getClassLoader().getResourceAsStream(resource);
            if (in == null && Thread.currentThread().getContextClassLoader() != null) {
                in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
            }
            if (in == null) throw new IOException("catalog resource not found on the classpath: " + resource);
            JsonObject root;
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Catalog c = new Catalog();
            for (JsonElement pe : arr(root, "podcasts")) {
                JsonObject p = pe.getAsJsonObject();
                Show s = new Show();
                s.id = text(p, "id");
                s.title = text(p, "title");
                s.publisher = text(p, "publisher");
                s.description = text(p, "description");
                s.thumbnail = text(p, "thumbnail");
                for (JsonElement ee : arr(p, "episodes")) {
                    JsonObject e = ee.getAsJsonObject();
                    Episode ep = new Episode();
                    ep.id = text(e, "id");
                    ep.title = text(e, "title");
                    ep.description = text(e, "description");
                    ep.thumbnail = e.has("thumbnail") ? text(e, "thumbnail") : s.thumbnail;
                    ep.audio = text(e, "audio");
                    JsonObject len = e.has("audio_length") ? e.getAsJsonObject("audio_length") : new JsonObject();
                    ep.hour = (int) num(len, "hour");
                    ep.minute = (int) num(len, "minute");
                    ep.pubDate = num(e, "pub_date_timestamp");
                    ep.show = s;
                    s.episodes.add(ep);
                    c.episodeById.put(ep.id, ep);
                    c.episodesByDate.add(ep);
                }
                s.episodes.sort(Comparator.comparingLong((Episode x) -> x.pubDate).reversed());
                c.shows.add(s);
                c.showById.put(s.id, s);
            }
            for (JsonElement ce : arr(root, "channels")) {
                JsonObject o = ce.getAsJsonObject();
                Channel ch = new Channel();
                ch.id = text(o, "id");
                ch.title = text(o, "title");
                ch.description = text(o, "description");
                ch.thumbnail = text(o, "thumbnail");
                for (JsonElement ve : arr(o, "videos")) {
                    JsonObject v = ve.getAsJsonObject();
                    Video vid = new Video();
                    vid.id = text(v, "id");
                    vid.title = text(v, "title");
                    vid.description = text(v, "description");
                    vid.thumbnail = text(v, "thumbnail");
                    JsonObject len = v.has("video_length") ? v.getAsJsonObject("video_length") : new JsonObject();
                    vid.hour = (int) num(len, "hour");
                    vid.minute = (int) num(len, "minute");
                    vid.second = (int) num(len, "second");
                    vid.pubDate = num(v, "pub_date_timestamp");
                    vid.channel = ch;
                    ch.videos.add(vid);
                    c.videoById.put(vid.id, vid);
                    c.videosByDate.add(vid);
                }
                ch.videos.sort(Comparator.comparingLong((Video x) -> x.pubDate).reversed());
                c.channels.add(ch);
                c.channelById.put(ch.id, ch);
            }
            c.episodesByDate.sort(Comparator.comparingLong((Episode x) -> x.pubDate).reversed());
            c.videosByDate.sort(Comparator.comparingLong((Video x) -> x.pubDate).reversed());
            return c;
        }

        private static JsonArray arr(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        private static String text(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        private static long num(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? 0L : e.getAsLong();
        }
    }
}
