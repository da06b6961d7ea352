/*
 * Stand-in for the product's servers: the user's transcript - the transcript list (the app's list type
 * 14, My learnings) of one status, sorted and filtered by training type as the app asks, and the past-due (-61),
 * no-due-date (-62) and due-soon (-63) lists of the active trainings - and the transcript's own trainings (their
 * details, actions and summary). Data: seed-transcript.json, trainings by loId and per "corp/username" the
 * transcript's entries (loId, status, days since added, days until due, training type); due dates are counted from
 * today in the user's time zone, and a training's answer carries its due date (the end of that day) for the user. Registered before LmsRoutes and FactoryRoutes: its paths are literal, so they answer before those parts'
 * {param} paths.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class TranscriptRoutes {

    private static final String TRAINING = "/services/api/lms/training/";
    private static final String LISTS = "/services/api/lms/user/trainingLists/";

    private final Store store;
    private final JsonObject seed;

    private TranscriptRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("transcript");
    }

    static TranscriptRoutes register(StubServer server, Store store) {
        TranscriptRoutes routes = new TranscriptRoutes(store);
        routes.routes(server);
        return routes;
    }

    /**
     * The counts of the signed-in user's transcript as the LMS home shows them: the active trainings (assigned), those
     * with a due date, past due, without one and due soon (the due lists' own rules), and the completed ones.
     */
    JsonObject metrics(Req req) {
        JsonObject m = new JsonObject();
        m.addProperty("assignedCount", due(req, e -> true).size());
        m.addProperty("hasDueDateCount", due(req, e -> e.has("dueInDays")).size());
        m.addProperty("pastDueCount", due(req, this::pastDue).size());
        m.addProperty("noDueDateCount", due(req, e -> !e.has("dueInDays")).size());
        m.addProperty("dueSoonCount", due(req, this::dueSoon).size());
        m.addProperty("completedCount", entries(req).stream().filter(e -> "COMPLETED".equals(e.get("status").getAsString())).count());
        return m;
    }

    private boolean pastDue(JsonObject e) {
        return e.has("dueInDays") && e.get("dueInDays").getAsInt() < 0;
    }

    private boolean dueSoon(JsonObject e) {
        int soon = seed.has("dueSoonDays") ? seed.get("dueSoonDays").getAsInt() : 14;
        return e.has("dueInDays") && e.get("dueInDays").getAsInt() >= 0 && e.get("dueInDays").getAsInt() <= soon;
    }

    private void routes(StubServer server) {
        JsonObject trainings = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        for (String loId : trainings.keySet()) {
            JsonObject t = trainings.getAsJsonObject(loId);
            server.route("GET", TRAINING + loId, req -> {
                store.fullSession(req);
                JsonObject o = t.deepCopy();
                o.remove("actions");
                o.remove("summary");
                JsonObject entry = entry(req, loId);
                if (entry != null && entry.has("dueInDays")) o.addProperty("dueDate", dueDate(req, entry.get("dueInDays").getAsInt()));
                if (entry != null && "COMPLETED".equals(entry.get("status").getAsString())) {
                    // the app's TranscriptInfoStatus.Completed
                    o.addProperty("transcriptStatusId", 2);
                    o.addProperty("transcriptStatus", "Completed");
                }
                if (entry != null && "WITHDRAWN".equals(entry.get("status").getAsString())) {
                    // withdrawn: no longer on the user's transcript
                    o.addProperty("isInUserTranscript", false);
                    o.addProperty("transcriptStatus", "Withdrawn");
                }
                if (entry != null && "ACTIVE".equals(entry.get("status").getAsString()) && entry.has("exemptionReasonId")) {
                    // an exemption requested: it waits for approval, still on the transcript
                    o.addProperty("transcriptStatus", "Exemption Requested");
                    o.addProperty("requestExemptionLabel", "Exemption requested");
                }
                return Reply.json(o);
            });
            server.route("GET", TRAINING + loId + "/actions", req -> {
                store.fullSession(req);
                JsonArray actions = t.has("actions") ? t.getAsJsonArray("actions").deepCopy() : new JsonArray();
                JsonObject entry = entry(req, loId);
                // a withdrawn training offers no second Withdraw (3)
                if (entry != null && "WITHDRAWN".equals(entry.get("status").getAsString())) {
                    actions.asList().removeIf(a -> a.getAsJsonObject().get("actionId").getAsInt() == 3);
                }
                // an exemption requested offers no second Request Exemption (120)
                if (entry != null && entry.has("exemptionReasonId")) {
                    actions.asList().removeIf(a -> a.getAsJsonObject().get("actionId").getAsInt() == 120);
                }
                return Reply.json(FactoryRoutes.withSavedState(store, req, loId, actions));
            });
            // Withdraw (3) from a training on the transcript: a reason is required; the entry leaves the transcript's
            // lists (status WITHDRAWN), the reason and comment are kept with it. Request Exemption (120) likewise needs
            // a reason: the entry stays active with its exemption requested (reason and comment kept), once. Another
            // action the training offers (its launch) is taken as it is; one it does not offer is refused.
            server.route("POST", TRAINING + loId + "/action/{actionId}", req -> {
                JsonObject result = new JsonObject();
                result.addProperty("loId", loId);
                result.addProperty("actionId", req.param("actionId"));
                JsonArray errorIds = new JsonArray();
                result.add("errorIds", errorIds);
                JsonObject body = req.body.isBlank() ? null : req.json();
                JsonObject entry = entry(req, loId);
                if (!offers(t, req.param("actionId"))) {
                    errorIds.add(1);
                    result.addProperty("message", "This action is not available for this training.");
                } else if ("8".equals(req.param("actionId")) && entry != null && "ACTIVE".equals(entry.get("status").getAsString())) {
                    // Mark Complete (8, a video's completion at its end): the entry is completed
                    synchronized (entry) {
                        entry.addProperty("status", "COMPLETED");
                    }
                } else if (!"3".equals(req.param("actionId")) && !"120".equals(req.param("actionId"))) {
                    // a launch: taken, the transcript's lists stay as they are
                } else if (body == null || !body.has("reasonId") || !body.has("reason")) {
                    errorIds.add(3);
                    result.addProperty("message", "A reason is required.");
                } else if (entry == null || !"ACTIVE".equals(entry.get("status").getAsString())) {
                    errorIds.add(2);
                    result.addProperty("message", "The training is not on your transcript.");
                } else if ("120".equals(req.param("actionId")) && entry.has("exemptionReasonId")) {
                    errorIds.add(1);
                    result.addProperty("message", "This action is not available for this training.");
                } else if ("120".equals(req.param("actionId"))) {
                    // Request Exemption: the entry stays active, the exemption's reason and comment kept with it
                    synchronized (entry) {
                        entry.add("exemptionReasonId", body.get("reasonId"));
                        entry.add("exemptionReason", body.get("reason"));
                        if (body.has("comment")) entry.add("exemptionComment", body.get("comment"));
                    }
                    result.addProperty("status", "Exemption Requested");
                } else {
                    synchronized (entry) {
                        entry.addProperty("status", "WITHDRAWN");
                        entry.add("withdrawReasonId", body.get("reasonId"));
                        entry.add("withdrawReason", body.get("reason"));
                        if (body.has("comment")) entry.add("withdrawComment", body.get("comment"));
                    }
                    result.addProperty("status", "Withdrawn");
                }
                JsonArray data = new JsonArray();
                data.add(result);
                JsonObject wrapper = new JsonObject();
                wrapper.add("data", data);
                return Reply.json(wrapper);
            });
            // A launch of a training on the transcript: taken when the training offers a launch (its "Launch" action),
            // counted on the user's entry; the transcript's lists stay as they are. One it does not offer is refused.
            server.route("POST", TRAINING + loId + "/launch", req -> {
                store.fullSession(req);
                if (!offersLaunch(t)) throw new HttpError(400, "This training offers no launch.");
                JsonObject entry = entry(req, loId);
                if (entry == null) throw new HttpError(404, "The training is not on your transcript.");
                synchronized (entry) {
                    entry.addProperty("launchCount", entry.has("launchCount") ? entry.get("launchCount").getAsInt() + 1 : 1);
                }
                return Reply.noContent();
            });
            server.route("GET", TRAINING + loId + "/summary", req -> {
                store.fullSession(req);
                return Reply.json(t.has("summary") ? t.getAsJsonObject("summary").deepCopy() : new JsonObject());
            });
        }

        // My learnings: the entries of one status (ACTIVE when not asked; REQUIRED: the active required ones), of one
        // training type (trainingTypeId, 0 or none: all), sorted by sortCriteria / sortDirection (CREATE_DATE
        // DESCENDING when not asked).
        server.route("GET", LISTS + "14", req -> {
            String status = req.query("status") == null ? "ACTIVE" : req.query("status");
            long typeId = req.query("trainingTypeId") == null ? 0 : Long.parseLong(req.query("trainingTypeId"));
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject e : entries(req)) {
                boolean matches = "REQUIRED".equals(status)
                    ? "ACTIVE".equals(e.get("status").getAsString()) && required(e)
                    : status.equals(e.get("status").getAsString());
                if (matches && (typeId == 0 || typeId == e.get("trainingTypeId").getAsLong())) entries.add(e);
            }
            entries.sort(order(req.query("sortCriteria"), req.query("sortDirection")));
            return list(entries);
        });

        // The active entries past their due date, without one, and due within dueSoonDays, by due date.
        server.route("GET", LISTS + "-61", req -> list(due(req, this::pastDue)));
        server.route("GET", LISTS + "-62", req -> list(due(req, e -> !e.has("dueInDays"))));
        server.route("GET", LISTS + "-63", req -> list(due(req, this::dueSoon)));
    }

    /** The learner finished the course in the course player (its stored state, FactoryRoutes): completed on the transcript. */
    void courseFinished(Req req, String loId) {
        JsonObject entry = entry(req, loId);
        if (entry == null) return;
        synchronized (entry) {
            if ("ACTIVE".equals(entry.get("status").getAsString())) entry.addProperty("status", "COMPLETED");
        }
    }

    /** A passed assessment (AssessmentRoutes): the training whose launch names its transcript id is completed. */
    void assessmentPassed(Req req, String transcriptId) {
        for (JsonObject entry : entries(req)) {
            JsonObject t = training(entry);
            if (!t.has("actions")) continue;
            for (JsonElement a : t.getAsJsonArray("actions")) {
                JsonObject action = a.getAsJsonObject();
                if (!action.has("actionUrl") || !action.get("actionUrl").getAsString().endsWith("transcriptId=" + transcriptId)) continue;
                synchronized (entry) {
                    if ("ACTIVE".equals(entry.get("status").getAsString())) entry.addProperty("status", "COMPLETED");
                }
            }
        }
    }

    /** The end of the day that lies this many days from today in the user's time zone (the session's offset). */
    private String dueDate(Req req, int days) {
        JsonObject session = store.sessionInfo(store.fullSession(req));
        ZoneOffset offset = session.has("timeZoneOffSet") ? ZoneOffset.of(session.get("timeZoneOffSet").getAsString()) : ZoneOffset.UTC;
        return LocalDate.now(offset).plusDays(days).atTime(23, 59, 59).atOffset(offset).toString();
    }

    /** Whether the training offers the action of this id. */
    private static boolean offers(JsonObject training, String actionId) {
        if (!training.has("actions")) return false;
        for (JsonElement a : training.getAsJsonArray("actions")) {
            if (a.getAsJsonObject().get("actionId").getAsString().equals(actionId)) return true;
        }
        return false;
    }

    /** Whether the training offers a launch (an available action named Launch). */
    private static boolean offersLaunch(JsonObject training) {
        if (!training.has("actions")) return false;
        for (JsonElement a : training.getAsJsonArray("actions")) {
            JsonObject action = a.getAsJsonObject();
            boolean available = !action.has("isActionAvailable") || action.get("isActionAvailable").getAsBoolean();
            if (available && action.has("actionName") && "Launch".equals(action.get("actionName").getAsString())) return true;
        }
        return false;
    }

    /** The signed-in user's transcript entry of the training, or null. */
    private JsonObject entry(Req req, String loId) {
        for (JsonObject e : entries(req)) {
            if (loId.equals(e.get("loId").getAsString())) return e;
        }
        return null;
    }

    private List<JsonObject> due(Req req, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject e : entries(req)) {
            if ("ACTIVE".equals(e.get("status").getAsString()) && which.test(e)) entries.add(e);
        }
        entries.sort(order("DUE_DATE", "ASCENDING"));
        return entries;
    }

    /** The signed-in user's transcript entries, in seed order. */
    private List<JsonObject> entries(Req req) {
        User u = store.fullSession(req).user;
        JsonObject all = seed.has("transcripts") ? seed.getAsJsonObject("transcripts") : new JsonObject();
        JsonArray mine = all.has(u.corp.id + "/" + u.username) ? all.getAsJsonArray(u.corp.id + "/" + u.username) : new JsonArray();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : mine) entries.add(e.getAsJsonObject());
        return entries;
    }

    private boolean required(JsonObject entry) {
        JsonObject t = training(entry);
        return t.has("isRequired") && t.get("isRequired").getAsBoolean();
    }

    private JsonObject training(JsonObject entry) {
        String loId = entry.get("loId").getAsString();
        JsonObject all = seed.getAsJsonObject("trainings");
        if (!all.has(loId)) throw new HttpError(500, "The transcript names a training it has not: " + loId);
        return all.getAsJsonObject(loId);
    }

    private Comparator<JsonObject> order(String criteria, String direction) {
        Comparator<JsonObject> c;
        switch (criteria == null ? "CREATE_DATE" : criteria.toUpperCase(Locale.ROOT)) {
            // an entry without a due date comes last
            case "DUE_DATE" -> c = Comparator.comparingInt(e -> e.has("dueInDays") ? e.get("dueInDays").getAsInt() : Integer.MAX_VALUE);
            case "TITLE" -> c = Comparator.comparing(e -> training(e).get("title").getAsString().toLowerCase(Locale.ROOT));
            case "TRAINING_TYPE" -> c = Comparator.comparing(e -> training(e).get("type").getAsString());
            // added later = a smaller number of days ago
            default -> c = Comparator.comparingInt(e -> -e.get("addedDaysAgo").getAsInt());
        }
        boolean descending = direction == null ? "CREATE_DATE".equals(criteria) || criteria == null : "DESCENDING".equalsIgnoreCase(direction);
        return descending ? c.reversed() : c;
    }

    private Reply list(List<JsonObject> entries) {
        JsonArray ids = new JsonArray();
        entries.forEach(e -> ids.add(e.get("loId").getAsString()));
        JsonObject body = new JsonObject();
        body.add("trainingIds", ids);
        body.addProperty("totalRecords", ids.size());
        return Reply.json(body);
    }
}
