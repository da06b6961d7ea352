/*
 * Stand-in for the product's servers: the LMS's instructor-led trainings - an event and its sessions as
 * trainings (details, actions, summary), the event's details with its session list and a session's details with its
 * parts (GET /services/api/lms/training/{loId}/details, the one path ILTService reads both from), and the request /
 * withdraw of a session, which take or free one of its seats. Data: seed-ilt.json, trainings by loId; a session names
 * its event, its seats (registrationMaximum), its parts and the users ("corp/username") registered at the start.
 * Registrations are kept in memory from the seed on. Registered before LmsRoutes and ActionRoutes: its paths are
 * literal, so they answer before those parts' {param} paths.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class IltRoutes {

    private static final String TRAINING = "/services/api/lms/training/";

    // Action ids as the app numbers them: a request of a training not on the transcript, a withdraw from one on it.
    private static final int REQUEST = 2;
    private static final int WITHDRAW = 3;

    // Error ids answered in a refused action's entry.
    private static final int NOT_AVAILABLE = 1;
    private static final int NOT_ON_TRANSCRIPT = 2;
    private static final int REASON_REQUIRED = 3;

    private final Store store;
    private final JsonObject trainings;
    /** Per session loId: the users registered ("corp/username"), in their order. */
    private final Map<String, Set<String>> registered = new LinkedHashMap<>();

    private IltRoutes(Store store) {
        this.store = store;
        JsonObject seeded = store.partSeed("ilt").getAsJsonObject("trainings");
        this.trainings = seeded == null ? new JsonObject() : seeded;
        for (String loId : trainings.keySet()) {
            JsonObject t = trainings.getAsJsonObject(loId);
            if (!isSession(t)) continue;
            Set<String> users = new LinkedHashSet<>();
            if (t.has("registered")) t.getAsJsonArray("registered").forEach(u -> users.add(u.getAsString()));
            registered.put(loId, users);
        }
    }

    static void register(StubServer server, Store store) {
        new IltRoutes(store).routes(server);
    }

    /** The ILT trainings' loIds (the LMS's training lists hold them after the other trainings). */
    static List<String> loIds(Store store) {
        JsonObject seeded = store.partSeed("ilt").getAsJsonObject("trainings");
        return seeded == null ? List.of() : new ArrayList<>(seeded.keySet());
    }

    private void routes(StubServer server) {
        // The instructor's session parts (InstructorSessionFragment): those of seed-qrscan.json with a locator
        // number that the caller teaches, on a date (yyyy-MM-dd, of the part's start in UTC) or of a session's
        // locator number; paged (pageNumber from 1, pageSize).
        server.route("GET", "/services/api/ILT/SessionParts", req -> instructorParts(req, req.query("date"), null));
        server.route("GET", "/services/api/ILT/SessionParts/Locator", req ->
                instructorParts(req, null, Long.parseLong(req.query("locatorNumber"))));
        for (String loId : trainings.keySet()) {
            JsonObject t = trainings.getAsJsonObject(loId);
            server.route("GET", TRAINING + loId, req -> Reply.json(training(req, loId, t)));
            server.route("GET", TRAINING + loId + "/actions", req -> Reply.json(actions(req, loId, t)));
            server.route("GET", TRAINING + loId + "/summary", req -> {
                store.fullSession(req);
                JsonObject o = new JsonObject();
                o.add("description", t.get("description"));
                return Reply.json(o);
            });
            server.route("GET", TRAINING + loId + "/details", req -> {
                String user = user(req);
                JsonObject data = isSession(t) ? sessionDetails(user, loId, t) : eventDetails(user, loId, t);
                JsonArray list = new JsonArray();
                list.add(data);
                JsonObject o = new JsonObject();
                o.add("data", list);
                o.addProperty("status", 200);
                return Reply.json(o);
            });
            server.route("POST", TRAINING + loId + "/action/{actionId}", req -> {
                String user = user(req);
                int actionId;
                try {
                    actionId = Integer.parseInt(req.param("actionId"));
                } catch (NumberFormatException e) {
                    throw new HttpError(400, "Bad action id: " + req.param("actionId"));
                }
                JsonObject body = req.body.isBlank() ? null : req.json();
                JsonArray data = new JsonArray();
                data.add(submit(user, loId, t, actionId, body));
                JsonObject o = new JsonObject();
                o.add("data", data);
                return Reply.json(o);
            });
        }
    }

    /** Request takes a seat of a session that has one; withdraw (with a reason) frees the user's seat. */
    private JsonObject submit(String user, String loId, JsonObject t, int actionId, JsonObject body) {
        JsonObject result = new JsonObject();
        result.addProperty("loId", loId);
        result.addProperty("actionId", actionId);
        JsonArray errorIds = new JsonArray();
        result.add("errorIds", errorIds);
        if (!isSession(t) || (actionId != REQUEST && actionId != WITHDRAW)) {
            errorIds.add(NOT_AVAILABLE);
            result.addProperty("message", "This action is not available for this training.");
            return result;
        }
        Set<String> users = registered.get(loId);
        synchronized (users) {
            if (actionId == REQUEST) {
                if (users.contains(user) || users.size() >= seats(t)) {
                    errorIds.add(NOT_AVAILABLE);
                    result.addProperty("message", "No seats are left in this session.");
                    return result;
                }
                users.add(user);
                result.addProperty("status", "Registered");
            } else {
                if (body == null || !body.has("reasonId") || !body.has("reason")) {
                    errorIds.add(REASON_REQUIRED);
                    result.addProperty("message", "A reason is required.");
                    return result;
                }
                if (!users.remove(user)) {
                    errorIds.add(NOT_ON_TRANSCRIPT);
                    result.addProperty("message", "The training is not on your transcript.");
                    return result;
                }
                result.addProperty("status", "Withdrawn");
            }
        }
        return result;
    }

    /** The training as the LMS gives it, with the user's registration (an event: a registration in one of its sessions). */
    private JsonObject training(Req req, String loId, JsonObject t) {
        String user = user(req);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"loId", "title", "type", "duration", "isAvailable", "launchInMobile", "isExternal",
                "localizedType", "isActive"}) {
            if (t.has(f)) o.add(f, t.get(f));
        }
        boolean in = isSession(t) ? isRegistered(user, loId) : sessionsOf(loId).stream().anyMatch(s -> isRegistered(user, s));
        o.addProperty("isInUserTranscript", in);
        o.addProperty("transcriptStatusId", 0);
        o.addProperty("transcriptStatus", in ? "Registered" : "");
        if (isSession(t)) o.addProperty("currentRegistrationCount", registered.get(loId).size());
        return o;
    }

    private JsonArray actions(Req req, String loId, JsonObject t) {
        String user = user(req);
        JsonArray actions = new JsonArray();
        if (!isSession(t)) return actions;
        if (isRegistered(user, loId)) {
            actions.add(action(WITHDRAW, "Withdraw", true));
        } else if (registered.get(loId).size() < seats(t)) {
            actions.add(action(REQUEST, "Request", false));
        }
        return actions;
    }

    private static JsonObject action(int id, String name, boolean inTranscript) {
        JsonObject a = new JsonObject();
        a.addProperty("actionId", id);
        a.addProperty("actionName", name);
        a.addProperty("actionOrderId", 1);
        a.addProperty("isPrimary", true);
        a.addProperty("isActionAvailable", true);
        a.addProperty("isInUserTranscript", inTranscript);
        return a;
    }

    private JsonObject eventDetails(String user, String loId, JsonObject t) {
        JsonObject o = common(t);
        o.addProperty("loId", loId);
        o.addProperty("isMobile", true);
        o.addProperty("isVilt", false);
        o.add("eventNumber", t.get("eventNumber"));
        o.add("provider", t.get("provider"));
        List<String> sessions = sessionsOf(loId);
        o.addProperty("isInUserTranscript", sessions.stream().anyMatch(s -> isRegistered(user, s)));
        o.addProperty("totalSessions", sessions.size());
        JsonArray list = new JsonArray();
        for (String s : sessions) {
            JsonObject st = trainings.getAsJsonObject(s);
            JsonObject so = common(st);
            so.addProperty("loId", s);
            so.addProperty("loTypeString", "Session");
            so.addProperty("locator", st.get("locator").getAsLong());
            so.addProperty("isVilt", false);
            so.addProperty("isAvailable", true);
            boolean in = isRegistered(user, s);
            so.addProperty("isInUserTranscript", in);
            so.addProperty("userStatus", in ? "Registered" : null);
            so.addProperty("userStatusId", 0);
            so.addProperty("currentRegNum", registered.get(s).size());
            seats(so, st, s);
            so.add("registrationDeadlineLocalFullString", st.get("registrationDeadlineLocalFullString"));
            so.add("startDate", st.get("startDate"));
            so.addProperty("sessionIdentifierString", st.get("duration").getAsString());
            list.add(so);
        }
        o.add("sessions", list);
        return o;
    }

    private JsonObject sessionDetails(String user, String loId, JsonObject t) {
        JsonObject o = common(t);
        o.addProperty("loId", loId);
        o.add("eventLoId", t.get("eventLoId"));
        o.addProperty("isMobile", true);
        o.addProperty("isVilt", false);
        o.add("locator", t.get("locator"));
        boolean in = isRegistered(user, loId);
        o.addProperty("isInUserTranscript", in);
        o.addProperty("userLoStatus", in ? "Registered" : null);
        o.add("registrationMaximum", t.get("registrationMaximum"));
        o.addProperty("numberOfRegisteredUsers", registered.get(loId).size());
        seats(o, t, loId);
        o.add("registrationDeadlineLocalFullString", t.get("registrationDeadlineLocalFullString"));
        JsonArray parts = t.has("parts") ? t.getAsJsonArray("parts").deepCopy() : new JsonArray();
        o.addProperty("partsCountString", parts.size() + (parts.size() == 1 ? " part" : " parts"));
        o.add("parts", parts);
        return o;
    }

    private static JsonObject common(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"title", "description", "locationString", "locationAddressString",
                "startEndLocalFullString"}) {
            if (t.has(f)) o.add(f, t.get(f));
        }
        o.add("durationString", t.get("duration"));
        return o;
    }

    private void seats(JsonObject o, JsonObject t, String loId) {
        int left = Math.max(0, seats(t) - registered.get(loId).size());
        o.addProperty("numberOfSeatsAvailable", left);
        o.addProperty("hasAvailableSeats", left > 0);
        o.addProperty("numberOfWaitlistedUsers", 0);
    }

    private List<String> sessionsOf(String eventLoId) {
        List<String> sessions = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : trainings.entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (isSession(t) && eventLoId.equals(t.get("eventLoId").getAsString())) sessions.add(e.getKey());
        }
        return sessions;
    }

    private boolean isRegistered(String user, String sessionLoId) {
        Set<String> users = registered.get(sessionLoId);
        synchronized (users) {
            return users.contains(user);
        }
    }

    private static int seats(JsonObject t) {
        return t.has("registrationMaximum") ? t.get("registrationMaximum").getAsInt() : Integer.MAX_VALUE;
    }

    private static boolean isSession(JsonObject t) {
        return "Session".equals(t.get("type").getAsString());
    }

    private String user(Req req) {
        User u = store.fullSession(req).user;
        return u.corp.id + "/" + u.username;
    }

    private Reply instructorParts(Req req, String date, Long locator) {
        User caller = store.fullSession(req).user;
        JsonArray seeded = store.partSeed("qrscan").getAsJsonArray("parts");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seeded == null ? new JsonArray() : seeded) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("locatorNumber")) continue;
            boolean teaches = false;
            for (JsonElement i : p.getAsJsonArray("instructors")) teaches |= i.getAsLong() == caller.userId;
            if (!teaches) continue;
            if (date != null && !p.get("startTimeUTC").getAsString().startsWith(date)) continue;
            if (locator != null && p.get("locatorNumber").getAsLong() != locator) continue;
            JsonObject row = p.deepCopy();
            row.remove("instructors");
            row.remove("enrolled");
            row.remove("attended");
            found.add(row);
        }
        int page = Integer.parseInt(req.query("pageNumber"));
        int size = Integer.parseInt(req.query("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) rows.add(found.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("totalParts", found.size());
        o.add("partDetails", rows);
        return Reply.json(o);
    }
}
