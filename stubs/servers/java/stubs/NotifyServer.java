// Stand-in for the notify center of com.briribex.cloud: FcmService, POST /api/v3/fcm/rebase_topic
// (cloud/retrofit/notification/**). It works out the FCM topics a device belongs to from what the
// device sends (bundle, language, country, platform, signed in or not), keeps the topic set of each
// FCM instance token, and answers the difference as RebaseTopicData:
// {"data": {"subscribe_topics": [...], "unsubscribe_topics": [...]}}. It records the last token,
// access token and topic set for tests.
package stubs;

import stubs.StandInHttp.Reply;
import stubs.StandInHttp.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static stubs.StandInHttp.map;

public final class NotifyServer {
    private final AccountServer accounts; // may be null: then an access token only counts as present
    private final Map<String, TreeSet<String>> topicsByInstance = new HashMap<>();
    private String lastInstanceToken;
    private String lastAccessToken;
    private int rebaseCount;
    private StandInHttp.Running running;

    public NotifyServer(AccountServer accounts) {
        this.accounts = accounts;
    }

    public synchronized NotifyServer start() {
        if (running == null) running = StandInHttp.start("notify-stand-in", this::handle);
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

    /** The topics the last rebased device now belongs to (empty before any rebase). */
    public synchronized List<String> lastTopics() {
        TreeSet<String> t = lastInstanceToken == null ? null : topicsByInstance.get(lastInstanceToken);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    /** The FCM instance token of the last rebase, or null. */
    public synchronized String lastInstanceToken() {
        return lastInstanceToken;
    }

    /** The member access token sent with the last rebase, or null. */
    public synchronized String lastAccessToken() {
        return lastAccessToken;
    }

    public synchronized int rebaseCount() {
        return rebaseCount;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized Reply handle(Req r) {
        if (!r.path.equals("/api/v3/fcm/rebase_topic")) {
            return Reply.json(404, map("data", null, "message", "no such path: " + r.path));
        }
        if (!r.method.equals("POST")) return Reply.json(405, map("data", null, "message", "method not allowed"));
        String instance = r.field("instance_id", "token", "instance_id_token", "fcm_token");
        if (instance == null) return Reply.json(400, map("data", null, "message", "instance_id is required"));
        String accessToken = r.field("access_token");

        TreeSet<String> topics = new TreeSet<>();
        topics.add("all");
        String platform = r.field("platform");
        topics.add("platform_" + safe(platform == null ? "android" : platform));
        addTopic(topics, "bundle_", r.field("bundle_id"));
        addTopic(topics, "lang_", r.field("device_lang", "device_language", "lang"));
        addTopic(topics, "country_", r.field("country"));
        boolean member = accessToken != null && (accounts == null || accounts.isAccessTokenValid(accessToken));
        topics.add(member ? "member" : "guest");

        TreeSet<String> before = topicsByInstance.getOrDefault(instance, new TreeSet<>());
        List<String> subscribe = new ArrayList<>();
        for (String t : topics) if (!before.contains(t)) subscribe.add(t);
        List<String> unsubscribe = new ArrayList<>();
        for (String t : before) if (!topics.contains(t)) unsubscribe.add(t);

        topicsByInstance.put(instance, topics);
        lastInstanceToken = instance;
        lastAccessToken = accessToken;
        rebaseCount++;
        return Reply.json(200, map("data", map("subscribe_topics", subscribe, "unsubscribe_topics", unsubscribe)));
    }

    private static void addTopic(TreeSet<String> topics, String prefix, String value) {
        if (value != null) topics.add(prefix + safe(value));
    }

    /** FCM topic names allow [a-zA-Z0-9-_.~%] only. */
    private static String safe(String value) {
        return value.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9\\-_.~%]", "_");
    }
}
