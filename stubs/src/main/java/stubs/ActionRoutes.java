/*
 * Stand-in for the product's servers: the LMS action submit of a training (register, withdraw, request exemption,
 * request, add to wait list, launch, mark complete ...), the follow-up of an action's next url, the url an action
 * opens, and a training's legacy launch info. Trainings come from seed-lms.json (the same data LmsRoutes serves) and
 * seed-transcript.json (whose own routes take its trainings' submits);
 * what each user did is kept in memory per user ("corp/username/loId"). Every call is signed with a full portal session.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class ActionRoutes {

    private static final String TRAINING = "/services/api/lms/training";

    // Action ids as the app numbers them.
    private static final int REGISTER = 1;
    private static final int LAUNCH = 2;
    private static final int WITHDRAW = 3;
    private static final int SELECT_SESSION = 7;
    private static final int MARK_COMPLETE = 8;
    private static final int ADD_TO_WAIT_LIST = 16;
    private static final int REQUEST_EXEMPTION = 120;
    private static final int REQUEST = -1;

    // Error ids answered in a refused action's entry.
    private static final int NOT_AVAILABLE = 1;
    private static final int NOT_ON_TRANSCRIPT = 2;
    private static final int REASON_REQUIRED = 3;

    private final Store store;
    private final JsonObject seed;
    /** Per user and training: {status, actions: [{actionId, reasonId?, comment?}]}. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private ActionRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("lms");
        // The transcript's trainings (seed-transcript.json) are LMS trainings too: their legacy launch info and urls.
        JsonObject transcript = store.partSeed("transcript");
        if (transcript.has("trainings")) {
            transcript.getAsJsonObject("trainings").entrySet().forEach(e -> seed.getAsJsonObject("trainings").add(e.getKey(), e.getValue()));
        }
    }

    static void register(StubServer server, Store store) {
        new ActionRoutes(store).routes(server);
    }

    private void routes(StubServer server) {
        server.route("POST", TRAINING + "/{loId}/action/{actionId}", req -> {
            JsonObject training = training(req);
            int actionId = actionId(req);
            JsonObject body = req.body.isBlank() ? null : req.json();
            return Reply.json(wrap(submit(req, training, actionId, body)));
        });

        // The follow-up an earlier answer asked for: the app confirms it with the same action id.
        server.route("POST", TRAINING + "/{loId}/action/{actionId}/next", req -> {
            JsonObject training = training(req);
            return Reply.json(wrap(submit(req, training, actionId(req), null)));
        });

        server.route("GET", TRAINING + "/{loId}/action/{actionId}/url", req -> {
            JsonObject action = offered(training(req), actionId(req));
            if (action == null || !action.has("actionUrl")) throw new HttpError(404, "The action opens no url");
            JsonObject url = new JsonObject();
            url.add("url", action.get("actionUrl"));
            return Reply.json(url);
        });

        server.route("GET", TRAINING + "/{loId}/legacyinfo", req -> {
            JsonObject training = training(req);
            JsonObject info = training.has("legacyInfo") ? training.getAsJsonObject("legacyInfo").deepCopy() : new JsonObject();
            info.addProperty("trainingId", training.get("loId").getAsString());
            if (!info.has("isNotScorm")) info.addProperty("isNotScorm", !"OnlineContent".equals(str(training, "type")));
            if (!info.has("videoUrls")) info.add("videoUrls", new JsonArray());
            return Reply.json(info);
        });
    }

    /** Applies one action to the user's copy of the training and answers its result entry. */
    private JsonObject submit(Req req, JsonObject training, int actionId, JsonObject body) {
        JsonObject result = new JsonObject();
        result.addProperty("loId", training.get("loId").getAsString());
        result.addProperty("actionId", actionId);
        JsonArray errorIds = new JsonArray();
        result.add("errorIds", errorIds);

        if (offered(training, actionId) == null) {
            errorIds.add(NOT_AVAILABLE);
            result.addProperty("message", "This action is not available for this training.");
            return result;
        }
        JsonObject state = state(req);
        synchronized (state) {
            // A training the seed puts on the user's transcript starts with its transcript status.
            String status = state.has("status") ? state.get("status").getAsString()
                : training.has("isInUserTranscript") && training.get("isInUserTranscript").getAsBoolean() ? str(training, "transcriptStatus") : null;
            if ((actionId == WITHDRAW || actionId == REQUEST_EXEMPTION)
                    && (body == null || !body.has("reasonId") || !body.has("reason"))) {
                errorIds.add(REASON_REQUIRED);
                result.addProperty("message", "A reason is required.");
                return result;
            }
            if (actionId == WITHDRAW && (status == null || "Withdrawn".equals(status))) {
                errorIds.add(NOT_ON_TRANSCRIPT);
                result.addProperty("message", "The training is not on your transcript.");
                return result;
            }
            String next = switch (actionId) {
                case REGISTER, SELECT_SESSION -> "Registered";
                case LAUNCH -> "In Progress";
                case WITHDRAW -> "Withdrawn";
                case MARK_COMPLETE -> "Completed";
                case ADD_TO_WAIT_LIST -> "Waitlisted";
                case REQUEST_EXEMPTION -> "Exemption Requested";
                case REQUEST -> "Pending Approval";
                default -> status;
            };
            if (next != null) state.addProperty("status", next);
            JsonObject done = new JsonObject();
            done.addProperty("actionId", actionId);
            if (body != null) {
                for (String f : new String[]{"reasonId", "reason", "comment"}) {
                    if (body.has(f)) done.add(f, body.get(f));
                }
            }
            JsonArray history = state.has("actions") ? state.getAsJsonArray("actions") : new JsonArray();
            history.add(done);
            state.add("actions", history);
            if (next != null) result.addProperty("status", next);
        }
        return result;
    }

    private static JsonObject wrap(JsonObject entry) {
        JsonArray data = new JsonArray();
        data.add(entry);
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        return wrapper;
    }

    /** The training's offered action with this id, or null. */
    private static JsonObject offered(JsonObject training, int actionId) {
        if (!training.has("actions")) return null;
        for (JsonElement e : training.getAsJsonArray("actions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("actionId") && a.get("actionId").getAsInt() == actionId) return a;
        }
        return null;
    }

    private static int actionId(Req req) {
        try {
            return Integer.parseInt(req.param("actionId"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Bad action id: " + req.param("actionId"));
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The seeded training named by the path's loId (the caller's session is checked first); 404 when none. */
    private JsonObject training(Req req) {
        store.fullSession(req);
        String loId = req.param("loId");
        JsonObject all = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        if (!all.has(loId)) throw new HttpError(404, "Unknown training: " + loId);
        return all.getAsJsonObject(loId);
    }

    /** The signed-in user's own record of the path's training. */
    private JsonObject state(Req req) {
        User u = store.fullSession(req).user;
        String key = u.corp.id + "/" + u.username + "/" + req.param("loId");
        synchronized (users) {
            return users.computeIfAbsent(key, k -> new JsonObject());
        }
    }
}
