/*
 * Stand-in for the product's servers: the portal endpoints of the LMS training stack (a training, its actions,
 * its details summary, the withdraw / request-exemption reasons, recording a launch, locking downloaded content).
 * Its data comes from seed-lms.json (trainings by loId, the same for every corp); launches and content locks are
 * kept in memory per user ("corp/username"). Every call is signed with a full portal session.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LmsRoutes {

    private static final String TRAINING = "/services/api/lms/training";

    private final Store store;
    private final JsonObject seed;
    /** Per user: loId -> {launchCount, transcriptStatusId, transcriptStatus, locks}. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private LmsRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("lms");
    }

    static LmsRoutes register(StubServer server, Store store) {
        LmsRoutes routes = new LmsRoutes(store);
        routes.routes(server);
        return routes;
    }

    /** The learner finished the course in the course player (its stored state, FactoryRoutes): status 2 = Completed. */
    void courseFinished(Req req, String loId) {
        JsonObject state = state(req, loId);
        synchronized (state) {
            state.addProperty("transcriptStatusId", 2);
            state.addProperty("transcriptStatus", "Completed");
        }
    }

    /** Whether the signed-in user has completed the training: by the stored state, else by its seeded status. */
    boolean completed(Req req, String loId) {
        JsonObject state = state(req, loId);
        synchronized (state) {
            if (state.has("transcriptStatusId")) return state.get("transcriptStatusId").getAsInt() == 2;
        }
        JsonObject all = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        JsonObject t = all.has(loId) ? all.getAsJsonObject(loId) : null;
        return t != null && t.has("transcriptStatusId") && t.get("transcriptStatusId").getAsInt() == 2;
    }

    private void routes(StubServer server) {
        server.route("GET", TRAINING + "/{loId}", req -> {
            JsonObject t = training(req).deepCopy();
            t.remove("actions");
            t.remove("summary");
            JsonObject state = state(req);
            if (state.has("transcriptStatusId")) {
                t.add("transcriptStatusId", state.get("transcriptStatusId"));
                t.add("transcriptStatus", state.get("transcriptStatus"));
            }
            return Reply.json(t);
        });

        server.route("GET", TRAINING + "/{loId}/actions", req -> {
            JsonObject t = training(req);
            return Reply.json(FactoryRoutes.withSavedState(store, req, t.get("loId").getAsString(),
                t.has("actions") ? t.getAsJsonArray("actions").deepCopy() : new JsonArray()));
        });

        server.route("GET", TRAINING + "/{loId}/summary", req -> {
            JsonObject t = training(req);
            return Reply.json(t.has("summary") ? t.getAsJsonObject("summary").deepCopy() : new JsonObject());
        });

        // A launch starts the training on the user's transcript (status 1 = In Progress); a completed one stays completed.
        server.route("POST", TRAINING + "/{loId}/launch", req -> {
            training(req);
            JsonObject state = state(req);
            synchronized (state) {
                int count = state.has("launchCount") ? state.get("launchCount").getAsInt() : 0;
                state.addProperty("launchCount", count + 1);
                if (!state.has("transcriptStatusId") || state.get("transcriptStatusId").getAsInt() != 2) {
                    state.addProperty("transcriptStatusId", 1);
                    state.addProperty("transcriptStatus", "In Progress");
                }
            }
            return Reply.noContent();
        });

        server.route("PUT", "/services/api/lms/content/{loId}/lock", req -> {
            training(req);
            JsonObject body = req.json();
            if (body == null || !body.has("occurrence") || !body.has("isLocked")) {
                throw new HttpError(400, "occurrence and isLocked are required");
            }
            JsonObject state = state(req);
            synchronized (state) {
                JsonObject locks = state.has("locks") ? state.getAsJsonObject("locks") : new JsonObject();
                locks.add(body.get("occurrence").getAsString(), body.get("isLocked"));
                state.add("locks", locks);
            }
            return Reply.noContent();
        });

        server.route("GET", "/services/api/lms/transcript/reasons/withdraw", req -> {
            store.fullSession(req);
            return Reply.json(array("withdrawReasons"));
        });

        server.route("GET", "/services/api/lms/transcript/reasons/requestExemption", req -> {
            store.fullSession(req);
            return Reply.json(array("requestExemptionReasons"));
        });
    }

    private JsonArray array(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** The seeded training named by the path's loId (the caller's session is checked first); 404 when none. */
    private JsonObject training(Req req) {
        store.fullSession(req);
        String loId = req.param("loId");
        JsonObject all = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        if (!all.has(loId)) throw new HttpError(404, "Unknown training: " + loId);
        return all.getAsJsonObject(loId);
    }

    /** The signed-in user's own state of the path's training. */
    private JsonObject state(Req req) {
        return state(req, req.param("loId"));
    }

    private JsonObject state(Req req, String loId) {
        User u = store.fullSession(req).user;
        String key = u.corp.id + "/" + u.username + "/" + loId;
        synchronized (users) {
            return users.computeIfAbsent(key, k -> new JsonObject());
        }
    }
}
