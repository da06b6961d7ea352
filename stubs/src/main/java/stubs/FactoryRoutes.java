/*
 * Stand-in for the product's servers: a user's saved-for-later list (put a training on it, take it off), the user's
 * training lists (carousels), and the
 * online content of a training (its launch manifest, the learner's stored SCORM state). Trainings come from
 * seed-lms.json (the data LmsRoutes serves); what each user saved and the state each user stored are kept in memory
 * per user ("corp/username"), like the support log lines the app sends. Every call is signed with a full portal session.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class FactoryRoutes {

    private static final String TRAINING = "/services/api/lms/training";
    private static final String CONTENT = "/services/api/lms/content";

    /** The app's list type of the saved-for-later list. */
    private static final int SAVED_FOR_LATER = 3;

    private final Store store;
    private final JsonObject seed;
    /** The transcript, told of each stored state (a course finished in the player completes its entry). */
    private final TranscriptRoutes transcriptRoutes;
    /** The LMS's trainings, told of each stored state too (their details and curricula then say Completed). */
    private final LmsRoutes lmsRoutes;
    /** Per user: the loIds on the saved-for-later list, in the order they were saved. */
    private final Map<String, Set<String>> saved;
    /** Per user and training: the stored cmi state. */
    private final Map<String, JsonObject> states = new LinkedHashMap<>();
    /** The support log lines the app sent, oldest first. */
    private final java.util.List<JsonObject> logs = new java.util.ArrayList<>();

    private FactoryRoutes(Store store, TranscriptRoutes transcriptRoutes, LmsRoutes lmsRoutes) {
        this.store = store;
        this.transcriptRoutes = transcriptRoutes;
        this.lmsRoutes = lmsRoutes;
        this.saved = store.savedForLater;
        this.seed = store.partSeed("lms");
        // The transcript's trainings (seed-transcript.json) can be saved too; some users start with saved ones.
        JsonObject transcript = store.partSeed("transcript");
        if (transcript.has("trainings")) {
            transcriptTrainings = transcript.getAsJsonObject("trainings");
        }
        if (transcript.has("saved")) {
            transcript.getAsJsonObject("saved").entrySet().forEach(e -> e.getValue().getAsJsonArray()
                .forEach(id -> saved.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>()).add(id.getAsString())));
        }
    }

    /** The transcript's trainings, which the saved list can hold as well. */
    private JsonObject transcriptTrainings = new JsonObject();

    /**
     * A training's actions as the user's saved list has it: Save for Later (-100) while the training is not on it,
     * Remove from Saved (-101) while it is (the seeds name one of them, whatever the list held).
     */
    static com.google.gson.JsonArray withSavedState(Store store, Req req, String loId, com.google.gson.JsonArray actions) {
        boolean isSaved;
        synchronized (store.savedForLater) {
            isSaved = store.savedForLater.getOrDefault(userKey(store, req), Set.of()).contains(loId);
        }
        actions.forEach(e -> {
            JsonObject a = e.getAsJsonObject();
            int id = a.get("actionId").getAsInt();
            if (id != -100 && id != -101) return;
            a.addProperty("actionId", isSaved ? -101 : -100);
            a.addProperty("actionName", isSaved ? "Remove from Saved" : "Save for Later");
        });
        return actions;
    }

    static void register(StubServer server, Store store, TranscriptRoutes transcript, LmsRoutes lms) {
        new FactoryRoutes(store, transcript, lms).routes(server);
    }

    private void routes(StubServer server) {
        server.route("PUT", TRAINING + "/{loId}/saved", req -> {
            String loId = training(req).get("loId").getAsString();
            synchronized (saved) {
                saved.computeIfAbsent(userKey(store, req), k -> new LinkedHashSet<>()).add(loId);
            }
            return Reply.noContent();
        });

        server.route("DELETE", TRAINING + "/{loId}/saved", req -> {
            String loId = training(req).get("loId").getAsString();
            synchronized (saved) {
                Set<String> list = saved.get(userKey(store, req));
                if (list == null || !list.remove(loId)) throw new HttpError(404, "Not on the saved list: " + loId);
            }
            return Reply.noContent();
        });

        // A training list of the user (typeId = the app's list type): saved for later (3) is the user's saved list,
        // every other list holds the seeded trainings in their seed order, then the ILT trainings of seed-ilt.json.
        server.route("GET", "/services/api/lms/user/trainingLists/{typeId}", req -> {
            int typeId;
            try {
                typeId = Integer.parseInt(req.param("typeId"));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad list type: " + req.param("typeId"));
            }
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            if (typeId == SAVED_FOR_LATER) {
                synchronized (saved) {
                    saved.getOrDefault(userKey(store, req), Set.of()).forEach(ids::add);
                }
            } else {
                store.fullSession(req);
                JsonObject all = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
                all.keySet().forEach(ids::add);
                IltRoutes.loIds(store).forEach(ids::add);
            }
            JsonObject body = new JsonObject();
            body.add("trainingIds", ids);
            body.addProperty("totalRecords", ids.size());
            return Reply.json(body);
        });

        // The app's remote support log: lines are kept as they came.
        server.route("POST", "/services/api/mobile/log", req -> {
            store.fullSession(req);
            JsonObject line;
            try {
                line = req.json();
            } catch (RuntimeException e) {
                throw new HttpError(400, "The log line is not a JSON object");
            }
            if (!line.has("log")) throw new HttpError(400, "No log text");
            synchronized (logs) {
                logs.add(line);
            }
            return Reply.noContent();
        });

        // A course is a SCORM package (its manifest names the package); other types run as online pages.
        server.route("GET", CONTENT + "/{loId}/manifest", req -> {
            JsonObject training = training(req);
            String loId = training.get("loId").getAsString();
            JsonObject manifest = new JsonObject();
            manifest.addProperty("loId", loId);
            if (training.has("type") && "OnlineContent".equals(training.get("type").getAsString())) {
                manifest.addProperty("manifestLocation", "/content/" + loId + "/imsmanifest.xml");
                manifest.addProperty("launchUrl", "/content/" + loId + "/index.html");
            }
            return Reply.json(manifest);
        });

        server.route("GET", CONTENT + "/{loId}/state", req -> {
            String key = userKey(store, req) + "/" + training(req).get("loId").getAsString();
            synchronized (states) {
                JsonObject state = states.get(key);
                return Reply.json(state == null ? new JsonObject() : state.deepCopy());
            }
        });

        server.route("POST", CONTENT + "/{loId}/state", req -> {
            String key = userKey(store, req) + "/" + training(req).get("loId").getAsString();
            JsonObject cmi;
            try {
                cmi = JsonParser.parseString(req.body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "The state is not a JSON object");
            }
            synchronized (states) {
                states.put(key, cmi);
            }
            // A course whose state says it is completed or passed (SCORM 1.2's cmi.core.lesson_status) is finished.
            String status = cmi.has("cmi.core.lesson_status") ? cmi.get("cmi.core.lesson_status").getAsString() : "";
            if ("completed".equals(status) || "passed".equals(status)) {
                String loId = training(req).get("loId").getAsString();
                transcriptRoutes.courseFinished(req, loId);
                lmsRoutes.courseFinished(req, loId);
            }
            return Reply.noContent();
        });
    }

    private static String userKey(Store store, Req req) {
        User u = store.fullSession(req).user;
        return u.corp.id + "/" + u.username;
    }

    /** The seeded training named by the path's loId (the caller's session is checked first); 404 when none. */
    private JsonObject training(Req req) {
        store.fullSession(req);
        String loId = req.param("loId");
        JsonObject all = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        if (!all.has(loId) && transcriptTrainings.has(loId)) return transcriptTrainings.getAsJsonObject(loId);
        if (!all.has(loId)) throw new HttpError(404, "Unknown training: " + loId);
        return all.getAsJsonObject(loId);
    }
}
