// Stand-in for the data center of com.briribex.cloud, as far as the app uses it: UserService
// GET api/v3/users/ (cloud/retrofit/datacenter/v3/user/**), which KdanCloudUserStorageInfoManager
// calls for the signed-in member's cloud storage. It knows the member by the bearer token that
// AccountServer issued and answers UserInfoData {"message", "data": {uid, account, email,
// used_storage, full_storage, ...}} from the storage it keeps per member (nothing used and the
// free quota until a test sets otherwise).
package stubs;

import stubs.StandInHttp.Reply;
import stubs.StandInHttp.Req;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubs.StandInHttp.isoDate;
import static stubs.StandInHttp.map;
import static stubs.StandInHttp.nowSeconds;

public final class DataCenterServer {
    /** Storage of a member nobody has set: 2 GiB, nothing used. */
    public static final long DEFAULT_FULL_STORAGE = 2L * 1024 * 1024 * 1024;

    private final AccountServer accounts;
    private final Map<String, long[]> storage = new HashMap<>(); // lower-case e-mail -> {used, full}
    private StandInHttp.Running running;

    public DataCenterServer(AccountServer accounts) {
        this.accounts = accounts;
    }

    public synchronized DataCenterServer start() {
        if (running == null) running = StandInHttp.start("data-center-stand-in", this::handle);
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

    /** Sets the member's used and total storage in bytes. */
    public synchronized void setStorage(String email, long used, long full) {
        storage.put(key(email), new long[]{used, full});
    }

    /** {used, full} in bytes for the member. */
    public synchronized long[] storageOf(String email) {
        return storage.getOrDefault(key(email), new long[]{0L, DEFAULT_FULL_STORAGE}).clone();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized Reply handle(Req r) {
        if (!r.path.equals("/api/v3/users")) return Reply.json(404, map("message", "no such path: " + r.path));
        if (!r.method.equals("GET")) return Reply.json(405, map("message", "method not allowed"));
        Map<String, Object> member = accounts.memberInfoForAccessToken(r.bearer());
        if (member == null) return Reply.json(401, map("message", "invalid or expired access token"));
        String email = (String) member.get("email");
        long[] s = storageOf(email);
        Map<String, Object> bucket = map("bucket", "stand-in-bucket", "root_path", member.get("uuid") + "/");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", member.get("uid"));
        data.put("account", member.get("account"));
        data.put("folder_name_hash", member.get("uuid"));
        data.put("full_storage", s[1]);
        data.put("used_storage", s[0]);
        data.put("active", member.get("alive"));
        data.put("created_at", member.get("created_at"));
        data.put("updated_at", isoDate(nowSeconds()));
        data.put("projects_count", new HashMap<String, Integer>());
        data.put("content_category_count", new HashMap<String, Integer>());
        data.put("bucket_category_count", new HashMap<String, Integer>());
        data.put("storage_expired_at", "");
        data.put("email", email);
        data.put("using_version", null);
        data.put("project_count", 0);
        data.put("source_location", map("data_source", map(
                "knote", bucket, "pdf_source", bucket, "fax", bucket, "clipboard", bucket)));
        return Reply.json(200, map("message", "success", "data", data));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
