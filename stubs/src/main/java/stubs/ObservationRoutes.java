/*
 * Stand-in for the product's servers: the observation checklist on the portal host. The data comes from
 * seed-observation.json per "corp/username": "myChecklist" (the checklists about the user, as MyChecklistService reads
 * them: sorted by name, due date or status, completed ones only when asked, a page at a time) and "observees" (the
 * people the user observes with their observations, as ObservationChecklistService.getObservationChecklist reads them),
 * "competencies" (per observation id) and "competencyItems" (per "observationId/competencyId"), as an observation's
 * details read them (getObservationDetails, getCompetencyList, getCompetencyItemList), and a manager's approval (putObservationApproval).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.Store.Session;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

final class ObservationRoutes {

    /** ObservationChecklistStatusIdEnums COMPLETED and COMPLETED_PAST_DUE. */
    private static final int COMPLETED = 4;
    private static final int COMPLETED_PAST_DUE = 516;
    /** ObservationChecklistStatusIdEnums IN_PROGRESS. */
    private static final int IN_PROGRESS = 2;
    /** ObservationChecklistStatusIdEnums PENDING_APPROVAL, and the past-due flag added to a status. */
    private static final int PENDING_APPROVAL = 128;
    private static final int PAST_DUE = 512;
    /** ObservationChecklistStatusIdEnums PENDING_APPROVAL_COMPLETION_APPROVAL. */
    private static final int PENDING_APPROVAL_COMPLETION_APPROVAL = 4096;

    private static final Gson GSON = new Gson();

    private final Store store;
    private final JsonObject users;
    private final ObservationAttachmentRoutes attachments;

    private ObservationRoutes(Store store, ObservationAttachmentRoutes attachments) {
        this.store = store;
        this.attachments = attachments;
        JsonObject seeded = store.partSeed("observation").getAsJsonObject("users");
        this.users = seeded == null ? new JsonObject() : seeded;
    }

    static void register(StubServer server, Store store, ObservationAttachmentRoutes attachments) {
        ObservationRoutes routes = new ObservationRoutes(store, attachments);
        routes.routes(server);
        routes.noteRoutes(server);
    }

    private JsonObject userData(Session s) {
        JsonObject u = users.getAsJsonObject(s.user.corp.id + "/" + s.user.username);
        return u == null ? new JsonObject() : u;
    }

    private static List<JsonObject> list(JsonObject u, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (u.has(name)) for (JsonElement e : u.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static int intQuery(StubServer.Req req, String name, int fallback) {
        String v = req.query(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** {status, timeStamp, totalRecords, data: [{items: [...]}]} with the page's items. */
    private static JsonObject page(List<JsonObject> all, int page, int pageSize) {
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) items.add(all.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonArray dataList = new JsonArray();
        dataList.add(data);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("timeStamp", Instant.now().toString());
        o.addProperty("totalRecords", all.size());
        o.add("data", dataList);
        return o;
    }

    private static String text(JsonObject fields, String name) {
        JsonElement e = fields.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void routes(StubServer server) {
        // My checklist: ?sortBy=name|duedate|status&sortOrder=ASC|DESC&showCompleted=&page=&pageSize=
        server.route("GET", "/services/api/Performance/users/{userId}/observations", req -> {
            Session s = store.fullSession(req);
            if (Long.parseLong(req.param("userId")) != s.user.userId) {
                throw new HttpError(403, "Only the signed-in user's checklists can be read.");
            }
            boolean showCompleted = Boolean.parseBoolean(req.query("showCompleted"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject item : list(userData(s), "myChecklist")) {
                int statusId = item.getAsJsonObject("fields").get("statusId").getAsInt();
                if (showCompleted || (statusId != COMPLETED && statusId != COMPLETED_PAST_DUE)) all.add(item);
            }
            String sortBy = req.query("sortBy") == null ? "duedate" : req.query("sortBy");
            Comparator<JsonObject> order = switch (sortBy.toLowerCase()) {
                case "name" -> Comparator.comparing(o -> text(o.getAsJsonObject("fields"), "title").toLowerCase());
                case "status" -> Comparator.comparing(o -> text(o.getAsJsonObject("fields"), "status").toLowerCase());
                default -> Comparator.comparing(o -> text(o.getAsJsonObject("fields"), "dueDate"));
            };
            if ("DESC".equalsIgnoreCase(req.query("sortOrder"))) order = order.reversed();
            all.sort(order);
            return Reply.json(page(all, intQuery(req, "page", 1), intQuery(req, "pageSize", 20)));
        });

        // The people the user observes, each with the observations about them: ?page=&pageSize=
        server.route("GET", "/services/api/Performance/observees", req -> {
            Session s = store.fullSession(req);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject person : list(userData(s), "observees")) {
                JsonObject item = new JsonObject();
                item.add("fields", person);
                all.add(item);
            }
            return Reply.json(page(all, intQuery(req, "page", 1), intQuery(req, "pageSize", 20)));
        });

        // One observation's details: the observation of a person the user observes (or of the user's own checklist).
        server.route("GET", "/services/api/Performance/observation/{observation_id}", req -> {
            Session s = store.fullSession(req);
            JsonObject found = findObservation(userData(s), Integer.parseInt(req.param("observation_id")));
            if (found == null) throw new HttpError(404, "No such observation.");
            // {status, timeStamp, data: [{actions, fields}]}, as ObservationDetailsWrapperApiModel reads it (no items
            // list: the details' refresh read an empty observation, its status and progress blank).
            JsonArray data = new JsonArray();
            data.add(found.deepCopy());
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 200);
            reply.addProperty("timeStamp", Instant.now().toString());
            reply.add("data", data);
            return Reply.json(reply);
        });

        // An observation's competencies: ?page=&pageSize=
        server.route("GET", "/services/api/Performance/observations/{observation_id}/competencies", req -> {
            Session s = store.fullSession(req);
            String id = req.param("observation_id");
            if (findObservation(userData(s), Integer.parseInt(id)) == null) throw new HttpError(404, "No such observation.");
            return Reply.json(page(listIn(userData(s), "competencies", id),
                    intQuery(req, "page", 1), intQuery(req, "pageSize", 1000)));
        });

        // A competency's items: ?page=&pageSize=
        server.route("GET", "/services/api/Performance/observations/{observation_id}/competencies/{competency_id}/items", req -> {
            Session s = store.fullSession(req);
            String key = req.param("observation_id") + "/" + req.param("competency_id");
            return Reply.json(page(listIn(userData(s), "competencyItems", key),
                    intQuery(req, "page", 1), intQuery(req, "pageSize", 1000)));
        });
        // An observation's sign and approval history: its entries as the seed keeps them ("approvalHistory").
        server.route("GET", "/services/api/Performance/observations/{observation_id}/approvalHistory", req -> {
            Session s = store.fullSession(req);
            String id = req.param("observation_id");
            if (findObservation(userData(s), Integer.parseInt(id)) == null) throw new HttpError(404, "No such observation.");
            JsonArray items = new JsonArray();
            for (JsonObject entry : listIn(userData(s), "approvalHistory", id)) items.add(entry);
            JsonObject history = new JsonObject();
            history.add("items", items);
            JsonArray data = new JsonArray();
            data.add(history);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 200);
            reply.addProperty("timeStamp", Instant.now().toString());
            reply.add("data", data);
            return Reply.json(reply);
        });

        // The manager's decision on an observation pending approval (ObservationApprovalSuspend): ?message=&isApproved=.
        // Kept in the observation's sign and approval history; approved, the observation is completed, denied, it goes
        // back in progress.
        server.route("PUT", "/services/api/Performance/observations/{observation_id}/approval", req -> {
            Session s = store.fullSession(req);
            JsonObject u = userData(s);
            String id = req.param("observation_id");
            JsonObject observation = findObservation(u, Integer.parseInt(id));
            if (observation == null) throw new HttpError(404, "No such observation.");
            boolean approved = Boolean.parseBoolean(req.query("isApproved"));
            String comment = req.query("message") == null ? "" : req.query("message");
            JsonObject f = observation.getAsJsonObject("fields");
            // Only the observation's manager decides, and only while it waits for the decision.
            if (!f.has("managerId") || f.get("managerId").isJsonNull() || f.get("managerId").getAsLong() != s.user.userId) {
                throw new HttpError(403, "Only the observee's manager can approve or deny the checklist.");
            }
            int statusId = f.get("statusId").getAsInt();
            if ((statusId & ~PAST_DUE) != PENDING_APPROVAL && statusId != PENDING_APPROVAL_COMPLETION_APPROVAL) {
                throw new HttpError(409, "The checklist is not pending approval.");
            }
            // A past-due observation stays past due (PENDING_COMPLETION_APPROVAL_PAST_DUE: completed or in progress past due).
            f.addProperty("statusId", (approved ? COMPLETED : IN_PROGRESS) + (statusId & PAST_DUE));
            f.addProperty("status", approved ? "Completed" : "In Progress");
            addHistory(s, id, approved ? "Approved" : "Denied", comment, f.get("status").getAsString(),
                    approved ? " approved the checklist" : " sent the checklist back");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.addProperty("timeStamp", Instant.now().toString());
            reply.addProperty("updatedRecords", 1);
            reply.add("validations", new JsonArray());
            return Reply.json(reply);
        });

        // An observation's validations (a competency item's submit and the sync worker): {"data":{"record":[{"CompVersionId":
        // competency, "CompetencyItems":[{id, observationDate, validationId, observationMethodId, isValidated,
        // ratingValue}]}]}}, ?signature=. Stored on the items (validated by the user, on the observation date), the
        // competencies' and the observation's completion counted again (all done, one that needs the manager's approval
        // goes to Pending Approval, any other is completed once signed where it must be); the submissions kept in
        // "validations".
        server.route("POST", "/services/api/Performance/observations/{observation_id}", req -> {
            Session s = store.fullSession(req);
            String id = req.param("observation_id");
            JsonObject observation = findObservation(userData(s), Integer.parseInt(id));
            if (observation == null) throw new HttpError(404, "No such observation.");
            JsonObject body = GSON.fromJson(req.body, JsonObject.class);
            JsonObject u = userData(s);
            if (!u.has("validations")) u.add("validations", new JsonObject());
            if (!u.getAsJsonObject("validations").has(id)) u.getAsJsonObject("validations").add(id, new JsonArray());
            u.getAsJsonObject("validations").getAsJsonArray(id).add(body);
            // An e-signature comes as the query's signature: the observation is signed with it.
            String signature = req.query("signature");
            if (signature != null && !signature.isBlank()) observation.getAsJsonObject("fields").addProperty("signature", signature);
            String validator = validatorName(s);
            int updated = 0;
            for (JsonElement r : body.getAsJsonObject("data").getAsJsonArray("record")) {
                JsonObject record = r.getAsJsonObject();
                String competencyId = record.get("CompVersionId").getAsString();
                List<JsonObject> items = listIn(u, "competencyItems", id + "/" + competencyId);
                for (JsonElement m : record.getAsJsonArray("CompetencyItems")) {
                    JsonObject memory = m.getAsJsonObject();
                    for (JsonObject item : items) {
                        JsonObject f = item.getAsJsonObject("fields");
                        if (f.get("id").getAsInt() != memory.get("id").getAsInt()) continue;
                        boolean validated = memory.has("isValidated") && memory.get("isValidated").getAsBoolean();
                        f.addProperty("isValidated", validated);
                        if (memory.has("ratingValue") && !memory.get("ratingValue").isJsonNull()) f.add("ratingValue", memory.get("ratingValue"));
                        else f.remove("ratingValue");
                        if (memory.has("observationMethodId")) f.add("observationTypeId", memory.get("observationMethodId"));
                        if (validated) {
                            f.addProperty("validatorName", validator);
                            f.addProperty("validationDateFormatted", userDate(s, text(memory, "observationDate")));
                        } else {
                            f.addProperty("validatorName", "");
                            f.addProperty("validationDateFormatted", "");
                        }
                        updated++;
                    }
                }
                recount(u, id, competencyId, items);
            }
            int done = 0, total = 0;
            for (JsonObject c : listIn(u, "competencies", id)) {
                done += c.getAsJsonObject("fields").get("completedCompetencyItems").getAsInt();
                total += c.getAsJsonObject("fields").get("totalCompetencyItems").getAsInt();
            }
            JsonObject of = observation.getAsJsonObject("fields");
            of.addProperty("percentComplete", total == 0 ? 0 : done * 100 / total);
            // An observation that needs the manager's approval waits for it once all its items are done.
            int statusId = of.get("statusId").getAsInt();
            if (total > 0 && done == total && of.has("isManagerApprovalRequired") && of.get("isManagerApprovalRequired").getAsBoolean()
                    && (statusId == IN_PROGRESS || statusId == IN_PROGRESS + PAST_DUE)) {
                of.addProperty("statusId", PENDING_APPROVAL + statusId - IN_PROGRESS);
                of.addProperty("status", "Pending Approval");
                // Kept in its sign and approval history, as the seed's "Submitted" entry is.
                addHistory(s, id, "Submitted", "", "Pending Approval", " submitted the checklist for approval");
            } else if (total > 0 && done == total && (statusId == IN_PROGRESS || statusId == IN_PROGRESS + PAST_DUE)
                    && !(of.has("isManagerApprovalRequired") && of.get("isManagerApprovalRequired").getAsBoolean())
                    && (!(of.get("signaturePreference") instanceof JsonObject sp && sp.has("signatureRequired")
                        && sp.get("signatureRequired").getAsBoolean()) || !text(of, "signature").isEmpty())) {
                // One that needs no approval is completed once all its items are done and it is signed where it must be.
                of.addProperty("statusId", COMPLETED + statusId - IN_PROGRESS);
                of.addProperty("status", "Completed");
            }
            // A signature is kept in the sign and approval history too.
            if (signature != null && !signature.isBlank()) addHistory(s, id, "Signed", "", text(of, "status"), " signed the checklist");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.addProperty("timeStamp", Instant.now().toString());
            reply.addProperty("updatedRecords", updated);
            reply.add("validations", new JsonArray());
            return Reply.json(reply);
        });
    }

    /**
     * An entry of an observation's sign and approval history ("approvalHistory"): the user's action, dated as the seed's
     * entries are (the day in the user's zone, in the user's date format), with its comment.
     */
    private void addHistory(Session s, String id, String actionName, String comment, String status, String verb) {
        JsonObject u = userData(s);
        if (!u.has("approvalHistory")) u.add("approvalHistory", new JsonObject());
        if (!u.getAsJsonObject("approvalHistory").has(id)) u.getAsJsonObject("approvalHistory").add(id, new JsonArray());
        JsonArray history = u.getAsJsonObject("approvalHistory").getAsJsonArray(id);
        JsonObject entry = new JsonObject();
        entry.addProperty("actorName", validatorName(s));
        entry.addProperty("actorUserName", s.user.username);
        entry.addProperty("actionDate", Instant.now().toString());
        entry.addProperty("actionName", actionName);
        entry.addProperty("comment", comment);
        entry.addProperty("status", status);
        entry.addProperty("actionId", 100 + history.size());
        JsonObject info = store.sessionInfo(s);
        String day = java.time.LocalDate.now(info.has("timeZoneOffSet") ? java.time.ZoneOffset.of(text(info, "timeZoneOffSet")) : java.time.ZoneOffset.UTC)
                .format(dateFormat(info));
        entry.addProperty("message", validatorName(s) + verb + " on " + day + (comment.isEmpty() ? "" : ": " + comment));
        JsonObject item = new JsonObject();
        item.add("actions", new JsonArray());
        item.add("fields", entry);
        history.add(item);
    }

    /** The signed-in user's name as the LMS shows a validator. */
    /**
     * An observation's notes ("notes" per observation id in the seed, as ObservationNoteDataService reads them): the
     * list, a note posted (stored with the next id, the poster as its author), its linked competencies changed, a
     * note deleted.
     */
    private void noteRoutes(StubServer server) {
        server.route("GET", "/services/api/Performance/observations/{observation_id}/notes", req -> {
            Session s = store.fullSession(req);
            JsonObject u = userData(s);
            String id = req.param("observation_id");
            if (findObservation(u, Integer.parseInt(id)) == null) throw new HttpError(404, "No such observation.");
            return Reply.json(page(listIn(u, "notes", id), intQuery(req, "page", 1), intQuery(req, "pageSize", 9999)));
        });

        server.route("POST", "/services/api/Performance/observations/{observation_id}/note", req -> {
            Session s = store.fullSession(req);
            JsonObject u = userData(s);
            String id = req.param("observation_id");
            if (findObservation(u, Integer.parseInt(id)) == null) throw new HttpError(404, "No such observation.");
            JsonObject record = GSON.fromJson(req.body, JsonObject.class)
                    .getAsJsonObject("data").getAsJsonArray("record").get(0).getAsJsonObject();
            String text = text(record, "Note");
            if (text.isBlank() && (!record.has("AttachmentId") || record.get("AttachmentId").isJsonNull())) {
                throw new HttpError(400, "A note needs its text or an attachment.");
            }
            int noteId = 8000;
            for (String key : notesOf(u).keySet()) {
                for (JsonElement e : notesOf(u).getAsJsonArray(key)) {
                    noteId = Math.max(noteId, e.getAsJsonObject().getAsJsonObject("fields").get("id").getAsInt());
                }
            }
            noteId++;
            JsonObject fields = new JsonObject();
            fields.addProperty("id", noteId);
            fields.addProperty("isVisible", true);
            fields.addProperty("isVisibleByEmployee", !record.has("HideNoteFromEmployee") || !record.get("HideNoteFromEmployee").getAsBoolean());
            fields.addProperty("date", Instant.now().toString());
            fields.addProperty("text", text);
            fields.add("linkedCompetencies", record.has("LinkedCompetencies") ? record.get("LinkedCompetencies") : new JsonArray());
            JsonObject authorFields = new JsonObject();
            authorFields.addProperty("id", s.user.userId);
            authorFields.addProperty("name", validatorName(s));
            authorFields.add("photoUrl", null);
            authorFields.addProperty("position", "");
            JsonObject author = new JsonObject();
            author.add("fields", authorFields);
            author.add("actions", new JsonArray());
            fields.add("author", author);
            JsonObject attachmentFields = new JsonObject();
            attachmentFields.add("videoId", record.get("AttachmentId"));
            // The uploaded file's title and path, as the LMS lists a note's attachment.
            JsonObject file = record.has("AttachmentId") && !record.get("AttachmentId").isJsonNull()
                    ? attachments.upload(record.get("AttachmentId").getAsInt()) : null;
            attachmentFields.add("videoFilePath", file == null ? null : file.get("filePath"));
            attachmentFields.add("videoTitle", file == null ? null : file.get("displayName"));
            JsonObject attachment = new JsonObject();
            attachment.add("fields", attachmentFields);
            attachment.add("actions", new JsonArray());
            fields.add("attachment", attachment);
            JsonArray actions = new JsonArray();
            actions.add("Edit");
            actions.add("Delete");
            actions.add("LinkCompetencies");
            JsonObject note = new JsonObject();
            note.add("fields", fields);
            note.add("actions", actions);
            if (!notesOf(u).has(id)) notesOf(u).add(id, new JsonArray());
            notesOf(u).getAsJsonArray(id).add(note);

            JsonObject created = new JsonObject();
            JsonObject createdFields = new JsonObject();
            createdFields.addProperty("noteId", noteId);
            created.add("fields", createdFields);
            created.add("actions", actions.deepCopy());
            JsonArray data = new JsonArray();
            data.add(created);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 201);
            reply.addProperty("timeStamp", Instant.now().toString());
            reply.addProperty("createdRecords", 1);
            reply.add("data", data);
            return Reply.json(reply);
        });

        server.route("PUT", "/services/api/Performance/observations/{observation_id}/note/{note_id}", req -> {
            Session s = store.fullSession(req);
            JsonObject note = findNote(userData(s), req.param("observation_id"), req.param("note_id"));
            JsonObject record = GSON.fromJson(req.body, JsonObject.class)
                    .getAsJsonObject("data").getAsJsonArray("record").get(0).getAsJsonObject();
            JsonObject fields = note.getAsJsonObject("fields");
            List<Integer> linked = new ArrayList<>();
            for (JsonElement e : fields.getAsJsonArray("linkedCompetencies")) linked.add(e.getAsInt());
            if (record.has("RemovedCompetencyIds")) for (JsonElement e : record.getAsJsonArray("RemovedCompetencyIds")) linked.remove(Integer.valueOf(e.getAsInt()));
            if (record.has("AddedCompetencyIds")) for (JsonElement e : record.getAsJsonArray("AddedCompetencyIds")) if (!linked.contains(e.getAsInt())) linked.add(e.getAsInt());
            fields.add("linkedCompetencies", GSON.toJsonTree(linked));
            return Reply.json(updated());
        });

        server.route("DELETE", "/services/api/Performance/observations/{observation_id}/note/{note_id}", req -> {
            Session s = store.fullSession(req);
            JsonObject u = userData(s);
            JsonObject note = findNote(u, req.param("observation_id"), req.param("note_id"));
            notesOf(u).getAsJsonArray(req.param("observation_id")).remove(note);
            return Reply.json(updated());
        });
    }

    private static JsonObject notesOf(JsonObject u) {
        if (!u.has("notes")) u.add("notes", new JsonObject());
        return u.getAsJsonObject("notes");
    }

    private static JsonObject findNote(JsonObject u, String observationId, String noteId) {
        for (JsonObject n : listIn(u, "notes", observationId)) {
            if (n.getAsJsonObject("fields").get("id").getAsString().equals(noteId)) return n;
        }
        throw new HttpError(404, "No such note.");
    }

    private static JsonObject updated() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("timeStamp", Instant.now().toString());
        reply.addProperty("updatedRecords", 1);
        return reply;
    }

    /** A validation's date as the app sends it (yyyy/MM/dd) in the user's date format, as the LMS answers it. */
    private String userDate(Session s, String sent) {
        try {
            return java.time.LocalDate.parse(sent, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                .format(dateFormat(store.sessionInfo(s)));
        } catch (RuntimeException e) {
            return sent;
        }
    }

    /** The user's date format (the session info's dateFormat, else the LMS's M/d/yyyy). */
    private static java.time.format.DateTimeFormatter dateFormat(JsonObject info) {
        return java.time.format.DateTimeFormatter.ofPattern(info.has("dateFormat") ? text(info, "dateFormat") : "M/d/yyyy");
    }

    private static String validatorName(Session s) {
        JsonObject session = s.user.seed.has("session") ? s.user.seed.getAsJsonObject("session") : null;
        JsonObject user = session != null && session.has("user") ? session.getAsJsonObject("user") : null;
        if (user == null || !user.has("firstName")) return s.user.username;
        return text(user, "firstName") + " " + text(user, "lastName");
    }

    /** A competency's items completed (validated) and its percentage, counted again from its items. */
    private static void recount(JsonObject u, String observationId, String competencyId, List<JsonObject> items) {
        for (JsonObject c : listIn(u, "competencies", observationId)) {
            JsonObject f = c.getAsJsonObject("fields");
            if (!f.get("id").getAsString().equals(competencyId)) continue;
            int done = 0;
            for (JsonObject item : items) if (item.getAsJsonObject("fields").get("isValidated").getAsBoolean()) done++;
            f.addProperty("completedCompetencyItems", done);
            f.addProperty("totalCompetencyItems", items.size());
            f.addProperty("percentComplete", items.isEmpty() ? 0 : done * 100 / items.size());
        }
    }

    /** The list under {@code map[key]} of the user's data, empty when there is none. */
    private static List<JsonObject> listIn(JsonObject u, String map, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject m = u.getAsJsonObject(map);
        if (m != null && m.has(key)) for (JsonElement e : m.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The observation {actions, fields} with this id among the observees' observations and the user's checklist. */
    private static JsonObject findObservation(JsonObject u, int id) {
        for (JsonObject person : list(u, "observees")) {
            if (!person.has("observations")) continue;
            for (JsonElement e : person.getAsJsonArray("observations")) {
                JsonObject o = e.getAsJsonObject();
                if (o.getAsJsonObject("fields").get("id").getAsInt() == id) return o;
            }
        }
        for (JsonObject o : list(u, "myChecklist")) {
            if (o.getAsJsonObject("fields").get("id").getAsInt() == id) return o;
        }
        return null;
    }
}
