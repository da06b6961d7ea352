/*
 * Stand-in for the check-ins (performance conversations) endpoints of the AWS host
 * (/perf-conversations-api/v1/...), the check-ins localization (/services/x/localization/...) and the goal summary
 * (/services/api/goalSummary/...). Its data comes from seed-checkins.json: people, teams, templates, time zones and
 * conversations with their meetings, topics, notes, follow-ups and personal notes. It keeps them in memory, changes
 * them as the app creates, edits, shares, archives and deletes, and answers from them. A conversation is visible to
 * the users listed in its participant access map (FullAccess = one of the two members, View = shared with).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class CheckIns {

    private static final String API = "/perf-conversations-api/v1";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Store store;
    private final JsonObject seed;
    private final long now = System.currentTimeMillis();
    private final AtomicLong ids = new AtomicLong(100);
    private final Map<Long, JsonObject> people = new LinkedHashMap<>();
    /** Conversations by id, in seed order; each holds its meetings, topics, notes, follow-ups, personal notes. */
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();

    private CheckIns(Store store) {
        this.store = store;
        this.seed = store.partSeed("checkins");
        for (JsonElement e : arr(seed, "people")) people.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "conversations")) {
            JsonObject c = load(e.getAsJsonObject());
            conversations.put(c.get("id").getAsString(), c);
        }
    }

    static void register(StubServer server, Store store) {
        new CheckIns(store).routes(server);
    }

    // ------------------------------------------------------------------ routes

    private void routes(StubServer server) {
        server.route("GET", API + "/configuration", req -> {
            User u = user(req);
            JsonObject config = seed.getAsJsonObject("configuration").deepCopy();
            JsonObject me = person(u.userId);
            JsonObject user = new JsonObject();
            user.add("timeZoneCode", me.get("timeZoneCode"));
            user.add("timeZoneUtcOffset", me.get("timeZoneUtcOffset"));
            user.add("timezoneId", me.get("timezoneId"));
            user.add("position", me.get("position"));
            config.add("user", user);
            JsonObject o = new JsonObject();
            o.add("data", config);
            return Reply.json(o);
        });

        server.route("GET", API + "/landing-page", req -> {
            user(req);
            return Reply.json(seed.getAsJsonObject("landingPage").deepCopy());
        });

        server.route("GET", "/services/x/localization/v1/localizations/ui", req -> {
            user(req);
            // the skills screens ask the same endpoint for their own group (GraphQlRoutes)
            if ("Skills".equals(req.query("groups"))) return Reply.json(GraphQlRoutes.localization(store));
            JsonObject o = new JsonObject();
            o.add("data", seed.getAsJsonObject("localization").deepCopy());
            return Reply.json(o);
        });

        server.route("GET", API + "/conversations/templates", req -> {
            user(req);
            return Reply.json(arr(seed, "templates").deepCopy());
        });

        server.route("POST", API + "/templates/{templateId}/resources/generate-download-url", req -> {
            user(req);
            JsonObject body = req.json();
            String resourceId = str(body, "resourceId");
            JsonObject resource = null;
            for (JsonElement t : arr(seed, "templates")) {
                if (!req.param("templateId").equals(str(t.getAsJsonObject(), "id"))) continue;
                for (JsonElement r : t.getAsJsonObject().getAsJsonArray("resources")) {
                    if (String.valueOf(resourceId).equals(str(r.getAsJsonObject(), "id"))) resource = r.getAsJsonObject();
                }
            }
            if (resource == null) throw new HttpError(404, "No resource " + resourceId);
            JsonObject o = new JsonObject();
            o.addProperty("downloadUrl", req.baseUrl() + "checkins-resources/" + resourceId + "/" + str(body, "fileName"));
            o.addProperty("resourceId", resourceId);
            return Reply.json(o);
        });

        server.route("GET", "/checkins-resources/{resourceId}/{fileName}", req -> Reply.html(200,
                "Guidance " + req.param("resourceId") + ": prepare your topics, listen, agree on follow-ups."));

        server.route("GET", API + "/conversations/participants", req -> {
            User u = user(req);
            JsonObject team = seed.getAsJsonObject("team").getAsJsonObject(String.valueOf(u.userId));
            JsonObject o = new JsonObject();
            JsonArray reports = new JsonArray();
            JsonElement manager = JsonNull.INSTANCE;
            if (team != null) {
                for (JsonElement id : team.getAsJsonArray("directReports")) reports.add(person(id.getAsLong()));
                if (team.has("manager") && !team.get("manager").isJsonNull()) manager = person(team.get("manager").getAsLong());
            }
            o.add("directReports", reports);
            o.add("manager", manager);
            return Reply.json(o);
        });

        server.route("GET", API + "/conversations/participants/previous", req -> {
            User u = user(req);
            JsonArray out = new JsonArray();
            JsonElement previous = seed.getAsJsonObject("previousParticipants").get(String.valueOf(u.userId));
            if (previous != null) for (JsonElement id : previous.getAsJsonArray()) out.add(person(id.getAsLong()));
            return Reply.json(out);
        });

        // Search employee (SearchEmployeeServices): people whose name or email contains the text.
        server.route("POST", API + "/users/search", req -> {
            User u = user(req);
            JsonObject body = req.json();
            String text = String.valueOf(str(body, "searchTerm")).trim().toLowerCase(Locale.ROOT);
            int size = body.has("maxResults") ? body.get("maxResults").getAsInt() : 50;
            JsonArray out = new JsonArray();
            for (JsonObject p : people.values()) {
                if (p.get("id").getAsLong() == u.userId || out.size() >= size) continue;
                String name = (str(p, "firstName") + " " + str(p, "lastName") + " " + str(p, "email")).toLowerCase(Locale.ROOT);
                if (text.isEmpty() || name.contains(text)) out.add(person(p.get("id").getAsLong()));
            }
            return Reply.json(out);
        });

        server.route("GET", API + "/timezones/{cultureId}", req -> {
            user(req);
            return Reply.json(arr(seed, "timezones").deepCopy());
        });

        server.route("GET", API + "/conversations/follow-ups", req -> {
            User u = user(req);
            JsonArray out = new JsonArray();
            synchronized (this) {
                for (String id : req.queries("conversationIds")) {
                    JsonObject c = visible(u, id);
                    JsonObject item = new JsonObject();
                    item.addProperty("conversationId", id);
                    item.add("followUps", followUps(c));
                    out.add(item);
                }
            }
            return Reply.json(out);
        });

        server.route("GET", API + "/conversations", req -> {
            User u = user(req);
            JsonArray out = new JsonArray();
            synchronized (this) {
                for (JsonObject c : conversations.values()) if (access(c, u) != null) out.add(api(c));
            }
            return Reply.json(out);
        });

        server.route("POST", API + "/conversations", req -> {
            User u = user(req);
            JsonObject body = req.json();
            JsonArray participantIds = body.getAsJsonArray("participantIds");
            if (participantIds == null || participantIds.isEmpty()) {
                return Reply.json(400, error("A participant is required."));
            }
            if (str(body, "templateId") == null) return Reply.json(400, error("A template is required."));
            synchronized (this) {
                JsonObject c = new JsonObject();
                String id = "conv-" + ids.incrementAndGet();
                c.addProperty("id", id);
                c.addProperty("title", str(body, "title"));
                c.addProperty("description", str(body, "description"));
                c.addProperty("frequency", str(body, "frequency"));
                c.addProperty("templateId", str(body, "templateId"));
                c.addProperty("isArchived", false);
                c.addProperty("createdBy", String.valueOf(u.userId));
                c.addProperty("createdDate", iso(System.currentTimeMillis()));
                c.addProperty("lastActivityDateUtc", iso(System.currentTimeMillis()));
                c.addProperty("version", 1);
                if (body.has("recurrence")) inZone(body.get("recurrence")); // stored as instants, as PUT stores them
                c.add("recurrence", body.get("recurrence"));
                JsonObject invite = new JsonObject();
                JsonObject sentInvite = body.getAsJsonObject("emailInviteConfiguration");
                invite.add("location", sentInvite == null ? JsonNull.INSTANCE : sentInvite.get("location"));
                invite.add("sendEmailInvitations", sentInvite == null ? JsonNull.INSTANCE : sentInvite.get("sendEmailInvitations"));
                c.add("emailInviteConfiguration", invite);
                JsonObject participants = new JsonObject();
                participants.addProperty(String.valueOf(u.userId), "FullAccess");
                for (JsonElement p : participantIds) {
                    if (!people.containsKey(p.getAsLong())) return Reply.json(400, error("Unknown participant " + p));
                    participants.addProperty(String.valueOf(p.getAsLong()), "FullAccess");
                }
                c.add("participants", participants);
                c.add("meetings", new JsonArray());
                JsonArray topics = new JsonArray();
                JsonArray sentTopics = body.getAsJsonArray("topics");
                if (sentTopics != null) for (JsonElement t : sentTopics) topics.add(topic(t.getAsJsonObject(), topics.size() + 1));
                c.add("topics", topics);
                c.add("notes", new JsonArray());
                c.add("followUps", new JsonArray());
                c.add("personalNotes", new JsonArray());
                // The first meeting comes from the schedule of step 3 (recurrence range).
                JsonObject range = body.has("recurrence") && body.get("recurrence").isJsonObject()
                        ? body.getAsJsonObject("recurrence").getAsJsonObject("range") : null;
                if (range != null && str(range, "firstMeetingStartDateTime") != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("id", "m-" + ids.incrementAndGet());
                    m.addProperty("meetingDate", str(range, "firstMeetingStartDateTime"));
                    m.addProperty("meetingStartDateTime", str(range, "firstMeetingStartDateTime"));
                    m.addProperty("localMeetingStartDateTime", str(range, "firstMeetingStartDateTime"));
                    m.addProperty("meetingEndDateTime", str(range, "firstMeetingEndDateTime"));
                    m.addProperty("localMeetingEndDateTime", str(range, "firstMeetingEndDateTime"));
                    m.add("meetingTimesIncluded", range.get("meetingTimesIncluded"));
                    m.add("timeZoneId", range.get("timeZoneId"));
                    m.addProperty("status", "Open");
                    m.add("location", invite.get("location"));
                    m.addProperty("version", 1);
                    m.addProperty("createdBy", String.valueOf(u.userId));
                    m.addProperty("createdDate", iso(System.currentTimeMillis()));
                    c.getAsJsonArray("meetings").add(m);
                }
                conversations.put(id, c);
                return Reply.json(201, api(c));
            }
        });

        server.route("PUT", API + "/conversations", req -> {
            User u = user(req);
            JsonObject body = req.json();
            synchronized (this) {
                JsonObject c = owned(u, str(body, "id"));
                for (String f : new String[]{"title", "description", "frequency"}) if (body.has(f)) c.add(f, body.get(f));
                if (body.has("recurrence")) c.add("recurrence", inZone(body.get("recurrence")));
                if (body.has("emailInviteConfiguration") && body.get("emailInviteConfiguration").isJsonObject()) {
                    c.add("emailInviteConfiguration", body.get("emailInviteConfiguration"));
                }
                touch(c);
                return Reply.json(updated(api(c), c));
            }
        });

        server.route("GET", API + "/conversations/{conversationId}", req -> {
            User u = user(req);
            synchronized (this) {
                return Reply.json(api(visible(u, req.param("conversationId"))));
            }
        });

        server.route("DELETE", API + "/conversations/{conversationId}", req -> {
            User u = user(req);
            synchronized (this) {
                owned(u, req.param("conversationId"));
                conversations.remove(req.param("conversationId"));
            }
            return Reply.noContent();
        });

        server.route("POST", API + "/conversations/{conversationId}/archive", req -> {
            User u = user(req);
            JsonObject body = req.json();
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                c.addProperty("isArchived", body.has("isArchived") && body.get("isArchived").getAsBoolean());
                touch(c);
                JsonObject o = new JsonObject();
                o.addProperty("status", "Success");
                o.add("data", api(c));
                return Reply.json(o);
            }
        });

        server.route("POST", API + "/conversations/{conversationId}/topics", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonArray topics = c.getAsJsonArray("topics");
                JsonObject body = req.json();
                if (str(body, "title") == null || str(body, "title").isBlank()) return Reply.json(400, error("A topic needs a title."));
                topics.add(topic(body, topics.size() + 1));
                touch(c);
                return Reply.json(api(c));
            }
        });

        server.route("PUT", API + "/conversations/{conversationId}/topics", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject body = req.json();
                JsonObject t = find(c.getAsJsonArray("topics"), str(body, "id"));
                if (t == null) throw new HttpError(404, "No topic " + str(body, "id"));
                if (body.has("version") && !body.get("version").isJsonNull()
                        && body.get("version").getAsInt() != t.get("version").getAsInt()) {
                    return Reply.json(409, error("The topic was changed by someone else."));
                }
                for (String f : new String[]{"title", "guidance", "isArchived", "order"}) {
                    if (body.has(f) && !body.get(f).isJsonNull()) t.add(f, body.get(f));
                }
                t.addProperty("version", t.get("version").getAsInt() + 1);
                t.addProperty("lastModifiedBy", String.valueOf(u.userId));
                t.addProperty("lastModifiedDate", iso(System.currentTimeMillis()));
                touch(c);
                return Reply.json(api(c));
            }
        });

        server.route("PUT", API + "/conversations/{conversationId}/topics/order", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonArray sent = req.json().getAsJsonArray("topics");
                for (JsonElement e : sent) {
                    JsonObject t = find(c.getAsJsonArray("topics"), str(e.getAsJsonObject(), "topicId"));
                    if (t == null) throw new HttpError(404, "No topic " + str(e.getAsJsonObject(), "topicId"));
                    t.add("order", e.getAsJsonObject().get("order"));
                }
                List<JsonElement> sorted = new ArrayList<>();
                c.getAsJsonArray("topics").forEach(sorted::add);
                sorted.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("order").getAsInt(), b.getAsJsonObject().get("order").getAsInt()));
                JsonArray topics = new JsonArray();
                sorted.forEach(topics::add);
                c.add("topics", topics);
                touch(c);
                return Reply.json(api(c));
            }
        });

        server.route("POST", API + "/conversations/{conversationId}/meetings", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject body = req.json();
                if ((str(body, "meetingDate") == null || str(body, "meetingDate").isBlank()) && nextMeetingDate(c) != null) {
                    // a recurring check-in's "add meeting" sends no date: the next one follows the last by its frequency
                    body.addProperty("meetingDate", nextMeetingDate(c));
                }
                if (str(body, "meetingDate") == null || str(body, "meetingDate").isBlank()) {
                    throw new HttpError(400, "A meeting needs a date.");
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", "m-" + ids.incrementAndGet());
                for (String f : new String[]{"meetingDate", "location", "meetingStartDateTime", "meetingEndDateTime", "meetingTimesIncluded", "timeZoneId"}) {
                    if (body.has(f)) m.add(f, body.get(f));
                }
                m.add("localMeetingStartDateTime", m.has("meetingStartDateTime") ? m.get("meetingStartDateTime") : m.get("meetingDate"));
                if (m.has("meetingEndDateTime")) m.add("localMeetingEndDateTime", m.get("meetingEndDateTime"));
                m.addProperty("status", "Open");
                m.addProperty("version", 1);
                m.addProperty("createdBy", String.valueOf(u.userId));
                m.addProperty("createdDate", iso(System.currentTimeMillis()));
                c.getAsJsonArray("meetings").add(m);
                touch(c);
                return Reply.json(m.deepCopy());
            }
        });

        server.route("PUT", API + "/conversations/{conversationId}/meetings", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject body = req.json();
                JsonObject m = find(c.getAsJsonArray("meetings"), str(body, "meetingId"));
                if (m == null) throw new HttpError(404, "No meeting " + str(body, "meetingId"));
                for (String f : new String[]{"status", "meetingDate", "meetingStartDateTime", "meetingEndDateTime", "timeZoneId", "meetingTimesIncluded", "location"}) {
                    if (body.has(f) && !body.get(f).isJsonNull()) m.add(f, body.get(f));
                }
                // the local times follow the meeting's times, as the meeting's own answer gives them
                m.add("localMeetingStartDateTime", m.has("meetingStartDateTime") ? m.get("meetingStartDateTime") : m.get("meetingDate"));
                if (m.has("meetingEndDateTime")) m.add("localMeetingEndDateTime", m.get("meetingEndDateTime"));
                m.addProperty("version", m.get("version").getAsInt() + 1);
                m.addProperty("lastModifiedBy", String.valueOf(u.userId));
                m.addProperty("lastModifiedDate", iso(System.currentTimeMillis()));
                touch(c);
                JsonObject o = new JsonObject();
                o.add("entity", m.deepCopy());
                o.add("latestVersion", m.get("version"));
                return Reply.json(o);
            }
        });

        server.route("DELETE", API + "/conversations/{conversationId}/meetings/{meetingId}", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                String meetingId = req.param("meetingId");
                if (find(c.getAsJsonArray("meetings"), meetingId) == null) throw new HttpError(404, "No meeting " + meetingId);
                for (String list : new String[]{"meetings"}) removeWhere(c.getAsJsonArray(list), "id", meetingId);
                for (String list : new String[]{"notes", "followUps", "personalNotes"}) removeWhere(c.getAsJsonArray(list), "meetingId", meetingId);
                touch(c);
            }
            return Reply.noContent();
        });

        server.route("POST", API + "/conversations/{conversationId}/participants/view", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject participants = c.getAsJsonObject("participants");
                for (JsonElement id : req.json().getAsJsonArray("userIds")) {
                    if (!people.containsKey(id.getAsLong())) throw new HttpError(400, "Unknown user " + id);
                    if (!participants.has(id.getAsString())) participants.addProperty(id.getAsString(), "View");
                }
                touch(c);
            }
            return Reply.noContent();
        });

        server.route("DELETE", API + "/conversations/{conversationId}/participants/view/{userId}", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject participants = c.getAsJsonObject("participants");
                if (!"View".equals(str(participants, req.param("userId")))) throw new HttpError(404, "Not shared with " + req.param("userId"));
                participants.remove(req.param("userId"));
                touch(c);
            }
            return Reply.noContent();
        });

        server.route("GET", API + "/conversations/{conversationId}/follow-ups", req -> {
            User u = user(req);
            synchronized (this) {
                return Reply.json(followUps(visible(u, req.param("conversationId"))));
            }
        });

        server.route("GET", API + "/conversations/{conversationId}/notes/meeting/{meetingId}", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = visible(u, req.param("conversationId"));
                ensureNotes(c, req.param("meetingId"));
                boolean viewer = "View".equals(access(c, u));
                JsonArray out = new JsonArray();
                for (JsonElement n : c.getAsJsonArray("notes")) {
                    // a viewer is given only the notes written (the empty ones are the members' to write)
                    String content = str(n.getAsJsonObject(), "content");
                    if (viewer && (content == null || content.isEmpty())) continue;
                    if (req.param("meetingId").equals(str(n.getAsJsonObject(), "meetingId"))) out.add(n.deepCopy());
                }
                return Reply.json(out);
            }
        });

        // Collaborative notes: a topic's note of a meeting. A follow-up line "- [x] text" in the content marks the
        // follow-up with that text done, "- [ ] text" open (markFollowUp sends the note with the box changed).
        server.route("PUT", API + "/conversations/{conversationId}/notes", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = owned(u, req.param("conversationId"));
                JsonObject body = req.json();
                String meetingId = str(body, "meetingId");
                String topicId = str(body, "topicId");
                if (find(c.getAsJsonArray("meetings"), meetingId) == null) throw new HttpError(404, "No meeting " + meetingId);
                // "individual": the caller's own comment on the topic (its ownerId); otherwise the topic's
                // collaborative note, which has no owner.
                boolean individual = body.has("individual") && body.get("individual").getAsBoolean();
                JsonObject note = null;
                for (JsonElement n : c.getAsJsonArray("notes")) {
                    JsonObject o = n.getAsJsonObject();
                    boolean owned = o.has("ownerId") && !o.get("ownerId").isJsonNull();
                    if (meetingId.equals(str(o, "meetingId")) && String.valueOf(topicId).equals(str(o, "topicId"))
                            && (individual ? owned && o.get("ownerId").getAsLong() == u.userId : !owned)) note = o;
                }
                if (note == null) {
                    note = note(meetingId, topicId, u.userId, "");
                    if (!individual) note.add("ownerId", JsonNull.INSTANCE);
                    c.getAsJsonArray("notes").add(note);
                } else {
                    note.addProperty("version", note.get("version").getAsInt() + 1);
                }
                String content = String.valueOf(str(body, "content"));
                note.addProperty("content", content);
                note.addProperty("lastModifiedBy", String.valueOf(u.userId));
                note.addProperty("lastModifiedDate", iso(System.currentTimeMillis()));
                note.addProperty("lastModifiedDateUtc", iso(System.currentTimeMillis()));
                // A task line that no follow-up of the meeting has yet is a new follow-up (its assignee "@@id|@name@@", its
                // due date "$$date|y-M-d$$"); the follow-ups made from this note's lines follow its lines as they change.
                String noteKey = meetingId + "|" + topicId + "|" + str(note, "ownerId");
                List<String> lines = new ArrayList<>();
                for (String line : content.split("\n")) {
                    String l = line.trim();
                    Boolean done = l.startsWith("- [x] ") || l.startsWith("- [X] ") ? Boolean.TRUE : l.startsWith("- [ ] ") ? Boolean.FALSE : null;
                    if (done == null) continue;
                    String text = l.substring(6).trim();
                    lines.add(text);
                    boolean known = false;
                    for (JsonElement f : c.getAsJsonArray("followUps")) {
                        JsonObject fo = f.getAsJsonObject();
                        if (meetingId.equals(str(fo, "meetingId")) && text.equals(str(fo, "content"))) {
                            known = true;
                            fo.addProperty("completed", done);
                            fo.addProperty("version", fo.get("version").getAsInt() + 1);
                        }
                    }
                    if (known || text.replaceAll("@@\\d+\\|@.+?@@|\\$\\$date\\|[^$]*\\$\\$", "").isBlank()) continue;
                    java.util.regex.Matcher assignee = java.util.regex.Pattern.compile("@@(\\d+)\\|@.+?@@").matcher(text);
                    java.util.regex.Matcher due = java.util.regex.Pattern.compile("\\$\\$date\\|(\\d{4})-(\\d{1,2})-(\\d{1,2})\\$\\$").matcher(text);
                    JsonObject fo = new JsonObject();
                    fo.addProperty("id", "f-" + ids.incrementAndGet());
                    fo.addProperty("meetingId", meetingId);
                    fo.addProperty("topicId", topicId);
                    fo.addProperty("content", text);
                    fo.addProperty("assigneeId", assignee.find() ? assignee.group(1) : null);
                    fo.addProperty("ownerId", String.valueOf(u.userId));
                    fo.addProperty("dueDate", due.find() ? String.format(Locale.ROOT, "%s-%02d-%02d", due.group(1),
                            Integer.parseInt(due.group(2)), Integer.parseInt(due.group(3))) : null);
                    fo.addProperty("completed", done);
                    fo.addProperty("order", lines.size() - 1);
                    fo.addProperty("version", 1);
                    fo.addProperty("createdBy", String.valueOf(u.userId));
                    fo.addProperty("createdDate", iso(System.currentTimeMillis()));
                    fo.addProperty("noteKey", noteKey);
                    c.getAsJsonArray("followUps").add(fo);
                }
                JsonArray followUps = c.getAsJsonArray("followUps");
                for (int i = followUps.size() - 1; i >= 0; i--) {
                    JsonObject fo = followUps.get(i).getAsJsonObject();
                    if (noteKey.equals(str(fo, "noteKey")) && !lines.contains(str(fo, "content"))) followUps.remove(i);
                }
                touch(c);
                JsonObject o = new JsonObject();
                o.addProperty("operationResult", "Success");
                o.add("entity", note.deepCopy());
                o.add("latestVersion", note.get("version"));
                return Reply.json(o);
            }
        });

        server.route("POST", API + "/conversations/{conversationId}/notes/personal", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = visible(u, req.param("conversationId"));
                List<String> meetingIds = new ArrayList<>();
                for (JsonElement e : req.json().getAsJsonArray("meetingIds")) meetingIds.add(e.getAsString());
                JsonArray out = new JsonArray();
                for (JsonElement n : c.getAsJsonArray("personalNotes")) {
                    JsonObject o = n.getAsJsonObject();
                    if (meetingIds.contains(str(o, "meetingId")) && o.get("ownerId").getAsLong() == u.userId) out.add(o.deepCopy());
                }
                return Reply.json(out);
            }
        });

        server.route("PUT", API + "/conversations/{conversationId}/notes/meeting/{meetingId}/personal", req -> {
            User u = user(req);
            synchronized (this) {
                JsonObject c = visible(u, req.param("conversationId"));
                String meetingId = req.param("meetingId");
                if (find(c.getAsJsonArray("meetings"), meetingId) == null) throw new HttpError(404, "No meeting " + meetingId);
                JsonObject note = null;
                for (JsonElement n : c.getAsJsonArray("personalNotes")) {
                    JsonObject o = n.getAsJsonObject();
                    if (meetingId.equals(str(o, "meetingId")) && o.get("ownerId").getAsLong() == u.userId) note = o;
                }
                if (note == null) {
                    note = note(meetingId, null, u.userId, "");
                    note.remove("topicId");
                    c.getAsJsonArray("personalNotes").add(note);
                } else {
                    note.addProperty("version", note.get("version").getAsInt() + 1);
                }
                note.add("content", req.json().get("content"));
                note.addProperty("lastModifiedDate", iso(System.currentTimeMillis()));
                note.addProperty("lastModifiedDateUtc", iso(System.currentTimeMillis()));
                JsonObject o = new JsonObject();
                o.addProperty("operationResult", "Success");
                o.add("entity", note.deepCopy());
                o.add("latestVersion", note.get("version"));
                return Reply.json(o);
            }
        });

        server.route("GET", "/services/api/goalSummary/summary/{userId}", req -> {
            user(req);
            JsonArray goals = new JsonArray();
            JsonObject byUser = seed.getAsJsonObject("goals");
            JsonElement list = byUser.get(req.param("userId"));
            JsonObject owner = person(Long.parseLong(req.param("userId")));
            if (list != null) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("StartDate", day(g.remove("StartInDays").getAsInt()));
                    g.addProperty("TargetDate", day(g.remove("TargetInDays").getAsInt()));
                    JsonObject user = new JsonObject();
                    user.add("FirstName", owner.get("firstName"));
                    user.add("LastName", owner.get("lastName"));
                    user.add("Id", owner.get("id"));
                    g.add("User", user);
                    goals.add(g);
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", goals);
            o.addProperty("status", 200);
            o.addProperty("timeStamp", iso(System.currentTimeMillis()));
            o.addProperty("totalRecords", goals.size());
            return Reply.json(o);
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The user of the request: the AWS bearer token, or (for the portal-host calls) the signed session. */
    private User user(Req req) {
        try {
            return store.awsSession(req).user;
        } catch (HttpError e) {
            return store.fullSession(req).user;
        }
    }

    private String access(JsonObject c, User u) {
        return str(c.getAsJsonObject("participants"), String.valueOf(u.userId));
    }

    private JsonObject visible(User u, String conversationId) {
        JsonObject c = conversations.get(conversationId);
        if (c == null || access(c, u) == null) throw new HttpError(404, "No conversation " + conversationId);
        return c;
    }

    /** A conversation the user is a member of (FullAccess); viewers may read but not change it. */
    private JsonObject owned(User u, String conversationId) {
        JsonObject c = visible(u, conversationId);
        if (!"FullAccess".equals(access(c, u))) throw new HttpError(403, "Only members of the check-in can change it.");
        return c;
    }

    private JsonObject person(long id) {
        JsonObject p = people.get(id);
        if (p == null) throw new HttpError(404, "No user " + id);
        JsonObject o = p.deepCopy();
        o.addProperty("active", true);
        o.addProperty("unknown", false);
        if (!o.has("pictureUrl")) o.add("pictureUrl", JsonNull.INSTANCE);
        return o;
    }

    /** The conversation as the API sends it (ConversationApiModel). */
    private JsonObject api(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "description", "frequency", "templateId", "isArchived", "createdBy", "createdDate",
                "lastActivityDateUtc", "version", "recurrence", "emailInviteConfiguration"}) {
            if (c.has(f)) o.add(f, c.get(f).deepCopy());
        }
        o.addProperty("isLocked", false);
        o.add("lastModifiedDate", c.get("lastActivityDateUtc"));
        JsonArray participants = new JsonArray();
        JsonObject participantData = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("participants").entrySet()) {
            participants.add(person(Long.parseLong(e.getKey())));
            JsonObject a = new JsonObject();
            a.add("access", e.getValue());
            a.add("accessGrantedDate", c.get("createdDate"));
            participantData.add(e.getKey(), a);
        }
        o.add("participants", participants);
        o.add("participantData", participantData);
        JsonArray meetings = c.getAsJsonArray("meetings").deepCopy();
        o.add("meetings", meetings);
        o.add("topics", c.getAsJsonArray("topics").deepCopy());
        JsonObject current = new JsonObject();
        JsonObject next = null;
        JsonObject past = null;
        long nowMillis = System.currentTimeMillis();
        for (JsonElement e : meetings) {
            JsonObject m = e.getAsJsonObject();
            long t = millis(str(m, "meetingDate"));
            if ("Open".equals(str(m, "status"))) current.addProperty(str(m, "id"), str(m, "meetingDate"));
            if (t >= nowMillis && !"Canceled".equals(str(m, "status")) && (next == null || t < millis(str(next, "meetingDate")))) next = m;
            if (t < nowMillis && (past == null || t > millis(str(past, "meetingDate")))) past = m;
        }
        o.add("currentMeetings", current);
        o.add("lastMeetingDate", past == null ? JsonNull.INSTANCE : past.get("meetingDate"));
        JsonObject summary = new JsonObject();
        summary.addProperty("isNextMeetingCreated", next != null);
        summary.add("nextMeetingDate", next == null ? JsonNull.INSTANCE : next.get("meetingDate"));
        summary.add("nextMeetingId", next == null ? JsonNull.INSTANCE : next.get("id"));
        if (next != null) summary.addProperty("daysToNextMeeting", (int) ((millis(str(next, "meetingDate")) - nowMillis) / DAY));
        summary.add("pastMeetingDate", past == null ? JsonNull.INSTANCE : past.get("meetingDate"));
        summary.add("pastMeetingId", past == null ? JsonNull.INSTANCE : past.get("id"));
        if (past != null) summary.addProperty("daysFromLastMeeting", (int) ((nowMillis - millis(str(past, "meetingDate"))) / DAY));
        o.add("meetingsSummary", summary);
        return o;
    }

    private JsonArray followUps(JsonObject c) {
        JsonArray out = c.getAsJsonArray("followUps").deepCopy();
        for (JsonElement f : out) f.getAsJsonObject().remove("noteKey");
        return out;
    }

    private JsonObject updated(JsonObject entity, JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("entity", entity);
        o.add("latestVersion", c.get("version"));
        o.addProperty("operationResult", "Success");
        return o;
    }

    private void touch(JsonObject c) {
        c.addProperty("version", c.get("version").getAsInt() + 1);
        c.addProperty("lastActivityDateUtc", iso(System.currentTimeMillis()));
    }

    private JsonObject topic(JsonObject sent, int order) {
        JsonObject t = new JsonObject();
        t.addProperty("id", "t-" + ids.incrementAndGet());
        t.addProperty("version", 1);
        t.addProperty("order", sent.has("order") && !sent.get("order").isJsonNull() ? sent.get("order").getAsInt() : order);
        t.add("title", sent.get("title"));
        t.add("guidance", sent.has("guidance") ? sent.get("guidance") : JsonNull.INSTANCE);
        t.addProperty("isArchived", false);
        t.addProperty("createdDate", iso(System.currentTimeMillis()));
        return t;
    }

    private JsonObject note(String meetingId, String topicId, long ownerId, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("meetingId", meetingId);
        n.addProperty("topicId", topicId);
        n.addProperty("ownerId", ownerId);
        n.addProperty("content", content);
        n.addProperty("version", 1);
        n.addProperty("createdBy", String.valueOf(ownerId));
        n.addProperty("createdDate", iso(System.currentTimeMillis()));
        n.addProperty("lastModifiedBy", String.valueOf(ownerId));
        n.addProperty("lastModifiedDate", iso(System.currentTimeMillis()));
        n.addProperty("lastModifiedDateUtc", iso(System.currentTimeMillis()));
        return n;
    }

    /**
     * A meeting of the conversation has, for each topic, its collaborative note (no owner) and each member's comment,
     * empty until written, as the app edits only a note it was given; the missing ones are made here.
     */
    private void ensureNotes(JsonObject c, String meetingId) {
        if (find(c.getAsJsonArray("meetings"), meetingId) == null) return;
        JsonArray notes = c.getAsJsonArray("notes");
        List<String> members = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("participants").entrySet()) {
            if ("FullAccess".equals(e.getValue().getAsString())) members.add(e.getKey());
        }
        for (JsonElement t : c.getAsJsonArray("topics")) {
            String topicId = str(t.getAsJsonObject(), "id");
            List<String> owners = new ArrayList<>(members);
            owners.add(null);
            for (JsonElement n : notes) {
                JsonObject o = n.getAsJsonObject();
                if (meetingId.equals(str(o, "meetingId")) && String.valueOf(topicId).equals(str(o, "topicId"))) owners.remove(str(o, "ownerId"));
            }
            for (String owner : owners) {
                JsonObject n = note(meetingId, topicId, owner == null ? 0 : Long.parseLong(owner), "");
                if (owner == null) n.add("ownerId", JsonNull.INSTANCE);
                notes.add(n);
            }
        }
    }

    /** A seed conversation with its relative dates turned into dates. */
    private JsonObject load(JsonObject s) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"id", "title", "description", "frequency", "templateId", "isArchived", "createdBy"}) c.add(f, s.get(f));
        c.addProperty("createdDate", day(s.get("createdInDays").getAsInt()));
        c.addProperty("lastActivityDateUtc", day(s.get("lastActivityInDays").getAsInt()));
        c.addProperty("version", 1);
        c.add("recurrence", JsonNull.INSTANCE);
        JsonObject invite = new JsonObject();
        invite.addProperty("sendEmailInvitations", false);
        c.add("emailInviteConfiguration", invite);
        c.add("participants", s.getAsJsonObject("participants").deepCopy());
        JsonArray meetings = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("meetings")) {
            JsonObject sm = e.getAsJsonObject();
            int hour = sm.has("hour") ? sm.get("hour").getAsInt() : 9;
            // the seed's hour is a wall-clock hour in the meeting's time zone (7), stored as its UTC instant
            java.time.ZoneId zone = java.time.ZoneId.of(zoneOf("7"));
            long at = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate().plusDays(sm.get("inDays").getAsInt())
                .atTime(hour, 0).atZone(zone).toInstant().toEpochMilli();
            JsonObject m = new JsonObject();
            m.add("id", sm.get("id"));
            m.addProperty("meetingDate", iso(at));
            m.addProperty("meetingStartDateTime", iso(at));
            m.addProperty("localMeetingStartDateTime", iso(at)); // the start as the meeting's lists and notes show it
            m.addProperty("meetingEndDateTime", iso(at + 1800_000L));
            m.addProperty("localMeetingEndDateTime", iso(at + 1800_000L));
            m.addProperty("meetingTimesIncluded", sm.has("hour"));
            m.addProperty("timeZoneId", 7);
            m.add("status", sm.get("status"));
            m.add("location", sm.get("location"));
            m.addProperty("version", 1);
            m.add("createdBy", s.get("createdBy"));
            m.addProperty("createdDate", day(s.get("createdInDays").getAsInt()));
            meetings.add(m);
        }
        c.add("meetings", meetings);
        JsonArray topics = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("version", 1);
            t.addProperty("isArchived", false);
            t.add("createdBy", s.get("createdBy"));
            t.addProperty("createdDate", day(s.get("createdInDays").getAsInt()));
            topics.add(t);
        }
        c.add("topics", topics);
        JsonArray notes = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("notes")) {
            JsonObject n = e.getAsJsonObject();
            notes.add(note(str(n, "meetingId"), str(n, "topicId"), n.get("ownerId").getAsLong(), str(n, "content")));
        }
        c.add("notes", notes);
        JsonArray followUps = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("followUps")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            JsonElement due = f.remove("dueInDays");
            // a follow-up's due date is a day (yyyy-MM-dd), not an instant
            f.add("dueDate", due == null || due.isJsonNull() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(day(due.getAsInt()).substring(0, 10)));
            f.addProperty("version", 1);
            f.add("createdBy", f.get("ownerId"));
            f.addProperty("createdDate", day(s.get("lastActivityInDays").getAsInt()));
            followUps.add(f);
        }
        c.add("followUps", followUps);
        JsonArray personal = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("personalNotes")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject p = note(str(n, "meetingId"), null, n.get("ownerId").getAsLong(), str(n, "content"));
            p.remove("topicId");
            personal.add(p);
        }
        c.add("personalNotes", personal);
        return c;
    }

    /** The date after the check-in's latest meeting by its frequency; null for an as-needed check-in. */
    private String nextMeetingDate(JsonObject c) {
        String frequency = str(c, "frequency");
        int days = "Weekly".equals(frequency) ? 7 : "Biweekly".equals(frequency) ? 14
                : "Monthly".equals(frequency) ? 30 : "Quarterly".equals(frequency) ? 91 : 0;
        if (days == 0) return null;
        long last = startOfDay(0);
        for (JsonElement e : c.getAsJsonArray("meetings")) {
            String d = str(e.getAsJsonObject(), "meetingDate");
            if (d != null && !d.isBlank()) last = Math.max(last, millis(d));
        }
        return iso(last + days * DAY);
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null) return null;
        for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static void removeWhere(JsonArray list, String field, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (value.equals(str(list.get(i).getAsJsonObject(), field))) list.remove(i);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "Error");
        // the app reads the server's error as {status, error: {errorId, message, description}} (ErrorResponse)
        JsonObject error = new JsonObject();
        error.addProperty("errorId", "400");
        error.addProperty("message", message);
        error.addProperty("description", message);
        o.add("error", error);
        return o;
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private long startOfDay(int inDays) {
        long t = now + inDays * DAY;
        return t - Math.floorMod(t, DAY);
    }

    private String day(int inDays) {
        return iso(startOfDay(inDays) + 9 * 3600_000L);
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String iso(long millis) {
        return format().format(new Date(millis));
    }

    static long millis(String iso) {
        if (iso == null) return 0;
        try {
            return format().parse(iso.length() == 23 ? iso + "Z" : iso).getTime();
        } catch (java.text.ParseException e) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(iso).getTime();
            } catch (java.text.ParseException e2) {
                return 0;
            }
        }
    }

    /** The "zone" of the seed's time zone with this id, null when it names none. */
    private String zoneOf(String timeZoneId) {
        String zone = null;
        for (JsonElement t : arr(seed, "timezones")) {
            JsonObject tz = t.getAsJsonObject();
            if (tz.has("zone") && tz.get("id").getAsString().equals(timeZoneId)) zone = tz.get("zone").getAsString();
        }
        return zone;
    }

    /**
     * The app sends a schedule's times without an offset, as wall-clock times in the range's time zone (timeZoneId, an
     * id of the seed's "timezones" with its "zone"); they are stored as the UTC instants the app reads back.
     */
    private JsonElement inZone(JsonElement recurrence) {
        if (!recurrence.isJsonObject() || !recurrence.getAsJsonObject().has("range")) return recurrence;
        JsonElement rangeElement = recurrence.getAsJsonObject().get("range");
        if (!rangeElement.isJsonObject() || !rangeElement.getAsJsonObject().has("timeZoneId")) return recurrence;
        JsonObject range = rangeElement.getAsJsonObject();
        String zone = zoneOf(range.get("timeZoneId").getAsString());
        if (zone == null) return recurrence;
        for (String f : new String[]{"firstMeetingStartDateTime", "firstMeetingEndDateTime", "recurrenceEndDateTime"}) {
            String v = str(range, f);
            if (v == null || !v.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d(:\\d\\d(\\.\\d+)?)?")) continue;
            range.addProperty(f, java.time.LocalDateTime.parse(v).atZone(java.time.ZoneId.of(zone)).toInstant().toString());
        }
        return recurrence;
    }
}
