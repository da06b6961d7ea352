/*
 * Stand-in for the product's servers: the LXP host's endpoints the start flow calls (/api/v2/..., plus the
 * super-admin and ECL addresses the organization details hand on) and the AWS host's event upload. The LXP
 * token comes from exchanging the Auth8 token that the portal's global session call handed out.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.Store.Corp;
import stubs.Store.Session;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

final class LxpRoutes {

    private LxpRoutes() {
    }

    static void register(StubServer server, Store store) {
        // Auth8 token (one use) -> LXP token for X-Api-Token.
        server.route("POST", "/api/v2/auth/session", req -> {
            Session s = store.auth8Tokens.remove(String.valueOf(PortalRoutes.str(req.json(), "auth8Token")));
            if (s == null || !store.sessions.containsKey(s.token)) throw new HttpError(401, "The Auth8 token is not valid.");
            String token = store.jwt(s.user);
            store.lxpTokens.put(token, new Store.LxpToken(s.user, s.token));
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return Reply.json(o);
        });

        server.route("GET", "/api/v2/organizations/details", req -> Reply.json(lxp(store.lxpUser(req).corp, "organization")));

        server.route("GET", "/api/v2/users/info", req -> Reply.json(userLxp(store.lxpUser(req), "user")));

        server.route("GET", "/api/v2/users/accessible_candidates", req -> {
            JsonObject o = new JsonObject();
            o.add("candidates", userLxp(store.lxpUser(req), "candidates"));
            return Reply.json(o);
        });

        server.route("GET", "/api/v2/teams", req -> {
            JsonArray teams = lxp(store.lxpUser(req).corp, "teams").getAsJsonArray();
            int offset = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
            int limit = req.query("limit") == null ? teams.size() : Integer.parseInt(req.query("limit"));
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, offset); i < teams.size() && page.size() < limit; i++) page.add(teams.get(i).deepCopy());
            JsonObject o = new JsonObject();
            o.add("teams", page);
            o.addProperty("total", teams.size());
            return Reply.json(o);
        });

        server.route("GET", "/api/v2/config_service/lxp/platform/features", req -> {
            User user = store.lxpUser(req);
            String feature = req.query("feature_slug");
            String flag = req.query("flag_slug");
            for (JsonElement e : lxp(user.corp, "platformFeatures").getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (String.valueOf(feature).equals(PortalRoutes.str(f, "feature_slug")) && String.valueOf(flag).equals(PortalRoutes.str(f, "flag_slug"))) {
                    JsonObject o = new JsonObject();
                    o.add("name", f.get("name"));
                    o.add("slug", f.get("flag_slug"));
                    o.add("value", f.get("value"));
                    o.add("data_type", f.get("data_type"));
                    return Reply.json(o);
                }
            }
            throw new HttpError(404, "No feature " + feature + "/" + flag);
        });

        // Reached through the organization details' superadminUrl and eclUrl.
        server.route("GET", "/superadmin", req -> Reply.json(lxp(store.lxpUser(req).corp, "superAdmin")));

        server.route("GET", "/ecl", req -> {
            JsonObject sources = lxp(store.lxpUser(req).corp, "sources").getAsJsonObject();
            List<JsonElement> data = new ArrayList<>();
            sources.getAsJsonArray("data").forEach(data::add);
            if ("true".equalsIgnoreCase(req.query("sortBySeqNo"))) {
                data.sort(Comparator.comparingLong(e -> e.getAsJsonObject().has("seq_no") ? e.getAsJsonObject().get("seq_no").getAsLong() : Long.MAX_VALUE));
            }
            int limit = req.query("limit") == null ? data.size() : Integer.parseInt(req.query("limit"));
            JsonArray page = new JsonArray();
            data.stream().limit(limit).forEach(page::add);
            JsonObject o = new JsonObject();
            o.add("data", page);
            o.addProperty("sources_count", data.size());
            return Reply.json(o);
        });

        // AWS host: analytics events the app uploads (Amplitude's server URL points here).
        server.route("POST", "/core-tracker-proxy/api/v1/core-tracker-proxy/Mobile/SubmitEvents", req -> {
            JsonElement body = JsonParser.parseString(req.body.isBlank() ? "{}" : req.body);
            JsonArray events = body.isJsonObject() && body.getAsJsonObject().has("events")
                    ? body.getAsJsonObject().getAsJsonArray("events") : new JsonArray();
            JsonObject record = new JsonObject();
            record.addProperty("corp", req.query("corp"));
            record.addProperty("platform", req.query("platform"));
            record.add("events", events);
            synchronized (store) {
                store.analyticsUploads.add(record);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("server_upload_time", System.currentTimeMillis());
            o.addProperty("payload_size_bytes", req.body.length());
            o.addProperty("events_ingested", events.size());
            return Reply.json(o);
        });
    }

    private static JsonElement lxp(Corp corp, String part) {
        JsonObject lxp = corp.lxp();
        JsonElement e = lxp == null ? null : lxp.get(part);
        if (e == null || e.isJsonNull()) throw new HttpError(404, "No LXP " + part + " for " + corp.id);
        return e.deepCopy();
    }

    private static JsonElement userLxp(User user, String part) {
        JsonObject lxp = user.obj("lxp");
        JsonElement e = lxp == null ? null : lxp.get(part);
        if (e == null || e.isJsonNull()) throw new HttpError(404, "No LXP " + part + " for " + user.username);
        return e.deepCopy();
    }
}
