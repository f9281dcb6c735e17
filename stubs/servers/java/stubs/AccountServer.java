// Stand-in for the account server ("member center") of the library com.briribex.cloud: the OAuth
// token endpoint (/oauth/token, MemberCenterServiceOauth) and the member APIs under /api/v4/
// (MemberCenterServiceV4) and /api/v5/ (MemberCenterServiceV5). A plain sign-in service kept in
// memory: it registers accounts, checks passwords, issues and refreshes random opaque tokens with
// an expiry, answers member info for a bearer token, takes logout, forgotten-password and
// confirmation mails (recorded, not sent), third-party sign-in (any non-empty token; a token that
// starts with "noemail" has no usable e-mail, code 4025), third-party binding, profile changes and
// member icons (default icons it draws itself, uploaded icons it stores and serves back).
// Answers use the wire shapes of the app's response classes: {"code", "message", "error_code",
// "data"} with the member fields of MemberPrivateInfoData / v5 UserInfo, and OathTokenData for
// /oauth/token.
package stubs;

import stubs.StandInHttp.Part;
import stubs.StandInHttp.Reply;
import stubs.StandInHttp.Req;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static stubs.StandInHttp.isoDate;
import static stubs.StandInHttp.map;
import static stubs.StandInHttp.nowSeconds;
import static stubs.StandInHttp.randomToken;

public final class AccountServer {
    // Codes of cloud/retrofit/member/MessageCode.kt (sent as "error_code").
    static final int MISSING_PARAMETERS = 4024;
    static final int INVALID_EMAIL_FORMAT = 4025; // also "no usable e-mail" for third-party sign-in
    static final int INVALID_PASSWORD_FORMAT = 4026;
    static final int INVALID_CONFIRM_PASSWORD = 4027;
    static final int EMAIL_HAS_BEEN_USED = 4028;
    static final int THIRD_PARTY_HAS_BEEN_USED = 4022;
    static final int USER_NOT_FOUND = 4041;
    static final int INVALID_USERNAME_OR_PASSWORD = 4043;
    static final int INVALID_THIRD_PARTY_TOKEN = 4060;
    static final int UNAUTHORIZED = 4010;
    static final int ACCOUNT_DEACTIVATED = 403201; // OathTokenData.STATUS_ACCOUNT_DEACTIVATED

    static final int MIN_PASSWORD_LENGTH = 6;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] DEFAULT_ICON_IDS = {"1", "2", "3", "4", "5", "6"};
    private static final Color[] DEFAULT_ICON_COLORS = {
            new Color(0x4F, 0x86, 0xF7), new Color(0xF7, 0x8C, 0x4F), new Color(0x4F, 0xC2, 0x7A),
            new Color(0xC2, 0x4F, 0xB8), new Color(0xE0, 0xC0, 0x3A), new Color(0x6B, 0x6B, 0x6B)};
    private static final String[] TOKEN_FIELDS = {"token", "code", "access_token", "id_token",
            "third_token", "third_party_token", "sns_token", "omniauth_token", "auth_code"};

    private static final class Account {
        long uid;
        String uuid;
        String email;
        String password; // null for accounts made by third-party sign-in
        String name;
        String displayName;
        String lang;
        String provider;
        boolean confirmed;
        String unconfirmedEmail;
        long createdAt;
        String iconDefaultId;
        String customIconKey;
        Boolean edmConsent;
        long deactivatedAt; // 0 = alive
    }

    private static final class Token {
        long uid;
        String access;
        String refresh;
        long createdAt;
        long expiresIn;
        boolean expired;
        String forApp;
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> uidByEmail = new HashMap<>();
    private final Map<String, Long> uidByIdentity = new HashMap<>(); // "provider:token" -> uid
    private final Map<String, Token> byAccess = new HashMap<>();
    private final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, byte[]> iconBytes = new HashMap<>();
    private final Map<String, String> iconTypes = new HashMap<>();
    private final Map<String, Long> pendingUploads = new HashMap<>(); // upload key -> uid
    private final List<String> sentMails = new ArrayList<>();
    private final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    private long nextUid = 1001;
    private long tokenLifetimeSeconds = 7200;
    private String lastConfirmMailTo;
    private String lastResetMailTo;
    private StandInHttp.Running running;

    public AccountServer() {
        route("POST /oauth/token", this::token);
        for (String v : new String[]{"/api/v4/", "/api/v5/"}) {
            route("POST " + v + "member/register", this::register);
            route("DELETE " + v + "member/logout", this::logout);
            route("POST " + v + "member/send_confirm", this::sendConfirm);
            route("POST " + v + "member/forget_password", this::forgetPassword);
            route("POST " + v + "member/verification/third_party", this::thirdParty);
            route("GET " + v + "member_info/private", this::privateInfo);
            route("PUT " + v + "member_info/modify", this::modify);
            route("GET " + v + "member_info/check_member", this::checkMember);
            route("GET " + v + "member_icon/default_icon_list", this::defaultIconList);
            route("PUT " + v + "member_icon/set_default_icon", this::setDefaultIcon);
        }
        route("POST /api/v4/member_info/auth", this::privateInfoByPassword);
        route("GET /api/v4/member_info/public", this::publicInfo);
        route("POST /api/v4/member_info/binding_third_party", this::bindThirdParty);
        route("DELETE /api/v4/member_info/unlink_third_party", this::unlinkThirdParty);
        route("GET /api/v4/member_icon/upload_link", this::uploadLink);
        route("POST /api/v5/member_icon/upload_icon", this::uploadIcon);
        route("POST /api/v5/member_info/edm_consent", this::edmConsent);
    }

    private void route(String key, Function<Req, Reply> handler) {
        routes.put(key, handler);
    }

    // ---------------------------------------------------------------- lifecycle

    public synchronized AccountServer start() {
        if (running == null) running = StandInHttp.start("account-stand-in", this::handle);
        return this;
    }

    public synchronized void stop() {
        if (running != null) running.stop();
        running = null;
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234. */
    public synchronized String baseUrl() {
        return running == null ? null : running.baseUrl;
    }

    private synchronized Reply handle(Req r) {
        if (r.path.startsWith("/icons/")) return icons(r);
        Function<Req, Reply> h = routes.get(r.method + " " + r.path);
        if (h != null) return h.apply(r);
        for (String key : routes.keySet()) {
            if (key.endsWith(" " + r.path)) return error(405, null, "method not allowed");
        }
        return error(404, null, "no such path: " + r.path);
    }

    // ---------------------------------------------------------------- test-only methods

    public synchronized boolean accountExists(String email) {
        return email != null && uidByEmail.containsKey(key(email));
    }

    /** Makes a confirmed e-mail account directly, as if it had signed up and confirmed long ago. */
    public synchronized void createAccount(String email, String password, String name) {
        if (accountExists(email)) throw new IllegalStateException("account exists: " + email);
        Account a = newAccount(email, password, name, "kdan");
        a.confirmed = true;
    }

    public synchronized boolean checkPassword(String email, String password) {
        Account a = byEmail(email);
        return a != null && a.password != null && a.password.equals(password);
    }

    /** The address the last confirmation mail went to (sign-up, e-mail change, send_confirm). */
    public synchronized String lastConfirmMailTo() {
        return lastConfirmMailTo;
    }

    /** The address the last reset-password mail went to (forget_password). */
    public synchronized String lastResetMailTo() {
        return lastResetMailTo;
    }

    /** Every mail "sent", in order, as "confirm:<address>" or "reset:<address>". */
    public synchronized List<String> sentMails() {
        return new ArrayList<>(sentMails);
    }

    /**
     * Acts as the link in a confirmation mail: a pending e-mail change to this address takes
     * effect, or the account with this address becomes confirmed. False when nothing matched.
     */
    public synchronized boolean confirmEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.unconfirmedEmail != null && key(a.unconfirmedEmail).equals(key(email))) {
                uidByEmail.remove(key(a.email));
                a.email = a.unconfirmedEmail;
                a.unconfirmedEmail = null;
                a.confirmed = true;
                uidByEmail.put(key(a.email), a.uid);
                return true;
            }
        }
        Account a = byEmail(email);
        if (a == null) return false;
        a.confirmed = true;
        return true;
    }

    /** Every access token issued so far answers 401 from now on; refresh tokens still work. */
    public synchronized void expireAllAccessTokens() {
        for (Token t : byAccess.values()) t.expired = true;
    }

    /** Every refresh token stops working (so a refresh after a 401 fails and the app signs out). */
    public synchronized void revokeAllRefreshTokens() {
        byRefresh.clear();
    }

    /** expires_in of the tokens issued from now on (default 7200). */
    public synchronized void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** The account can no longer sign in (error_code 403201) and its tokens stop working. */
    public synchronized void deactivate(String email) {
        Account a = byEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        a.deactivatedAt = nowSeconds();
        revokeTokensOf(a.uid);
    }

    /** The member fields as the server answers them for this account, or null. */
    public synchronized Map<String, Object> memberInfo(String email) {
        Account a = byEmail(email);
        return a == null ? null : memberJson(a);
    }

    /** True when this access token would be accepted now. */
    public synchronized boolean isAccessTokenValid(String accessToken) {
        return accountFor(accessToken) != null;
    }

    /** The current e-mail of the account behind a valid access token, or null. */
    public synchronized String emailForAccessToken(String accessToken) {
        Account a = accountFor(accessToken);
        return a == null ? null : a.email;
    }

    /** The member fields of the account behind a valid access token, or null. */
    public synchronized Map<String, Object> memberInfoForAccessToken(String accessToken) {
        Account a = accountFor(accessToken);
        return a == null ? null : memberJson(a);
    }

    // ---------------------------------------------------------------- /oauth/token

    private Reply token(Req r) {
        String grant = r.field("grant_type");
        if (grant == null) grant = r.field("refresh_token") != null ? "refresh_token" : "password";
        String clientId = r.field("client_id");
        if ("password".equals(grant)) {
            String email = r.field("email", "username", "account", "login");
            String password = r.field("password");
            if (email == null || password == null) {
                return oauthError(400, "invalid_request", "email and password are required", MISSING_PARAMETERS);
            }
            Account a = byEmail(email);
            if (a == null || a.password == null || !a.password.equals(password)) {
                return oauthError(400, "invalid_grant", "wrong e-mail or password", INVALID_USERNAME_OR_PASSWORD);
            }
            if (a.deactivatedAt != 0) {
                return oauthError(403, "account_deactivated", "the account is deactivated", ACCOUNT_DEACTIVATED);
            }
            return Reply.json(200, tokenJson(issue(a.uid, clientId)));
        }
        if ("refresh_token".equals(grant)) {
            String refresh = r.field("refresh_token");
            Token old = refresh == null ? null : byRefresh.get(refresh);
            if (old == null) {
                return oauthError(400, "invalid_grant", "the refresh token is invalid or revoked", null);
            }
            Account a = accounts.get(old.uid);
            if (a == null || a.deactivatedAt != 0) {
                return oauthError(403, "account_deactivated", "the account is deactivated", ACCOUNT_DEACTIVATED);
            }
            byRefresh.remove(old.refresh);
            byAccess.remove(old.access);
            return Reply.json(200, tokenJson(issue(a.uid, old.forApp)));
        }
        return oauthError(400, "unsupported_grant_type", "grant_type must be password or refresh_token", null);
    }

    private static Reply oauthError(int status, String error, String description, Integer errorCode) {
        return Reply.json(status, map("error", error, "error_description", description,
                "error_code", errorCode, "error_message", description));
    }

    private Token issue(long uid, String forApp) {
        Token t = new Token();
        t.uid = uid;
        t.access = randomToken();
        t.refresh = randomToken();
        t.createdAt = nowSeconds();
        t.expiresIn = tokenLifetimeSeconds;
        t.forApp = forApp;
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    private static Map<String, Object> tokenJson(Token t) {
        return map("access_token", t.access, "token_type", "Bearer", "expires_in", t.expiresIn,
                "refresh_token", t.refresh, "created_at", t.createdAt);
    }

    private static Map<String, Object> tokenInfoJson(Token t) {
        Map<String, Object> m = tokenJson(t);
        m.put("for_app", t.forApp);
        return m;
    }

    private void revokeTokensOf(long uid) {
        for (Iterator<Token> it = byAccess.values().iterator(); it.hasNext(); ) {
            Token t = it.next();
            if (t.uid == uid) {
                it.remove();
                byRefresh.remove(t.refresh);
            }
        }
    }

    // ---------------------------------------------------------------- member/*

    private Reply register(Req r) {
        String email = r.field("email");
        String username = r.field("username");
        if (email == null && username != null && username.contains("@")) email = username;
        String name = r.field("name", "nickname", "full_name");
        if (name == null && username != null && !username.contains("@")) name = username;
        String password = r.field("password");
        String confirm = r.field("password_confirmation", "password_confirm", "confirm_password");
        if (email == null || password == null) return error(400, MISSING_PARAMETERS, "email and password are required");
        if (!EMAIL.matcher(email).matches()) return error(402, INVALID_EMAIL_FORMAT, "invalid e-mail format");
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return error(402, INVALID_PASSWORD_FORMAT, "the password needs " + MIN_PASSWORD_LENGTH + " characters or more");
        }
        if (confirm != null && !confirm.equals(password)) return error(402, INVALID_CONFIRM_PASSWORD, "passwords differ");
        if (accountExists(email)) return error(402, EMAIL_HAS_BEEN_USED, "e-mail already exists");
        Account a = newAccount(email, password, name, "kdan");
        a.lang = r.field("lang", "lang_code", "language", "locale");
        mail("confirm", a.email);
        Map<String, Object> data = memberJson(a);
        data.put("token_info", tokenInfoJson(issue(a.uid, r.field("client_id"))));
        data.put("is_new_member", true);
        return ok("registered", data);
    }

    private Reply logout(Req r) {
        String bearer = r.bearer();
        Token t = bearer == null ? null : byAccess.get(bearer);
        if (t == null) return unauthorized();
        byAccess.remove(t.access);
        byRefresh.remove(t.refresh);
        Account a = accounts.get(t.uid);
        return ok("logged out", a == null ? null : a.email);
    }

    private Reply sendConfirm(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String to;
        if (a.unconfirmedEmail != null) to = a.unconfirmedEmail;
        else if (!a.confirmed) to = a.email;
        else return error(400, null, "the e-mail is already confirmed");
        mail("confirm", to);
        return ok("confirmation mail sent", to);
    }

    private Reply forgetPassword(Req r) {
        String email = r.field("email", "account", "username");
        if (email == null) return error(400, MISSING_PARAMETERS, "email is required");
        Account a = byEmail(email);
        if (a == null) return error(404, USER_NOT_FOUND, "no member with this e-mail");
        mail("reset", a.email);
        return ok("reset password mail sent", a.email);
    }

    private Reply thirdParty(Req r) {
        String provider = lower(r.field("provider"));
        if (provider == null) provider = "oauth";
        String token = r.field(TOKEN_FIELDS);
        if (token == null) return error(406, INVALID_THIRD_PARTY_TOKEN, "third-party token missing");
        String email = r.field("email");
        String identity = provider + ":" + token;
        Long uid = uidByIdentity.get(identity);
        Account a = uid == null ? null : accounts.get(uid);
        boolean isNew = false;
        if (a == null && token.toLowerCase(Locale.ROOT).startsWith("noemail")) {
            // The provider gave no e-mail: only an e-mail in the request makes an account.
            if (email == null) return error(402, INVALID_EMAIL_FORMAT, "the third-party account has no usable e-mail");
            if (!EMAIL.matcher(email).matches()) return error(402, INVALID_EMAIL_FORMAT, "invalid e-mail format");
            if (accountExists(email)) return error(402, EMAIL_HAS_BEEN_USED, "e-mail already exists");
            a = newAccount(email, null, null, provider);
            mail("confirm", a.email);
            isNew = true;
        } else if (a == null) {
            String derived = emailFromToken(token);
            a = byEmail(derived);
            if (a == null) {
                a = newAccount(derived, null, null, provider);
                a.confirmed = true; // the provider vouches for its e-mail
                isNew = true;
            }
        }
        if (a.deactivatedAt != 0) return error(403, ACCOUNT_DEACTIVATED, "the account is deactivated");
        uidByIdentity.put(identity, a.uid);
        String lang = r.field("lang_code", "langCode", "language", "locale");
        if (isNew && lang != null) a.lang = lang;
        Map<String, Object> data = memberJson(a);
        data.put("provider", provider);
        data.put("token_info", tokenInfoJson(issue(a.uid, r.field("client_id"))));
        data.put("is_new_member", isNew);
        return ok(isNew ? "registered" : "signed in", data);
    }

    /** A stable address for a third-party token: the token (made safe) at example.com. */
    static String emailFromToken(String token) {
        String local = token.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._+-]", "_");
        if (local.length() > 64) {
            local = local.substring(0, 48) + "-" + Integer.toHexString(token.hashCode());
        }
        return local + "@example.com";
    }

    // ---------------------------------------------------------------- member_info/*

    private Reply privateInfo(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        return ok("success", memberJson(a));
    }

    private Reply privateInfoByPassword(Req r) {
        String email = r.field("email", "username", "account");
        String password = r.field("password");
        if (email == null || password == null) return error(400, MISSING_PARAMETERS, "username and password are required");
        Account a = byEmail(email);
        if (a == null || a.password == null || !a.password.equals(password)) {
            return error(404, INVALID_USERNAME_OR_PASSWORD, "wrong e-mail or password");
        }
        return ok("success", memberJson(a));
    }

    private Reply publicInfo(Req r) {
        String uuid = r.field("uuid");
        for (Account a : accounts.values()) {
            if (a.uuid.equals(uuid)) {
                return ok("success", map("id", a.uid, "name", a.name, "uuid", a.uuid,
                        "icon_info", iconInfo(a), "display_name", a.displayName));
            }
        }
        return error(404, USER_NOT_FOUND, "no such member");
    }

    private Reply checkMember(Req r) {
        String type = lower(r.field("check_type"));
        String value = r.field("check_value");
        if (value == null) return error(400, MISSING_PARAMETERS, "check_value is required");
        Account found = null;
        if (type == null || type.equals("email")) {
            found = byEmail(value);
        } else if (type.equals("uuid")) {
            for (Account a : accounts.values()) if (a.uuid.equals(value)) found = a;
        } else if (type.equals("access_token")) {
            found = accountFor(value);
        } else {
            try {
                found = accounts.get(Long.parseLong(value));
            } catch (NumberFormatException ignored) {
                found = null;
            }
        }
        if (found == null) return error(404, USER_NOT_FOUND, "no such member");
        return ok("member exists", found.uuid);
    }

    private Reply modify(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String email = r.field("email");
        String password = r.field("password", "new_password");
        String current = r.field("current_password", "old_password");
        // Check everything first, so a refused request changes nothing.
        if (current != null && (a.password == null || !a.password.equals(current))) {
            return error(404, INVALID_USERNAME_OR_PASSWORD, "wrong current password");
        }
        boolean emailChanges = email != null && !key(email).equals(key(a.email));
        if (emailChanges) {
            if (!EMAIL.matcher(email).matches()) return error(402, INVALID_EMAIL_FORMAT, "invalid e-mail format");
            if (accountExists(email)) return error(402, EMAIL_HAS_BEEN_USED, "e-mail already exists");
        }
        if (password != null && password.length() < MIN_PASSWORD_LENGTH) {
            return error(402, INVALID_PASSWORD_FORMAT, "the password needs " + MIN_PASSWORD_LENGTH + " characters or more");
        }
        if (emailChanges) {
            a.unconfirmedEmail = email; // takes effect when confirmEmail(...) acts as the mail's link
            mail("confirm", email);
        } else if (email != null) {
            a.unconfirmedEmail = null;
        }
        if (password != null) a.password = password;
        String name = r.field("name");
        if (name != null) a.name = name;
        String displayName = r.field("display_name");
        if (displayName != null) a.displayName = displayName;
        String lang = r.field("lang", "language", "locale"); // lang_code is the mail language, not the profile's
        if (lang != null) a.lang = lang;
        return ok("updated", memberJson(a));
    }

    private Reply bindThirdParty(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String provider = lower(r.field("provider"));
        if (provider == null) provider = "oauth";
        String token = r.field(TOKEN_FIELDS);
        if (token == null) return error(406, INVALID_THIRD_PARTY_TOKEN, "third-party token missing");
        String identity = provider + ":" + token;
        Long other = uidByIdentity.get(identity);
        if (other != null && other != a.uid) {
            return error(402, THIRD_PARTY_HAS_BEEN_USED, "this third-party account is bound to another member");
        }
        uidByIdentity.put(identity, a.uid);
        return ok("bound", provider);
    }

    private Reply unlinkThirdParty(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String provider = lower(r.field("provider"));
        if (provider == null) return error(400, MISSING_PARAMETERS, "provider is required");
        boolean removed = uidByIdentity.entrySet().removeIf(
                e -> e.getValue() == a.uid && e.getKey().startsWith(provider + ":"));
        if (!removed) return error(404, USER_NOT_FOUND, "no binding for " + provider);
        return ok("unlinked", provider);
    }

    private Reply edmConsent(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String value = r.field("value", "agree", "consent");
        if (value == null) return error(400, MISSING_PARAMETERS, "value is required");
        a.edmConsent = value.equalsIgnoreCase("true") || value.equals("1");
        return ok("saved", String.valueOf(a.edmConsent));
    }

    // ---------------------------------------------------------------- member_icon/* and icon files

    private Reply defaultIconList(Req r) {
        if (accountFor(r.bearer()) == null) return unauthorized();
        List<Object> icons = new ArrayList<>();
        for (String id : DEFAULT_ICON_IDS) {
            icons.add(map("100", defaultIconUrl(id, 100), "280", defaultIconUrl(id, 280), "icon_id", id));
        }
        return ok("success", icons);
    }

    private Reply setDefaultIcon(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String id = r.field("icon_default_id", "default_icon_id", "icon_id", "id");
        if (id == null) return error(400, MISSING_PARAMETERS, "icon_default_id is required");
        if (!List.of(DEFAULT_ICON_IDS).contains(id)) return error(400, MISSING_PARAMETERS, "no default icon " + id);
        a.iconDefaultId = id;
        a.customIconKey = null;
        return ok("icon set", id);
    }

    private Reply uploadLink(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        String format = lower(r.field("img_format"));
        String key = a.uuid + "-" + randomToken().substring(0, 12) + "." + (format == null ? "png" : format);
        pendingUploads.put(key, a.uid);
        return ok("success", map("presign_url", baseUrl() + "/icons/upload/" + key));
    }

    private Reply uploadIcon(Req r) {
        Account a = accountFor(r.bearer());
        if (a == null) return unauthorized();
        Part part = r.part("icon");
        if (part == null || part.content.length == 0) return error(400, MISSING_PARAMETERS, "an \"icon\" file part is required");
        String key = a.uuid + "-" + randomToken().substring(0, 12);
        storeCustomIcon(a, key, part.content, part.contentType);
        return ok("icon uploaded", customIconUrl(key));
    }

    private void storeCustomIcon(Account a, String key, byte[] bytes, String type) {
        if (a.customIconKey != null) {
            iconBytes.remove(a.customIconKey);
            iconTypes.remove(a.customIconKey);
        }
        iconBytes.put(key, bytes);
        iconTypes.put(key, type == null || type.contains("*") ? "image/png" : type);
        a.customIconKey = key;
        a.iconDefaultId = null;
    }

    private Reply icons(Req r) {
        String[] p = r.path.split("/"); // "", "icons", kind, ...
        if (p.length == 4 && p[2].equals("upload") && r.method.equals("PUT")) {
            Long uid = pendingUploads.remove(p[3]);
            Account a = uid == null ? null : accounts.get(uid);
            if (a == null) return Reply.bytes(403, "text/plain", "unknown upload key".getBytes());
            storeCustomIcon(a, p[3], r.body, r.contentType.isEmpty() ? null : r.contentType);
            return Reply.bytes(200, "text/plain", new byte[0]);
        }
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) return error(405, null, "method not allowed");
        if (p.length == 4 && p[2].equals("custom") && iconBytes.containsKey(p[3])) {
            return Reply.bytes(200, iconTypes.get(p[3]), iconBytes.get(p[3]));
        }
        if (p.length == 5 && p[2].equals("default") && List.of(DEFAULT_ICON_IDS).contains(p[3])) {
            int size = p[4].startsWith("280") ? 280 : 100;
            return Reply.bytes(200, "image/png", drawIcon(Integer.parseInt(p[3]) - 1, size));
        }
        return error(404, null, "no such icon");
    }

    private static byte[] drawIcon(int index, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = DEFAULT_ICON_COLORS[index % DEFAULT_ICON_COLORS.length].getRGB();
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String defaultIconUrl(String id, int size) {
        return baseUrl() + "/icons/default/" + id + "/" + size + ".png";
    }

    private String customIconUrl(String key) {
        return baseUrl() + "/icons/custom/" + key;
    }

    // ---------------------------------------------------------------- accounts and JSON

    private Account newAccount(String email, String password, String name, String provider) {
        Account a = new Account();
        a.uid = nextUid++;
        a.uuid = UUID.randomUUID().toString();
        a.email = email.trim();
        a.password = password;
        a.name = name != null ? name : a.email.substring(0, a.email.indexOf('@'));
        a.provider = provider;
        a.createdAt = nowSeconds();
        a.iconDefaultId = DEFAULT_ICON_IDS[0];
        accounts.put(a.uid, a);
        uidByEmail.put(key(a.email), a.uid);
        return a;
    }

    private Account byEmail(String email) {
        Long uid = email == null ? null : uidByEmail.get(key(email));
        return uid == null ? null : accounts.get(uid);
    }

    /** The account behind an access token that is known, not expired and not past its lifetime. */
    private Account accountFor(String accessToken) {
        Token t = accessToken == null ? null : byAccess.get(accessToken);
        if (t == null || t.expired || nowSeconds() >= t.createdAt + t.expiresIn) return null;
        Account a = accounts.get(t.uid);
        return a == null || a.deactivatedAt != 0 ? null : a;
    }

    private Map<String, Object> memberJson(Account a) {
        TreeSet<String> providers = new TreeSet<>();
        for (Map.Entry<String, Long> e : uidByIdentity.entrySet()) {
            if (e.getValue() == a.uid) providers.add(e.getKey().substring(0, e.getKey().indexOf(':')));
        }
        return map(
                "provider", a.provider,
                "current_time", isoDate(nowSeconds()),
                "account", a.email,
                "name", a.name,
                "email", a.email,
                "uid", a.uid,
                "uuid", a.uuid,
                "unconfirmed_email", a.unconfirmedEmail,
                "is_developer", false,
                "is_employee", false,
                "confirmed", a.confirmed,
                "bounced", false,
                "complainted", false,
                "created_at", isoDate(a.createdAt),
                "bounced_at", null,
                "profile_data", map("lang", a.lang, "icon_info", iconInfo(a), "display_name", a.displayName),
                "alive", a.deactivatedAt == 0,
                "freeze_at", a.deactivatedAt == 0 ? null : isoDate(a.deactivatedAt),
                "binding_third_parties", new ArrayList<>(providers),
                "unconfirmed_email_info", a.unconfirmedEmail == null ? null
                        : map("email", a.unconfirmedEmail, "bounced", false),
                "group_info", null,
                "edm_consent", a.edmConsent);
    }

    private Map<String, Object> iconInfo(Account a) {
        Object urls = null;
        if (a.customIconKey != null) {
            String url = customIconUrl(a.customIconKey);
            urls = map("100", url, "280", url);
        } else if (a.iconDefaultId != null) {
            urls = map("100", defaultIconUrl(a.iconDefaultId, 100), "280", defaultIconUrl(a.iconDefaultId, 280));
        }
        return map("icon_url", urls, "icon_default_id", a.iconDefaultId);
    }

    private void mail(String kind, String to) {
        sentMails.add(kind + ":" + to);
        if (kind.equals("confirm")) lastConfirmMailTo = to;
        else lastResetMailTo = to;
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static Reply ok(String message, Object data) {
        return Reply.json(200, map("code", 200, "message", message, "error_code", null, "data", data));
    }

    private static Reply error(int status, Integer errorCode, String message) {
        return Reply.json(status, map("code", status, "message", message, "error_code", errorCode, "data", null));
    }

    private static Reply unauthorized() {
        return error(401, UNAUTHORIZED, "invalid or expired access token");
    }
}
