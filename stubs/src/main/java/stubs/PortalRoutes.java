/*
 * Stand-in for the product's servers: the portal host's sign-in and session endpoints (/services/api/...,
 * /Services/...). Sign-in is a plain stand-in: it accepts the seeded users and refuses others the way the
 * app's login code expects.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import stubs.Store.Corp;
import stubs.Store.MfaState;
import stubs.Store.Session;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class PortalRoutes {

    private PortalRoutes() {
    }

    static void register(StubServer server, Store store) {
        // ---- before sign-in ----
        server.route("GET", "/services/api/Corp/MobileAssociation", req -> {
            Corp corp = store.requireCorp(req.query("corp"));
            JsonObject o = new JsonObject();
            o.addProperty("isAllowed", corp.flag("allowMobileLoginAssociation"));
            return Reply.json(o);
        });

        server.route("GET", "/services/api/SSO/LoginUrl", req -> {
            Corp corp = store.requireCorp(req.query("portal"));
            JsonObject sso = corp.obj("sso");
            if (sso == null) return Reply.noContent();
            String username = req.query("username");
            JsonObject o = new JsonObject();
            // A corp whose SSO needs the username first answers without a page until it has one.
            boolean usernameFirst = sso.has("usernameFirst") && sso.get("usernameFirst").getAsBoolean();
            o.addProperty("url", usernameFirst && (username == null || username.isBlank()) ? ""
                    : store.baseUrl + "sso/login?corp=" + enc(corp.id)
                    + (username == null || username.isBlank() ? "" : "&username=" + enc(username)));
            o.addProperty("openExternal", sso.has("openExternal") && sso.get("openExternal").getAsBoolean());
            return Reply.json(o);
        });

        server.route("GET", "/services/api/SSO/SessionData", req -> {
            JsonObject data = store.ssoSessions.remove(String.valueOf(req.query("requestId")));
            return data == null ? Reply.noContent() : Reply.json(data);
        });

        server.route("POST", "/services/api/Session/Credentials", req -> credentials(store, req));

        server.route("POST", "/services/api/DeviceRegistration/Session", req -> {
            JsonObject body = req.json();
            Corp corp = store.requireCorp(str(body, "corp"));
            String key = str(body, "deviceRegistrationKey");
            String pin = str(body, "temporaryPin");
            for (User user : corp.users) {
                for (JsonObject reg : user.deviceRegistrations) {
                    if (key != null && pin != null && key.trim().equalsIgnoreCase(str(reg, "key")) && pin.equals(str(reg, "temporaryPin"))) {
                        return Reply.json(tokenAndSecret(store.newSession(user, "device", pin)));
                    }
                }
            }
            throw new HttpError(401, "The registration key or PIN is not correct.");
        });

        // Possession of the session token is what ends it: the app sends these after it has let go of the
        // session, possibly after the signing session itself has ended.
        server.route("DELETE", "/services/api/Session/{token}", req -> {
            Session s = store.sessions.remove(req.param("token"));
            if (s == null) throw new HttpError(404, "No such session.");
            store.mfaStates.values().removeIf(m -> m.sessionToken.equals(s.token));
            return Reply.noContent();
        });

        // ---- multi-factor step (signed with the session the credentials answer made) ----
        server.route("POST", "/services/api/MFA/Verify", req -> mfa(store, req, false));
        server.route("POST", "/services/api/MFA/Register", req -> mfa(store, req, true));

        // ---- signed-in session ----
        server.route("GET", "/services/api/User/Session", req -> {
            Session s = store.fullSession(req);
            Corp asked = store.findCorp(req.query("corp"));
            if (asked != null && asked != s.user.corp) throw new HttpError(401, "The session belongs to another portal.");
            return Reply.json(store.sessionInfo(s));
        });

        server.route("POST", "/services/api/Pin/Session", req -> {
            Session s = store.fullSession(req);
            String pin = str(req.json(), "pin");
            if (pin == null || pin.isBlank()) throw new HttpError(400, "A PIN is required.");
            return Reply.json(tokenAndSecret(store.newSession(s.user, "pin", pin)));
        });

        server.route("POST", "/services/api/GlobalSession/TokenAndInventory", req -> {
            Session caller = store.fullSession(req);
            JsonObject body = req.json();
            Session s = store.sessions.get(String.valueOf(str(body, "gssoId")));
            if (s == null || s.user != caller.user) throw new HttpError(401, "The global session id is not valid.");
            Corp corp = s.user.corp;
            JsonObject lxp = corp.lxp();
            JsonObject token = new JsonObject();
            JsonObject inventory = new JsonObject();
            com.google.gson.JsonArray edx = new com.google.gson.JsonArray();
            if (lxp != null) {
                String auth8 = store.hex(24);
                store.auth8Tokens.put(auth8, s);
                token.addProperty("Auth8", auth8);
                JsonObject entry = new JsonObject();
                entry.addProperty("ProductCode", "EDX");
                entry.addProperty("CorpId", corp.id);
                entry.addProperty("CorpName", str(corp.seed, "name"));
                entry.addProperty("Url", store.baseUrl);
                entry.addProperty("Env", "stub");
                entry.addProperty("EnvGroup", "stub");
                entry.add("ProtectedAttributes", new JsonObject());
                JsonElement attributes = lxp.get("attributes");
                entry.add("Attributes", attributes == null ? new JsonObject() : attributes.deepCopy());
                edx.add(entry);
            } else {
                token.add("Auth8", JsonNull.INSTANCE);
            }
            inventory.add("EDX", edx);
            JsonObject data = new JsonObject();
            data.add("Token", token);
            data.add("Inventory", inventory);
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            o.addProperty("timestamp", Instant.now().toString());
            o.add("data", data);
            return Reply.json(o);
        });

        // Like the session delete, sign-out goes by the global session id the app holds.
        server.route("POST", "/services/api/GlobalSession/SignOut", req -> {
            String gssoId = String.valueOf(str(req.json(), "gssoId"));
            store.lxpTokens.values().removeIf(t -> t.gssoId().equals(gssoId));
            store.auth8Tokens.values().removeIf(s -> s.token.equals(gssoId));
            return Reply.noContent();
        });

        server.route("GET", "/services/api/LoginBridge/Url", req -> {
            Session s = store.fullSession(req);
            String path = req.query("path");
            if (path == null || path.isBlank()) throw new HttpError(400, "A path is required.");
            String token = store.hex(16);
            store.bridges.put(token, new Store.Bridge(s.user, path));
            JsonObject o = new JsonObject();
            o.addProperty("url", store.baseUrl + "Services/LoginBridge?token=" + token);
            return Reply.json(o);
        });

        server.route("GET", "/Services/LoginBridge", req -> {
            Store.Bridge bridge = store.bridges.remove(String.valueOf(req.query("token")));
            if (bridge == null) return Reply.html(401, page("Sign-in link", "<p>This sign-in link is not valid or was used already.</p>"));
            String target = bridge.target().startsWith("http") ? bridge.target()
                    : store.baseUrl + bridge.target().replaceFirst("^~?/+", "");
            return Reply.redirect(target).header("Set-Cookie", "stub_web_session=" + store.hex(16) + "; Path=/; HttpOnly");
        });

        server.route("POST", "/services/api/LoginMessage/Action", req -> {
            Session s = store.fullSession(req);
            JsonObject record = req.json().deepCopy();
            record.addProperty("corp", s.user.corp.id);
            record.addProperty("username", s.user.username);
            record.addProperty("at", Instant.now().toString());
            synchronized (store) {
                store.loginMessageActions.add(record);
                JsonElement dontShow = record.get("doNotShowAgain");
                if (dontShow != null && !dontShow.isJsonNull() && dontShow.getAsBoolean()) s.user.loginMessageDismissed = true;
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            return Reply.json(o);
        });

        // ---- the SSO sign-in page a corp with "sso" in the seed sends the app's web view to ----
        server.route("GET", "/sso/login", req -> Reply.html(200, ssoForm(req.query("corp"), req.query("username"), null)));

        server.route("POST", "/sso/login", req -> {
            var form = req.form();
            Corp corp = store.requireCorp(form.get("corp"));
            User user = corp.user(form.get("username"));
            if (user == null || !user.password.equals(form.get("password"))) {
                return Reply.html(401, ssoForm(form.get("corp"), form.get("username"), "The username or password is not correct."));
            }
            Session s = store.newSession(user, "sso", "");
            String requestId = store.hex(16);
            JsonObject data = new JsonObject();
            data.addProperty("requestId", requestId);
            data.addProperty("corp", corp.id);
            data.addProperty("userName", user.username);
            data.addProperty("token", s.token);
            data.addProperty("secret", s.secret);
            store.ssoSessions.put(requestId, data);
            // Back to the app at its own scheme, as the product's SSO returns (the sign-in's and the e-signature's SSO
            // pages take the request id from it).
            return Reply.redirect("csodmobile-learn://sso?requestId=" + enc(requestId));
        });

        server.route("GET", "/sso/complete", req -> Reply.html(200, page("Signed in",
                "<p>Signed in. Request id: <span id=\"requestId\">" + esc(req.query("requestId")) + "</span></p>")));

        server.route("GET", "/_stub/records", req -> Reply.json(store.records()));
    }

    private static Reply credentials(Store store, Req req) {
        JsonObject body = req.json();
        Corp corp = store.requireCorp(str(body, "corp"));
        String password = str(body, "password");
        String bypass = str(body, "bypassMFAToken");
        synchronized (store) {
            User user = corp.user(str(body, "username"));
            long now = System.currentTimeMillis();
            if (user != null && user.lockedUntil > now) return tooManyAttempts(user, now);
            if (user == null || password == null || !user.password.equals(password)) {
                if (user != null && ++user.failedAttempts >= corp.lockoutAttempts()) {
                    user.failedAttempts = 0;
                    user.lockedUntil = now + corp.lockoutMillis();
                    return tooManyAttempts(user, now);
                }
                JsonObject refusal = new JsonObject();
                refusal.addProperty("resultCode", Store.RESULT_INVALID_CREDENTIALS);
                refusal.addProperty("message", "The username or password is not correct.");
                return Reply.json(401, refusal);
            }
            user.failedAttempts = 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("resultCode", Store.RESULT_OK);
            Session s;
            if (user.mfaRequired && (bypass == null || !user.bypassMfaTokens.contains(bypass))) {
                s = store.newSession(user, "mfa_pending", "");
                String stateToken = store.hex(16);
                store.mfaStates.put(stateToken, new MfaState(user, s.token));
                JsonObject mfa = new JsonObject();
                mfa.addProperty("stateToken", stateToken);
                mfa.addProperty("deviceRegistered", user.mfaRegistered);
                mfa.add("onlineHelpLink", corp.seed.has("mfaHelpUrl") ? corp.seed.get("mfaHelpUrl") : JsonNull.INSTANCE);
                if (user.mfaRegistered) {
                    mfa.add("qrCode", JsonNull.INSTANCE);
                } else {
                    user.mfaPendingSecret = store.newTotpSecret();
                    JsonObject qr = new JsonObject();
                    qr.addProperty("secret", user.mfaPendingSecret);
                    // No QR image is drawn here; the secret is what an authenticator needs.
                    qr.add("qrImageDataUri", JsonNull.INSTANCE);
                    mfa.add("qrCode", qr);
                }
                answer.addProperty("message", "Multi-factor verification is required.");
                answer.add("mfa", mfa);
            } else {
                s = store.newSession(user, "credentials", password);
                answer.add("message", JsonNull.INSTANCE);
                answer.add("mfa", JsonNull.INSTANCE);
            }
            answer.addProperty("token", s.token);
            answer.addProperty("secret", s.secret);
            answer.add("sessionInfo", store.sessionInfo(s));
            return Reply.json(answer);
        }
    }

    private static Reply tooManyAttempts(User user, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", Store.RESULT_TOO_MANY_ATTEMPTS);
        long minutes = Math.max(1, (user.lockedUntil - now + 59_999) / 60_000);
        o.addProperty("message", "Too many sign-in attempts. Try again in " + minutes + " minute(s).");
        return Reply.json(o);
    }

    private static Reply mfa(Store store, Req req, boolean register) {
        Session s = store.portalSession(req);
        JsonObject body = req.json();
        String stateToken = String.valueOf(str(body, "stateToken"));
        MfaState state = store.mfaStates.get(stateToken);
        if (state == null || !state.sessionToken.equals(s.token)) throw new HttpError(401, "The verification has ended. Sign in again.");
        User user = state.user;
        String code = str(body, "verifyCode");
        long now = System.currentTimeMillis();
        synchronized (store) {
            if (state.attempts >= Store.MFA_ATTEMPTS) return mfaError(Store.MFA_MAX_ATTEMPTS, "Too many codes were not correct. Sign in again.");
            if (register) {
                String secret = str(body, "secret");
                if (user.mfaPendingSecret == null || !user.mfaPendingSecret.equals(secret) || !Store.totpMatches(secret, code, now)) {
                    return wrongCode(state, Store.MFA_INVALID_REGISTRATION_CODE);
                }
                user.mfaSecret = secret;
                user.mfaRegistered = true;
                user.mfaPendingSecret = null;
                state.attempts = 0;
                JsonObject o = new JsonObject();
                o.addProperty("status", "Success");
                o.addProperty("errorCode", 0);
                o.add("errorMessage", JsonNull.INSTANCE);
                return Reply.json(o);
            }
            if (!user.mfaRegistered || !Store.totpMatches(user.mfaSecret, code, now)) {
                return wrongCode(state, Store.MFA_INVALID_CHALLENGE_CODE);
            }
            store.mfaStates.remove(stateToken);
            store.sessions.remove(s.token);
            Session full = store.newSession(user, "mfa", "");
            String bypass = store.hex(24);
            user.bypassMfaTokens.add(bypass);
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            o.addProperty("errorCode", 0);
            o.add("errorMessage", JsonNull.INSTANCE);
            o.addProperty("token", full.token);
            o.addProperty("secret", full.secret);
            o.addProperty("bypassMFAToken", bypass);
            o.addProperty("awsHost", store.baseUrl);
            o.addProperty("jwtToken", full.jwt);
            o.addProperty("alias", user.username);
            return Reply.json(o);
        }
    }

    private static Reply wrongCode(MfaState state, int errorCode) {
        state.attempts++;
        if (state.attempts >= Store.MFA_ATTEMPTS) return mfaError(Store.MFA_MAX_ATTEMPTS, "Too many codes were not correct. Sign in again.");
        return mfaError(errorCode, "The code is not correct.");
    }

    private static Reply mfaError(int errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Error");
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", message);
        return Reply.json(o);
    }

    private static JsonObject tokenAndSecret(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        o.addProperty("secret", s.secret);
        return o;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String ssoForm(String corp, String username, String error) {
        return page("Sign in", (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/sso/login\">"
                + "<input type=\"hidden\" name=\"corp\" value=\"" + esc(corp) + "\">"
                + "<label>Username <input name=\"username\" value=\"" + esc(username) + "\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }
}
