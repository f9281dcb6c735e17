// Stand-in for the receipt (IAP) center of com.briribex.cloud: IapCenterService under /api/v4/
// (ApiConstants.URL_IAP_CENTER_GET_SERVICES = GET /api/v4/services and
// URL_IAP_CENTER_POST_PLAY_STORE_INFO_SECOND_VERIFICATION = POST /api/v4/play). A billing
// stand-in: every member is unpaid (no receipts, no expired receipts, no credits) unless a test
// calls setSubscribed(...). Posted Play receipts are recorded but verify only for a member a test
// has subscribed. Members are identified by the access tokens AccountServer issued.
package stubs;

import stubs.StandInHttp.Reply;
import stubs.StandInHttp.Req;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.StandInHttp.isoDate;
import static stubs.StandInHttp.map;
import static stubs.StandInHttp.nowSeconds;

public final class ReceiptServer {
    private static final long DAY = 24L * 3600L;

    private static final class Subscription {
        long receiptId;
        String kdanProductId;
        String productId;
        long start;
        long end;
    }

    private final AccountServer accounts;
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>(); // by lower-case e-mail
    private final List<String> postedPurchases = new ArrayList<>();
    private final List<String> servicesAskedBy = new ArrayList<>();
    private long nextReceiptId = 1;
    private StandInHttp.Running running;

    public ReceiptServer(AccountServer accounts) {
        this.accounts = accounts;
    }

    public synchronized ReceiptServer start() {
        if (running == null) running = StandInHttp.start("receipt-stand-in", this::handle);
        return this;
    }

    public synchronized void stop() {
        if (running != null) running.stop();
        running = null;
    }

    public synchronized String baseUrl() {
        return running == null ? null : running.baseUrl;
    }

    // ---------------------------------------------------------------- test-only methods

    /**
     * Gives the member a receipt for kdanProductId (e.g. a product id KdanProductHelper knows)
     * that started a day ago and ends in `days` days; days <= 0 makes it an expired receipt.
     */
    public synchronized void setSubscribed(String email, String kdanProductId, int days) {
        Subscription s = new Subscription();
        s.receiptId = nextReceiptId++;
        s.kdanProductId = kdanProductId;
        s.productId = kdanProductId;
        long now = nowSeconds();
        s.start = now - DAY;
        s.end = now + days * DAY;
        subscriptions.computeIfAbsent(key(email), k -> new ArrayList<>()).add(s);
    }

    /** Back to unpaid. */
    public synchronized void clearSubscriptions(String email) {
        subscriptions.remove(key(email));
    }

    /** The purchase_data of every POST /api/v4/play, in order. */
    public synchronized List<String> postedPurchases() {
        return new ArrayList<>(postedPurchases);
    }

    /** The e-mail of every member whose receipts (GET /api/v4/services) were asked for, in order. */
    public synchronized List<String> servicesAskedBy() {
        return new ArrayList<>(servicesAskedBy);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized Reply handle(Req r) {
        if (r.path.equals("/api/v4/services")) {
            return r.method.equals("GET") ? services(r) : error(405, "method not allowed");
        }
        if (r.path.equals("/api/v4/play")) {
            return r.method.equals("POST") ? play(r) : error(405, "method not allowed");
        }
        return error(404, "no such path: " + r.path);
    }

    private Reply services(Req r) {
        String email = accounts.emailForAccessToken(r.bearer());
        if (email == null) return error(401, "invalid or expired access token");
        servicesAskedBy.add(email);
        long now = nowSeconds();
        List<Object> receipts = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        for (Subscription s : subscriptions.getOrDefault(key(email), List.of())) {
            (s.end > now ? receipts : expired).add(receiptJson(s, now));
        }
        return Reply.json(200, map("receipts", receipts, "expired_receipts", expired, "credits", new ArrayList<>()));
    }

    private Reply play(Req r) {
        String email = accounts.emailForAccessToken(r.bearer());
        if (email == null) return error(401, "invalid or expired access token");
        String purchase = r.field("purchase_data");
        if (purchase == null || r.field("data_signature") == null) {
            return error(400, "purchase_data and data_signature are required");
        }
        postedPurchases.add(purchase);
        String productId = null;
        try {
            JsonObject o = JsonParser.parseString(purchase).getAsJsonObject();
            if (o.has("productId")) productId = o.get("productId").getAsString();
        } catch (RuntimeException ignored) {
            productId = null;
        }
        long now = nowSeconds();
        for (Subscription s : subscriptions.getOrDefault(key(email), List.of())) {
            if (s.end > now && (productId == null || productId.equals(s.productId))) {
                return Reply.json(200, map(
                        "KMStatus", 1,
                        "KMProduct", s.kdanProductId,
                        "KdanUser", 1,
                        "CloudService", map("start_from_date", isoDate(s.start), "end_of_date", isoDate(s.end)),
                        "Receipt", map("ProductType", "subscription", "ExpiresDate", isoDate(s.end)),
                        "ProductInfo", map("id", s.receiptId, "product_id", s.productId,
                                "kdan_product_id", s.kdanProductId, "name", s.kdanProductId,
                                "description", s.kdanProductId, "arguments", null,
                                "updated_at", isoDate(s.start), "sales_type_id", 1, "service_id", 1,
                                "value", 0)));
            }
        }
        // Nothing can really be verified here: an unknown purchase stays unpaid.
        return Reply.json(402, map("KMStatus", 0, "message", "the purchase could not be verified"));
    }

    private static Map<String, Object> receiptJson(Subscription s, long now) {
        return map(
                "id", s.receiptId,
                "receipt_id", s.receiptId,
                "product_id", s.productId,
                "kdan_product_id", s.kdanProductId,
                "name", s.kdanProductId,
                "description", s.kdanProductId,
                "start_from_date", isoDate(s.start),
                "end_of_date", isoDate(s.end),
                "origin_end_of_date", isoDate(s.end),
                "current_date", isoDate(now),
                "start_from_date_s", (double) s.start,
                "end_of_date_s", (double) s.end,
                "origin_end_of_date_s", (double) s.end,
                "current_date_s", (double) now,
                "source", "google_play",
                "arguments", null,
                "service", map("id", 1.0, "name", s.kdanProductId, "options", map("full_storage", null)),
                "sales_type_id", 1,
                "value", 0,
                "updated_at", isoDate(s.start));
    }

    private static Reply error(int status, String message) {
        return Reply.json(status, map("error", message, "message", message));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
