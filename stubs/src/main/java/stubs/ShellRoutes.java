/*
 * Stand-in for the product's servers: the portal endpoints of the app shell - the notification center
 * (list pages, read state, unread count), the training requests waiting for the user's approval (list, approve /
 * deny / defer), the user's and the corp's preferences, and the user's QR code. Its data
 * comes from seed-shell.json (per user "corp/username", per corp); it keeps it in memory, changes it as the app
 * marks notifications and saves preferences, and answers from it. Every call is signed with a full portal session
 * and acts on that session's user; a userId parameter that names another user is refused.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.Store.Session;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class ShellRoutes {

    private static final String NOTIFICATIONS = "/services/api/NotificationCenter";

    private final Store store;
    private final JsonObject seed;
    /** Per user ("corp/username"): notifications, qrCode, preferences - a copy of the seed the app then changes. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private ShellRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("shell");
    }

    static void register(StubServer server, Store store) {
        new ShellRoutes(store).routes(server);
    }

    private void routes(StubServer server) {
        // ---- notification center ----
        server.route("GET", NOTIFICATIONS + "/Notifications", req -> {
            JsonObject data = data(req);
            JsonArray all = filtered(data, req.query("eventType"));
            int pageSize = intQuery(req, "pageSize", 20);
            if (pageSize <= 0) throw new HttpError(400, "pageSize must be positive");
            int from = intQuery(req, "paginationToken", 0);
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, from); i < all.size() && page.size() < pageSize; i++) page.add(all.get(i).deepCopy());
            int next = from + page.size();
            JsonObject o = new JsonObject();
            o.add("notifications", page);
            o.addProperty("paginationToken", next < all.size() ? String.valueOf(next) : null);
            o.addProperty("unreadCount", unread(data));
            return Reply.json(o);
        });

        server.route("POST", NOTIFICATIONS + "/Notifications/ReadState", req -> {
            JsonObject data = data(req);
            JsonObject body = req.json();
            String action = PortalRoutes.str(body, "action");
            if (action == null) throw new HttpError(400, "action is required");
            boolean read;
            switch (action) {
                case "MarkRead", "MarkAllRead" -> read = true;
                case "MarkUnread" -> read = false;
                default -> throw new HttpError(400, "Unknown action: " + action);
            }
            JsonElement ids = body.get("notificationIds");
            boolean all = action.equals("MarkAllRead");
            if (!all && (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty())) {
                throw new HttpError(400, "notificationIds are required for " + action);
            }
            java.util.Set<String> wanted = new java.util.HashSet<>();
            if (!all) for (JsonElement e : ids.getAsJsonArray()) wanted.add(e.getAsString());
            int updated = 0;
            synchronized (data) {
                for (JsonElement e : data.getAsJsonArray("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    if (!all && !wanted.remove(n.get("notificationId").getAsString())) continue;
                    if (n.get("isRead").getAsBoolean() != read) {
                        n.addProperty("isRead", read);
                        updated++;
                    }
                }
            }
            if (!wanted.isEmpty()) throw new HttpError(404, "No such notification: " + wanted);
            JsonObject o = new JsonObject();
            o.addProperty("updatedCount", updated);
            o.addProperty("unreadCount", unread(data));
            return Reply.json(o);
        });

        server.route("GET", NOTIFICATIONS + "/UnreadCount", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("unReadCount", unread(data(req)));
            return Reply.json(o);
        });

        // ---- preferences ----
        server.route("POST", "/services/api/User/Preferences", req -> {
            JsonObject data = data(req);
            JsonObject body = req.json();
            JsonElement mobileOnly = body.get("isMobileOnly");
            if (mobileOnly == null || !mobileOnly.isJsonPrimitive() || !mobileOnly.getAsJsonPrimitive().isBoolean()) {
                throw new HttpError(400, "isMobileOnly (true/false) is required");
            }
            JsonObject prefs = new JsonObject();
            prefs.add("isMobileOnly", mobileOnly);
            synchronized (data) {
                data.add("preferences", prefs);
            }
            return Reply.json(prefs.deepCopy());
        });

        server.route("GET", "/services/api/User/Preferences", req -> {
            JsonObject data = data(req);
            JsonObject prefs = data.has("preferences") ? data.getAsJsonObject("preferences") : new JsonObject();
            return Reply.json(prefs.deepCopy());
        });

        server.route("GET", "/services/api/Corp/Preferences", req -> {
            Session s = store.fullSession(req);
            JsonObject corps = seed.has("corps") ? seed.getAsJsonObject("corps") : new JsonObject();
            JsonObject corp = corps.has(s.user.corp.id) ? corps.getAsJsonObject(s.user.corp.id) : new JsonObject();
            JsonArray list = new JsonArray();
            if (corp.has("corpPreferences")) list.add(corp.getAsJsonObject("corpPreferences").deepCopy());
            JsonObject o = new JsonObject();
            o.add("data", list);
            return Reply.json(o);
        });

        // ---- training approvals of the signed-in approver ----
        server.route("GET", "/services/api/Approvals/Pending", req -> {
            JsonObject data = data(req);
            JsonArray pending = new JsonArray();
            synchronized (data) {
                for (JsonElement e : approvals(data)) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.has("decision")) pending.add(a.deepCopy());
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", pending);
            return Reply.json(o);
        });

        // One request of the approver's, decided or not (with the decision and its comments once taken).
        server.route("GET", "/services/api/Approvals/{approvalId}", req -> {
            JsonObject data = data(req);
            String id = req.param("approvalId");
            synchronized (data) {
                for (JsonElement e : approvals(data)) {
                    if (id.equals(PortalRoutes.str(e.getAsJsonObject(), "id"))) return Reply.json(e.deepCopy());
                }
            }
            throw new HttpError(404, "No such approval request: " + id);
        });

        server.route("POST", "/services/api/Approvals/{approvalId}/Action", req -> {
            JsonObject data = data(req);
            JsonObject body = req.json();
            String action = PortalRoutes.str(body, "action");
            if (action == null || !java.util.Set.of("Approve", "Deny", "Defer").contains(action)) {
                throw new HttpError(400, "action must be Approve, Deny or Defer");
            }
            String id = req.param("approvalId");
            synchronized (data) {
                JsonObject approval = null;
                for (JsonElement e : approvals(data)) {
                    if (id.equals(PortalRoutes.str(e.getAsJsonObject(), "id"))) approval = e.getAsJsonObject();
                }
                if (approval == null) throw new HttpError(404, "No such approval request: " + id);
                if (approval.has("decision")) throw new HttpError(409, "The request was already " + approval.get("decision").getAsString());
                if (action.equals("Defer") && !(approval.has("allowDefer") && approval.get("allowDefer").getAsBoolean())) {
                    throw new HttpError(400, "This request cannot be deferred.");
                }
                approval.addProperty("decision", action);
                JsonElement comments = body.get("comments");
                approval.add("decisionComments", comments == null ? com.google.gson.JsonNull.INSTANCE : comments);
                // The notification that asked for this decision has no action left.
                String notificationId = PortalRoutes.str(approval, "notificationId");
                for (JsonElement e : data.getAsJsonArray("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.get("notificationId").getAsString().equals(notificationId)
                            || id.equals(PortalRoutes.str(n, "approvalId"))) {
                        n.addProperty("isActionPending", false);
                        n.add("trainingActionForUser", new JsonArray());
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            return Reply.json(o);
        });

        // ---- QR code ----
        server.route("GET", "/services/api/User/QRCode", req -> {
            JsonObject data = data(req);
            if (!data.has("qrCode")) throw new HttpError(404, "The user has no QR code.");
            JsonObject o = new JsonObject();
            o.add("qrCode", data.get("qrCode"));
            return Reply.json(o);
        });

        // ---- push registrations of the user's devices (installation id + FCM token) ----
        server.route("POST", "/services/api/PushNotification/Register", req -> {
            JsonObject data = data(req);
            JsonObject body = req.json();
            String id = PortalRoutes.str(body, "registrationId");
            String token = PortalRoutes.str(body, "pushToken");
            if (id == null || id.isEmpty() || token == null || token.isEmpty()) {
                throw new HttpError(400, "registrationId and pushToken are required");
            }
            synchronized (data) {
                JsonObject devices = data.has("pushRegistrations") ? data.getAsJsonObject("pushRegistrations") : new JsonObject();
                devices.addProperty(id, token);
                data.add("pushRegistrations", devices);
            }
            return Reply.json(new JsonObject());
        });

        server.route("POST", "/services/api/PushNotification/Deregister", req -> {
            JsonObject data = data(req);
            String id = PortalRoutes.str(req.json(), "registrationId");
            synchronized (data) {
                JsonObject devices = data.has("pushRegistrations") ? data.getAsJsonObject("pushRegistrations") : new JsonObject();
                if (id == null || devices.remove(id) == null) throw new HttpError(404, "No such registration: " + id);
            }
            return Reply.json(new JsonObject());
        });

        server.route("GET", "/services/api/PushNotification/Registrations", req -> {
            JsonObject data = data(req);
            synchronized (data) {
                return Reply.json(data.has("pushRegistrations") ? data.getAsJsonObject("pushRegistrations").deepCopy() : new JsonObject());
            }
        });
    }

    // ------------------------------------------------------------------ data

    /** The signed-in user's data; a userId query naming someone else is refused. */
    private JsonObject data(Req req) {
        User u = store.fullSession(req).user;
        String userId = req.query("userId");
        if (userId != null && !userId.equals(String.valueOf(u.userId))) {
            throw new HttpError(403, "The session may only read its own user's data.");
        }
        return userData(u);
    }

    JsonObject userData(User u) {
        String key = u.corp.id + "/" + u.username;
        synchronized (users) {
            return users.computeIfAbsent(key, k -> {
                JsonObject all = seed.has("users") ? seed.getAsJsonObject("users") : new JsonObject();
                JsonObject d = all.has(k) ? all.getAsJsonObject(k).deepCopy() : new JsonObject();
                if (!d.has("notifications")) d.add("notifications", new JsonArray());
                return d;
            });
        }
    }

    private static JsonArray approvals(JsonObject data) {
        if (!data.has("approvals")) data.add("approvals", new JsonArray());
        return data.getAsJsonArray("approvals");
    }

    private static JsonArray filtered(JsonObject data, String eventType) {
        JsonArray out = new JsonArray();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (eventType == null || eventType.isEmpty() || eventType.equals(PortalRoutes.str(n, "eventType"))) out.add(n);
            }
        }
        return out;
    }

    private static int unread(JsonObject data) {
        int count = 0;
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("notifications")) {
                if (!e.getAsJsonObject().get("isRead").getAsBoolean()) count++;
            }
        }
        return count;
    }

    private static int intQuery(Req req, String name, int fallback) {
        String v = req.query(name);
        if (v == null || v.isBlank()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }
}
