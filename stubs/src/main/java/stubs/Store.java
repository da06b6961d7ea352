/*
 * Stand-in for the product's servers: the in-memory data behind StubServer. Corps and users come from
 * seed.json ("{base}" in it becomes this server's base URL); sessions, MFA states, tokens and whatever the
 * app sends are kept here while the server runs. Sign-in is a plain stand-in: the app's own request
 * signatures (x-csod-* headers, HMAC-SHA512 over the session secret and the password the session was made
 * with), bearer JWTs for the AWS host and X-Api-Token for the LXP host are checked against these sessions.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;

public final class Store {

    /** resultCode values of the credentials answer. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_INVALID_CREDENTIALS = 1;
    public static final int RESULT_TOO_MANY_ATTEMPTS = 2;

    /** MFA errorCode values the app knows (MFAResultCodes). */
    public static final int MFA_INVALID_CHALLENGE_CODE = 1019;
    public static final int MFA_INVALID_REGISTRATION_CODE = 1020;
    public static final int MFA_MAX_ATTEMPTS = 1023;
    static final int MFA_ATTEMPTS = 5;

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];

    final Map<String, Corp> corps = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, MfaState> mfaStates = new ConcurrentHashMap<>();
    /** Auth8 token handed on by the global session call -> the portal session it was made for. */
    final Map<String, Session> auth8Tokens = new ConcurrentHashMap<>();
    /** LXP token -> the portal session token (gssoId) it came from. */
    final Map<String, LxpToken> lxpTokens = new ConcurrentHashMap<>();
    /** One-time login-bridge token -> where it leads. */
    final Map<String, Bridge> bridges = new ConcurrentHashMap<>();
    /** SSO request id -> the session data the SSO page made. */
    final Map<String, JsonObject> ssoSessions = new ConcurrentHashMap<>();
    /** Per user ("corp/username"): the loIds on the saved-for-later list (FactoryRoutes keeps it; the actions read it). */
    final Map<String, java.util.Set<String>> savedForLater = new LinkedHashMap<>();
    final JsonArray loginMessageActions = new JsonArray();
    final JsonArray analyticsUploads = new JsonArray();

    Store(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        random.nextBytes(jwtKey);
        JsonObject seed = JsonParser.parseString(seedJson.replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("corps")) {
            Corp corp = new Corp(e.getAsJsonObject());
            corps.put(corp.id.toLowerCase(Locale.ROOT), corp);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Corp corp = corps.get(u.get("corp").getAsString().toLowerCase(Locale.ROOT));
            if (corp == null) throw new IllegalArgumentException("seed user of unknown corp: " + u);
            corp.users.add(new User(corp, u));
        }
    }

    // ---- data ------------------------------------------------------------------------------------------

    public static final class Corp {
        public final String id;
        final JsonObject seed;
        final List<User> users = new ArrayList<>();

        Corp(JsonObject seed) {
            this.id = seed.get("corp").getAsString();
            this.seed = seed;
        }

        JsonObject obj(String name) {
            JsonElement e = seed.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        JsonObject lxp() {
            return obj("lxp");
        }

        boolean flag(String name) {
            JsonElement e = seed.get(name);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        /** Session length in minutes, from the general permissions the corp hands out. */
        long sessionMinutes() {
            JsonObject session = obj("session");
            try {
                return session.getAsJsonObject("permissions").getAsJsonObject("general").get("sessionTime").getAsLong();
            } catch (RuntimeException e) {
                return 60;
            }
        }

        int lockoutAttempts() {
            JsonObject l = obj("lockout");
            return l != null && l.has("attempts") ? l.get("attempts").getAsInt() : 5;
        }

        long lockoutMillis() {
            JsonObject l = obj("lockout");
            return (l != null && l.has("seconds") ? l.get("seconds").getAsLong() : 300) * 1000L;
        }

        User user(String username) {
            if (username == null) return null;
            for (User u : users) if (u.username.equalsIgnoreCase(username.trim())) return u;
            return null;
        }
    }

    public static final class User {
        public final Corp corp;
        public final String username;
        final String password;
        public final long userId;
        final JsonObject seed;
        /** TOTP secret (base32) once the MFA device is registered; null for users without MFA. */
        String mfaSecret;
        boolean mfaRequired;
        boolean mfaRegistered;
        /** Secret offered for registration while the device is not registered yet. */
        String mfaPendingSecret;
        final Set<String> bypassMfaTokens = new HashSet<>();
        final List<JsonObject> deviceRegistrations = new ArrayList<>();
        boolean loginMessageDismissed;
        int failedAttempts;
        long lockedUntil;

        User(Corp corp, JsonObject seed) {
            this.corp = corp;
            this.seed = seed;
            this.username = seed.get("username").getAsString();
            this.password = seed.get("password").getAsString();
            this.userId = seed.get("userId").getAsLong();
            JsonObject mfa = seed.has("mfa") && seed.get("mfa").isJsonObject() ? seed.getAsJsonObject("mfa") : null;
            if (mfa != null) {
                mfaRequired = true;
                mfaRegistered = mfa.has("registered") && mfa.get("registered").getAsBoolean();
                mfaSecret = mfa.has("secret") ? mfa.get("secret").getAsString() : null;
            }
            if (seed.has("deviceRegistrations")) {
                for (JsonElement e : seed.getAsJsonArray("deviceRegistrations")) deviceRegistrations.add(e.getAsJsonObject());
            }
        }

        JsonObject obj(String name) {
            JsonElement e = seed.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
    }

    public static final class Session {
        public final String token;
        public final String secret;
        /** The password the app signs with for this session ("" = the secret alone). */
        final String password;
        public final String kind;
        public final User user;
        public final String jwt;

        Session(String token, String secret, String password, String kind, User user, String jwt) {
            this.token = token;
            this.secret = secret;
            this.password = password;
            this.kind = kind;
            this.user = user;
            this.jwt = jwt;
        }
    }

    static final class MfaState {
        final User user;
        final String sessionToken;
        int attempts;

        MfaState(User user, String sessionToken) {
            this.user = user;
            this.sessionToken = sessionToken;
        }
    }

    record LxpToken(User user, String gssoId) {}

    record Bridge(User user, String target) {}

    // ---- look-ups --------------------------------------------------------------------------------------

    /**
     * The corp named by a corp id or by a portal address the user typed: the id itself, or any host label,
     * path segment or query value of the address that names a seeded corp; for an address of this server
     * that names none, the corp marked "default".
     */
    public Corp findCorp(String corpOrPortal) {
        if (corpOrPortal == null || corpOrPortal.isBlank()) return null;
        String s = corpOrPortal.trim().toLowerCase(Locale.ROOT);
        Corp corp = corps.get(s);
        if (corp != null) return corp;
        for (String part : s.split("[^a-z0-9_-]+")) {
            corp = corps.get(part);
            if (corp != null) return corp;
        }
        // This server's own address with no corp in it: the corp the seed marks "default".
        if (s.contains("127.0.0.1") || s.contains("localhost")) {
            for (Corp c : corps.values()) if (c.flag("default")) return c;
        }
        return null;
    }

    /** A seeded user of the corp named by a corp id or portal address; null when there is none. */
    public User findUser(String corpOrPortal, String username) {
        Corp corp = findCorp(corpOrPortal);
        return corp == null ? null : corp.user(username);
    }

    /**
     * A part's own seed file, src/main/resources/seed-PART.json with "{base}" replaced; an empty object
     * when there is none. Parts that add endpoints keep their data there and in their own maps.
     */
    public JsonObject partSeed(String part) {
        try (InputStream in = Store.class.getResourceAsStream("/seed-" + part + ".json")) {
            if (in == null) return new JsonObject();
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Corp requireCorp(String corpOrPortal) {
        Corp corp = findCorp(corpOrPortal);
        if (corp == null) throw new HttpError(404, "Unknown portal: " + corpOrPortal);
        return corp;
    }

    /** The session whose x-csod-* signature headers this request carries; 401 otherwise. */
    public Session portalSession(Req req) {
        List<String> dates = req.headers("x-csod-date");
        List<String> tokens = req.headers("x-csod-session-token");
        List<String> signatures = req.headers("x-csod-signature");
        int n = Math.min(dates.size(), Math.min(tokens.size(), signatures.size()));
        for (int i = 0; i < n; i++) {
            Session s = sessions.get(tokens.get(i));
            if (s == null) continue;
            String signed = req.method + "\n"
                    + "x-csod-date:" + dates.get(i) + "\n"
                    + "x-csod-session-token:" + tokens.get(i) + "\n"
                    + req.path;
            byte[] expected = hmac("HmacSHA512", signingKey(s), signed.getBytes(StandardCharsets.UTF_8));
            byte[] given;
            try {
                given = Base64.getDecoder().decode(signatures.get(i).trim());
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (MessageDigest.isEqual(expected, given)) return s;
        }
        throw new HttpError(401, "The session is not valid or has ended.");
    }

    /** A signed session that has passed sign-in (not one still waiting for its MFA code). */
    public Session fullSession(Req req) {
        Session s = portalSession(req);
        if (s.kind.equals("mfa_pending")) throw new HttpError(401, "Multi-factor verification is not complete.");
        return s;
    }

    /** The session whose JWT the AWS host request carries as a bearer token; 401 otherwise. */
    public Session awsSession(Req req) {
        for (String h : req.headers("Authorization")) {
            if (!h.regionMatches(true, 0, "Bearer ", 0, 7)) continue;
            String jwt = h.substring(7).trim();
            for (Session s : sessions.values()) if (!s.jwt.isEmpty() && s.jwt.equals(jwt)) return s;
        }
        throw new HttpError(401, "The bearer token is not valid.");
    }

    /** The user whose LXP token the request carries in X-Api-Token; 401 otherwise. */
    public User lxpUser(Req req) {
        for (String t : req.headers("X-Api-Token")) {
            LxpToken l = lxpTokens.get(t.trim());
            if (l != null) return l.user();
        }
        throw new HttpError(401, "The LXP token is not valid.");
    }

    // ---- making sessions and answers -------------------------------------------------------------------

    synchronized Session newSession(User user, String kind, String password) {
        String token = hex(24);
        byte[] secret = new byte[48];
        random.nextBytes(secret);
        String jwt = kind.equals("mfa_pending") ? "" : jwt(user);
        Session s = new Session(token, Base64.getEncoder().encodeToString(secret), password == null ? "" : password, kind, user, jwt);
        sessions.put(token, s);
        return s;
    }

    /** SessionInfo: the corp's defaults, the user's own values, and what this session adds. */
    JsonObject sessionInfo(Session s) {
        User u = s.user;
        JsonObject info = u.corp.obj("session") == null ? new JsonObject() : u.corp.obj("session").deepCopy();
        if (u.obj("session") != null) merge(info, u.obj("session"));
        info.addProperty("userId", u.userId);
        JsonObject user = info.has("user") && info.get("user").isJsonObject() ? info.getAsJsonObject("user") : new JsonObject();
        user.addProperty("refID", u.username);
        info.add("user", user);
        info.addProperty("jwt", s.jwt);
        info.addProperty("awsHost", baseUrl);
        // Only users who sign in with MFA carry the flag; the app reads its absence as "no MFA".
        if (u.seed.has("allowPinBiometricLoginWithMFA")) {
            info.add("allowPinBiometricLoginWithMFA", u.seed.get("allowPinBiometricLoginWithMFA"));
        }
        JsonObject message = u.obj("loginMessage");
        if (message != null && !u.loginMessageDismissed) info.add("loginMessage", message.deepCopy());
        return info;
    }

    /** Everything the app has sent that is kept only as a record (for tests and by-hand checks). */
    synchronized JsonObject records() {
        JsonObject o = new JsonObject();
        o.add("loginMessageActions", loginMessageActions.deepCopy());
        o.add("analyticsUploads", analyticsUploads.deepCopy());
        JsonArray list = new JsonArray();
        for (Session s : sessions.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("corp", s.user.corp.id);
            j.addProperty("username", s.user.username);
            j.addProperty("kind", s.kind);
            list.add(j);
        }
        o.add("sessions", list);
        o.addProperty("lxpTokens", lxpTokens.size());
        return o;
    }

    String jwt(User user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", baseUrl);
        payload.addProperty("sub", user.username);
        payload.addProperty("corp", user.corp.id);
        payload.addProperty("userId", user.userId);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + user.corp.sessionMinutes() * 60);
        payload.addProperty("jti", hex(8));
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        String sig = b64.encodeToString(hmac("HmacSHA256", jwtKey, (head + "." + body).getBytes(StandardCharsets.UTF_8)));
        return head + "." + body + "." + sig;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newTotpSecret() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return base32(b);
    }

    // ---- crypto ----------------------------------------------------------------------------------------

    /** The key the app signs with: HMAC-SHA512 of the decoded secret keyed by the password, or the secret. */
    static byte[] signingKey(Session s) {
        byte[] secret = Base64.getDecoder().decode(s.secret);
        return s.password.isBlank() ? secret : hmac("HmacSHA512", s.password.getBytes(StandardCharsets.UTF_8), secret);
    }

    static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when code is the RFC 6238 code (SHA-1, 30 s, 6 digits) of the secret now or one step either side. */
    static boolean totpMatches(String base32Secret, String code, long nowMillis) {
        if (base32Secret == null || code == null) return false;
        long step = nowMillis / 30_000L;
        for (long d = -1; d <= 1; d++) {
            if (totp(base32Secret, step + d).equals(code.trim())) return true;
        }
        return false;
    }

    /** The current 6-digit code of a base32 TOTP secret, as an authenticator app shows it. */
    public static String totpNow(String base32Secret) {
        return totp(base32Secret, System.currentTimeMillis() / 30_000L);
    }

    static String totp(String base32Secret, long counter) {
        byte[] h = hmac("HmacSHA1", unbase32(base32Secret), ByteBuffer.allocate(8).putLong(counter).array());
        int off = h[h.length - 1] & 0x0f;
        int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
        return String.format("%06d", bin % 1_000_000);
    }

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String base32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(B32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(B32.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        ByteBuffer out = ByteBuffer.allocate(s.length());
        int buffer = 0, bits = 0;
        for (char c : s.toUpperCase(Locale.ROOT).toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) continue;
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        byte[] b = new byte[out.position()];
        out.flip().get(b);
        return b;
    }

    static void merge(JsonObject target, JsonObject overlay) {
        for (Map.Entry<String, JsonElement> e : overlay.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else target.add(e.getKey(), e.getValue().deepCopy());
        }
    }
}
