/*
 * Stand-in for the product's servers: marking attendance in an instructor-led session part with what a scanned QR
 * code carried (scan QR code). The parts, their instructors, enrolled learners and marked attendance
 * come from seed-qrscan.json; marked attendance is kept in memory. A learner may mark only themself, in a part
 * they are enrolled in; an instructor of the part may mark any enrolled learner.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

final class QrScanRoutes {

    private final Store store;
    private final JsonArray parts;

    private QrScanRoutes(Store store) {
        this.store = store;
        JsonArray seeded = store.partSeed("qrscan").getAsJsonArray("parts");
        this.parts = seeded == null ? new JsonArray() : seeded;
    }

    static void register(StubServer server, Store store) {
        new QrScanRoutes(store).routes(server);
    }

    private void routes(StubServer server) {
        // body {"sessionId", "scheduleId", "userId"}
        server.route("POST", "/services/api/ILT/Attendance", req -> {
            User caller = store.fullSession(req).user;
            JsonObject body = req.json();
            String sessionId = PortalRoutes.str(body, "sessionId");
            String scheduleId = PortalRoutes.str(body, "scheduleId");
            JsonElement userId = body.get("userId");
            if (sessionId == null || scheduleId == null || userId == null || userId.isJsonNull()) {
                throw new HttpError(400, "sessionId, scheduleId and userId are required.");
            }
            JsonObject part = part(sessionId, scheduleId);
            long learner = userId.getAsLong();
            if (learner != caller.userId && !has(part, "instructors", caller.userId)) {
                throw new HttpError(403, "Only the session's instructor can mark another learner's attendance.");
            }
            if (!has(part, "enrolled", learner)) throw new HttpError(400, "The learner is not enrolled in this session.");
            synchronized (part) {
                if (!has(part, "attended", learner)) part.getAsJsonArray("attended").add(learner);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            return Reply.json(o);
        });

        // the learners marked present in a part (for the instructor's view)
        server.route("GET", "/services/api/ILT/Attendance", req -> {
            store.fullSession(req);
            JsonObject part = part(req.query("sessionId"), req.query("scheduleId"));
            JsonObject o = new JsonObject();
            synchronized (part) {
                o.add("attended", part.getAsJsonArray("attended").deepCopy());
            }
            return Reply.json(o);
        });
    }

    private JsonObject part(String sessionId, String scheduleId) {
        for (JsonElement e : parts) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("sessionId").getAsString().equals(sessionId) && p.get("scheduleId").getAsString().equals(scheduleId)) {
                return p;
            }
        }
        throw new HttpError(404, "This session part does not exist or has ended.");
    }

    private static boolean has(JsonObject part, String list, long userId) {
        for (JsonElement e : part.getAsJsonArray(list)) if (e.getAsLong() == userId) return true;
        return false;
    }
}
