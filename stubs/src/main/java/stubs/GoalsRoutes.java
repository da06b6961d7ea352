/*
 * Stand-in for the product's servers: the portal's goal endpoints (/services/api/Goals/...) the app's GoalServices
 * calls - the corp's goal preferences, the user's goals (pages filtered by period, details, tasks and targets,
 * progress, comments, attachments), the team's goals, and the lists the goal form offers. Its data comes from
 * seed-goals.json (per corp "preferences" and lookup lists, per user "corp/username" the goals and the team); it
 * keeps it in memory, changes it as the app creates goals, saves progress, comments and attachments, and answers
 * from it. Every call is signed with a full portal session and acts on that session's user.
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

final class GoalsRoutes {

    private static final String GOALS = "/services/api/Goals";

    private final Store store;
    private final JsonObject seed;
    /** Per user ("corp/username"): goals, team, nextId - a copy of the seed the app then changes. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private GoalsRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("goals");
    }

    static void register(StubServer server, Store store) {
        new GoalsRoutes(store).routes(server);
    }

    private void routes(StubServer server) {
        server.route("GET", GOALS + "/Preferences", req -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(corp(req).getAsJsonObject("preferences").deepCopy());
            o.add("data", list);
            return Reply.json(o);
        });
        for (String lookup : new String[] {"Perspectives", "Categories", "TargetTypes", "Statuses"}) {
            server.route("GET", GOALS + "/" + lookup, req -> Reply.json(dataOf(corp(req).get(lookup))));
        }
        // A goal's success descriptors: those saved with it, else the portal's (a new goal's, goalId 0).
        server.route("GET", GOALS + "/SuccessDescriptors", req -> {
            String goalId = req.query("goalId");
            JsonObject goal = goalId == null || goalId.equals("0") ? null : anyGoal(data(req), Integer.parseInt(goalId));
            if (goal != null && goal.has("successDescriptors")) return Reply.json(dataOf(goal.get("successDescriptors")));
            return Reply.json(dataOf(corp(req).get("SuccessDescriptors")));
        });

        // ---- the user's goals ----
        server.route("GET", GOALS, req -> {
            JsonObject data = data(req);
            return page(req, sorted(filtered(data.getAsJsonArray("goals"), req), req));
        });
        server.route("POST", GOALS, req -> {
            JsonObject data = data(req);
            JsonObject body = req.json();
            String title = PortalRoutes.str(body, "Title");
            if (title == null || title.isBlank()) throw new HttpError(400, "Title is required");
            JsonObject goal;
            JsonElement id = body.get("GoalId");
            synchronized (data) {
                goal = id != null && !id.isJsonNull() && id.getAsInt() > 0 ? goal(data, id.getAsInt()) : null;
                if (goal == null) {
                    goal = new JsonObject();
                    goal.addProperty("id", nextId(data));
                    goal.addProperty("progress", 0);
                    goal.addProperty("status", "Not Started");
                    goal.addProperty("progressStatus", "Not Started");
                    goal.add("tasksTargets", new JsonArray());
                    goal.add("comments", new JsonArray());
                    goal.add("attachments", new JsonArray());
                    data.getAsJsonArray("goals").add(goal);
                }
                goal.addProperty("title", title);
                goal.addProperty("description", PortalRoutes.str(body, "Description"));
                goal.addProperty("startDate", PortalRoutes.str(body, "StartDate"));
                goal.addProperty("dueDate", PortalRoutes.str(body, "TargetDate"));
                if (body.has("Weight") && !body.get("Weight").isJsonNull()) goal.add("weight", body.get("Weight"));
                // The goal it is aligned to (ParentId; 0 or none: not aligned). Not itself, nor a goal under it.
                int parentId = body.has("ParentId") && !body.get("ParentId").isJsonNull() ? body.get("ParentId").getAsInt() : 0;
                for (int p = parentId; p > 0; ) {
                    if (p == goal.get("id").getAsInt()) throw new HttpError(400, "A goal cannot be aligned under itself.");
                    JsonObject pg = anyGoal(data, p);
                    if (pg == null) throw new HttpError(400, "Unknown parent goal " + p);
                    p = pg.has("parentGoalId") && !pg.get("parentGoalId").isJsonNull() ? pg.get("parentGoalId").getAsInt() : 0;
                }
                if (parentId > 0) goal.addProperty("parentGoalId", parentId);
                else goal.remove("parentGoalId");
                // The perspective comes as its id: the goal keeps the corp's perspective (id and title).
                String perspective = PortalRoutes.str(body, "Perspective");
                goal.remove("perspective");
                for (JsonElement p : corp(req).getAsJsonArray("Perspectives")) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(perspective)) goal.add("perspective", p.deepCopy());
                }
                // The categories come by their titles: the goal keeps the corp's categories of those titles.
                if (body.has("GoalCategories") && body.get("GoalCategories").isJsonArray()) {
                    JsonArray categories = new JsonArray();
                    for (JsonElement c : body.getAsJsonArray("GoalCategories")) {
                        String categoryTitle = PortalRoutes.str(c.getAsJsonObject(), "Title");
                        for (JsonElement k : corp(req).getAsJsonArray("Categories")) {
                            if (PortalRoutes.str(k.getAsJsonObject(), "title").equals(categoryTitle)) categories.add(k.deepCopy());
                        }
                    }
                    goal.add("categories", categories);
                }
                // The team members it is assigned to (GoalAssignment's Assignments, by user id): the goal keeps them, and
                // each member newly assigned gets the goal among the member's goals, not started.
                if (body.has("GoalAssignment") && body.get("GoalAssignment").isJsonObject() && isArray(body.getAsJsonObject("GoalAssignment"), "Assignments")) {
                    JsonArray assignedTo = new JsonArray();
                    for (JsonElement a : body.getAsJsonObject("GoalAssignment").getAsJsonArray("Assignments")) {
                        String userId = PortalRoutes.str(a.getAsJsonObject(), "Id");
                        assignedTo.add(userId);
                        JsonObject member = find(data.getAsJsonArray("team"), "userId", Integer.parseInt(userId));
                        if (member == null) throw new HttpError(400, "Not a member of the user's team: " + userId);
                        boolean has = false;
                        for (JsonElement g : member.getAsJsonArray("goals")) {
                            JsonElement from = g.getAsJsonObject().get("assignedFromGoalId");
                            if (from != null && from.getAsInt() == goal.get("id").getAsInt()) has = true;
                        }
                        if (!has) {
                            JsonObject copy = new JsonObject();
                            copy.addProperty("id", nextId(data));
                            for (String k : new String[] {"title", "description", "startDate", "dueDate"}) copy.add(k, goal.get(k));
                            copy.addProperty("progress", 0);
                            copy.addProperty("status", "Not Started");
                            copy.addProperty("progressStatus", "Not Started");
                            copy.addProperty("isShared", true);
                            copy.addProperty("isLocked", false);
                            copy.addProperty("assignedFromGoalId", goal.get("id").getAsInt());
                            for (String list : new String[] {"tasksTargets", "comments", "attachments"}) copy.add(list, new JsonArray());
                            member.getAsJsonArray("goals").add(copy);
                        }
                    }
                    goal.add("assignedTo", assignedTo);
                }
                // The success descriptors come with the goal (Index, Title, Description): the goal keeps them, each
                // with the portal's id of its title.
                if (isArray(body, "SuccessDescriptors")) {
                    JsonArray descriptors = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray("SuccessDescriptors")) {
                        JsonObject sent = e.getAsJsonObject();
                        JsonObject d = new JsonObject();
                        String descriptorTitle = PortalRoutes.str(sent, "Title");
                        for (JsonElement k : corp(req).getAsJsonArray("SuccessDescriptors")) {
                            if (PortalRoutes.str(k.getAsJsonObject(), "title").equals(descriptorTitle)) d.add("id", k.getAsJsonObject().get("id"));
                        }
                        if (!d.has("id")) d.addProperty("id", sent.get("Index").getAsInt() + 1);
                        d.addProperty("title", descriptorTitle);
                        d.addProperty("description", PortalRoutes.str(sent, "Description"));
                        descriptors.add(d);
                    }
                    goal.add("successDescriptors", descriptors);
                }
                // The tasks and targets come with the goal (GoalTargets, GoalTasks): the goal keeps those sent, a sent
                // one of an id it has keeps its progress and actual value; those not sent are deleted.
                if (isArray(body, "GoalTargets") || isArray(body, "GoalTasks")) {
                    JsonArray old = goal.getAsJsonArray("tasksTargets");
                    JsonArray out = new JsonArray();
                    storeTaskTargets(data, old, out, body, "GoalTargets", "target", "TargetId");
                    storeTaskTargets(data, old, out, body, "GoalTasks", "task", "TaskId");
                    goal.add("tasksTargets", out);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", goal.get("id").getAsInt());
            return Reply.json(o);
        });
        server.route("GET", GOALS + "/Progress", req -> {
            JsonArray goals = filtered(data(req).getAsJsonArray("goals"), req);
            int completed = 0;
            double sum = 0;
            for (JsonElement e : goals) {
                double p = e.getAsJsonObject().get("progress").getAsDouble();
                sum += p;
                if (p >= 100) completed++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalGoals", goals.size());
            o.addProperty("completedGoals", completed);
            o.addProperty("progressPercent", goals.isEmpty() ? 0 : sum / goals.size());
            return Reply.json(o);
        });
        server.route("PUT", GOALS + "/{goalId}/Progress", req -> {
            JsonObject goal = goal(req);
            synchronized (goal) {
                goal.addProperty("progress", number(req.json(), "progress"));
            }
            return Reply.json(new JsonObject());
        });

        // ---- tasks and targets ----
        server.route("GET", GOALS + "/{goalId}/TasksTargets", req -> {
            String type = req.query("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : goal(req).getAsJsonArray("tasksTargets")) {
                if (type == null || type.equalsIgnoreCase(e.getAsJsonObject().get("type").getAsString())) out.add(e.deepCopy());
            }
            return Reply.json(dataOf(out));
        });
        server.route("GET", GOALS + "/{goalId}/TasksTargets/{taskTargetId}", req -> {
            JsonArray out = new JsonArray();
            out.add(taskTarget(goal(req), req.param("taskTargetId")).deepCopy());
            return Reply.json(dataOf(out));
        });
        server.route("PUT", GOALS + "/{goalId}/Tasks/{taskId}/Progress", req -> {
            JsonObject task = taskTarget(goal(req), req.param("taskId"));
            synchronized (task) {
                task.addProperty("progress", number(req.json(), "progress"));
            }
            return Reply.json(new JsonObject());
        });
        server.route("PUT", GOALS + "/{goalId}/Targets/{targetId}/Progress", req -> {
            JsonObject t = taskTarget(goal(req), req.param("targetId"));
            synchronized (t) {
                JsonObject target = t.getAsJsonObject("target");
                double actual = number(req.json(), "actual");
                target.addProperty("actualValue", actual);
                double start = target.get("startValue").getAsDouble(), end = target.get("targetValue").getAsDouble();
                t.addProperty("progress", end == start ? 0 : Math.max(0, Math.min(100, (actual - start) * 100 / (end - start))));
            }
            return Reply.json(new JsonObject());
        });

        // ---- comments ----
        server.route("GET", GOALS + "/{goalId}/Comments", req -> page(req, comments(goal(req))));
        server.route("POST", GOALS + "/{goalId}/Comments", req -> {
            JsonObject data = data(req);
            JsonObject goal = goal(req);
            JsonObject body = req.json();
            String text = PortalRoutes.str(body, "Comment");
            JsonObject o = new JsonObject();
            if (text == null || text.isBlank()) {
                o.addProperty("isValid", false);
                o.addProperty("message", "The comment is empty.");
                return Reply.json(o);
            }
            int commentId = body.has("CommentId") ? body.get("CommentId").getAsInt() : 0;
            int parentId = body.has("ParentCommentId") ? body.get("ParentCommentId").getAsInt() : 0;
            User u = store.fullSession(req).user;
            synchronized (data) {
                JsonObject c = commentId > 0 ? findComment(comments(goal), commentId) : null;
                if (commentId > 0 && c == null) throw new HttpError(404, "Unknown comment " + commentId);
                if (c == null) {
                    c = new JsonObject();
                    commentId = nextId(data);
                    c.addProperty("commentId", commentId);
                    c.addProperty("parentCommentId", parentId);
                    c.addProperty("authorUserId", u.userId);
                    JsonObject person = u.seed.has("session") ? u.seed.getAsJsonObject("session").getAsJsonObject("user") : new JsonObject();
                    c.addProperty("authorFirstName", PortalRoutes.str(person, "firstName"));
                    c.addProperty("authorLastName", PortalRoutes.str(person, "lastName"));
                    c.add("children", new JsonArray());
                    JsonObject parent = parentId > 0 ? findComment(goal.getAsJsonArray("comments"), parentId) : null;
                    if (parentId > 0 && parent == null) throw new HttpError(404, "Unknown comment " + parentId);
                    (parent != null ? parent.getAsJsonArray("children") : goal.getAsJsonArray("comments")).add(c);
                }
                c.addProperty("comment", text);
                c.addProperty("modifyDate", java.time.Instant.now().toString());
            }
            o.addProperty("commentId", commentId);
            o.addProperty("isValid", true);
            return Reply.json(o);
        });
        server.route("DELETE", GOALS + "/Comments/{commentId}", req -> {
            JsonObject data = data(req);
            int id = Integer.parseInt(req.param("commentId"));
            synchronized (data) {
                for (JsonElement g : data.getAsJsonArray("goals")) {
                    if (remove(comments(g.getAsJsonObject()), id)) return Reply.noContent();
                }
            }
            throw new HttpError(404, "Unknown comment " + id);
        });

        // ---- attachments ----
        server.route("GET", GOALS + "/{goalId}/Attachments", req -> Reply.json(dataOf(goal(req).getAsJsonArray("attachments").deepCopy())));
        server.route("POST", GOALS + "/Attachments/Upload", req -> {
            JsonObject data = data(req);
            String name = "attachment";
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(req.body);
            if (m.find()) name = m.group(1);
            // The file is the multipart body's file part (its bytes between the part's headers and the next boundary).
            String raw = new String(req.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            int at = raw.indexOf("filename=\""), start = at < 0 ? -1 : raw.indexOf("\r\n\r\n", at) + 4;
            int end = start < 4 || !raw.startsWith("--") ? -1 : raw.indexOf("\r\n" + raw.substring(0, raw.indexOf("\r\n")), start);
            byte[] part = end < 0 ? req.bytes : java.util.Arrays.copyOfRange(req.bytes, start, end);
            JsonObject file = new JsonObject();
            JsonArray reply = new JsonArray();
            synchronized (data) {
                file.addProperty("id", nextId(data));
                file.addProperty("name", name);
                file.addProperty("fileSize", part.length);
                // Read back, as the portal serves a goal's file, from ReadFile.aspx (SubPath Goal) by its stored name.
                // The stored name (the FileName of its path), alone and as the portal's upload list (attachmentID, fileName).
                String stored = file.get("id").getAsInt() + "-" + name;
                file.addProperty("filePath", "~/common/ReadFile.aspx?SubPath=Goal&FileName=" + stored
                        + "&originalFileName=" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
                file.addProperty("content", new String(part, java.nio.charset.StandardCharsets.UTF_8));
                file.addProperty("fileName", stored);
                JsonObject uploaded = new JsonObject();
                uploaded.addProperty("attachmentID", file.get("id").getAsInt());
                uploaded.addProperty("fileName", stored);
                reply.add(uploaded);
                if (!data.has("uploads")) data.add("uploads", new JsonArray());
                data.getAsJsonArray("uploads").add(file);
            }
            JsonObject answer = file.deepCopy();
            answer.add("data", reply);
            return Reply.json(answer);
        });
        server.route("PUT", GOALS + "/{goalId}/Attachments", req -> {
            JsonObject data = data(req);
            JsonObject goal = goal(req);
            JsonArray ids = req.json().getAsJsonArray("FileIds");
            if (ids == null) throw new HttpError(400, "FileIds are required");
            synchronized (data) {
                JsonArray uploads = data.has("uploads") ? data.getAsJsonArray("uploads") : new JsonArray();
                JsonArray kept = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject f = find(goal.getAsJsonArray("attachments"), "id", id.getAsInt());
                    if (f == null) f = find(uploads, "id", id.getAsInt());
                    if (f == null) throw new HttpError(404, "Unknown file " + id);
                    JsonObject a = f.deepCopy();
                    if (!a.has("displayName")) a.addProperty("displayName", a.get("name").getAsString());
                    kept.add(a);
                }
                goal.add("attachments", kept);
            }
            return Reply.noContent();
        });

        // A goal's file (the attachments tab opens it through the login bridge): any of the users' goals' files by its
        // stored name (the FileName of its path).
        server.route("GET", "/common/ReadFile.aspx", req -> {
            String fileName = req.query("FileName");
            synchronized (users) {
                for (JsonObject data : users.values()) {
                    for (JsonElement g : data.getAsJsonArray("goals")) {
                        for (JsonElement f : g.getAsJsonObject().getAsJsonArray("attachments")) {
                            String path = PortalRoutes.str(f.getAsJsonObject(), "filePath");
                            if (path != null && fileName != null && path.contains("FileName=" + fileName + "&")) {
                                String content = PortalRoutes.str(f.getAsJsonObject(), "content");
                                return Reply.bytes("application/octet-stream",
                                        (content == null ? "" : content).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
            }
            throw new HttpError(404, "Unknown file " + fileName);
        });

        // ---- team ----
        server.route("GET", GOALS + "/Team", req -> {
            // Each member with the count, overall progress and total weight of the member's goals in the filter.
            JsonArray out = new JsonArray();
            for (JsonElement e : data(req).getAsJsonArray("team")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonArray goals = filtered(m.has("goals") ? m.getAsJsonArray("goals") : new JsonArray(), req);
                m.remove("goals");
                double progress = 0, weight = 0;
                for (JsonElement g : goals) {
                    progress += g.getAsJsonObject().get("progress").getAsDouble();
                    if (g.getAsJsonObject().has("weight")) weight += g.getAsJsonObject().get("weight").getAsDouble();
                }
                m.addProperty("goalCount", goals.size());
                if (goals.isEmpty()) m.remove("progressPercent");
                else m.addProperty("progressPercent", progress / goals.size());
                if (weight > 0) m.addProperty("totalWeight", weight);
                out.add(m);
            }
            return page(req, out);
        });
        server.route("GET", GOALS + "/Users/{userId}", req -> {
            JsonObject member = find(data(req).getAsJsonArray("team"), "userId", Integer.parseInt(req.param("userId")));
            if (member == null) throw new HttpError(403, "Not a member of the user's team.");
            return page(req, filtered(member.getAsJsonArray("goals"), req));
        });
        server.route("GET", GOALS + "/Members/Search", req -> {
            String text = req.query("searchText") == null ? "" : req.query("searchText").toLowerCase(java.util.Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonElement e : data(req).getAsJsonArray("team")) {
                JsonObject m = e.getAsJsonObject();
                String name = (PortalRoutes.str(m, "firstName") + " " + PortalRoutes.str(m, "lastName")).toLowerCase(java.util.Locale.ROOT);
                if (!name.contains(text)) continue;
                JsonObject o = new JsonObject();
                o.add("id", m.get("userId"));
                for (String k : new String[] {"firstName", "lastName", "title"}) o.add(k, m.get(k));
                o.add("imgUrl", m.get("photo"));
                out.add(o);
            }
            return page(req, out);
        });
        server.route("GET", GOALS + "/{goalId}/TeamMembers", req -> {
            // A goal not saved yet (0) has no assignees; a saved one those it was assigned to.
            JsonArray assigned = req.param("goalId").equals("0") || !goal(req).has("assignedTo") ? new JsonArray() : goal(req).getAsJsonArray("assignedTo");
            JsonArray out = new JsonArray();
            for (JsonElement e : data(req).getAsJsonArray("team")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", m.get("userId").getAsString());
                o.addProperty("fullName", PortalRoutes.str(m, "firstName") + " " + PortalRoutes.str(m, "lastName"));
                o.add("title", m.get("title"));
                o.add("thumbImgUrl", m.get("photo"));
                o.addProperty("hasSubordinates", false);
                o.addProperty("isAssigned", assigned.contains(new com.google.gson.JsonPrimitive(m.get("userId").getAsString())));
                o.addProperty("isSubordinatesIncluded", false);
                out.add(o);
            }
            return Reply.json(dataOf(out));
        });
        // ---- alignment ----
        server.route("GET", GOALS + "/Align", req -> {
            // The goals a goal may be aligned to: the user's own (no userId, or the user's id) or a team member's; a
            // cancelled goal takes no alignment. Each with its owner's name and photo.
            User u = store.fullSession(req).user;
            String userId = req.query("userId");
            JsonArray goals;
            JsonObject owner = new JsonObject();
            if (userId == null || userId.isBlank() || userId.equals(String.valueOf(u.userId))) {
                goals = data(req).getAsJsonArray("goals");
                JsonObject session = u.seed.has("session") ? u.seed.getAsJsonObject("session") : new JsonObject();
                JsonObject self = session.has("user") ? session.getAsJsonObject("user") : new JsonObject();
                owner.addProperty("firstName", PortalRoutes.str(self, "firstName"));
                owner.addProperty("lastName", PortalRoutes.str(self, "lastName"));
                owner.addProperty("photo", "");
            } else {
                JsonObject member = find(data(req).getAsJsonArray("team"), "userId", Integer.parseInt(userId));
                if (member == null) throw new HttpError(403, "Not a member of the user's team.");
                goals = member.has("goals") ? member.getAsJsonArray("goals") : new JsonArray();
                for (String k : new String[] {"firstName", "lastName", "photo"}) owner.add(k, member.get(k));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : goals) {
                JsonObject g = e.getAsJsonObject();
                if ("Cancelled".equals(PortalRoutes.str(g, "status"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("title", g.get("title"));
                o.add("dueDate", g.get("dueDate"));
                o.add("user", owner.deepCopy());
                out.add(o);
            }
            return page(req, out);
        });
        server.route("GET", GOALS + "/{goalId}/Hierarchy", req -> {
            // The chain from the top parent down to the goal (goal id 0: a goal not saved yet, named as such) aligned
            // to parentGoalId: each goal's parent is its stored parentGoalId.
            JsonObject data = data(req);
            JsonArray chain = new JsonArray();
            String parent = req.query("parentGoalId");
            int parentId = parent == null || parent.isBlank() ? 0 : Integer.parseInt(parent);
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            while (parentId > 0 && seen.add(parentId)) {
                JsonObject p = anyGoal(data, parentId);
                if (p == null) throw new HttpError(404, "Unknown goal " + parentId);
                JsonObject o = new JsonObject();
                o.addProperty("id", parentId);
                o.add("title", p.get("title"));
                chain.add(o);
                parentId = p.has("parentGoalId") && !p.get("parentGoalId").isJsonNull() ? p.get("parentGoalId").getAsInt() : 0;
            }
            JsonArray out = new JsonArray();
            for (int i = chain.size() - 1; i >= 0; i--) {
                JsonObject o = chain.get(i).getAsJsonObject();
                o.addProperty("sequence", chain.size() - 1 - i);
                out.add(o);
            }
            int goalId = Integer.parseInt(req.param("goalId"));
            JsonObject self = new JsonObject();
            self.addProperty("id", goalId);
            JsonObject g = goalId > 0 ? anyGoal(data, goalId) : null;
            if (g != null) self.add("title", g.get("title"));
            self.addProperty("sequence", out.size());
            out.add(self);
            return Reply.json(dataOf(out));
        });
        // Last: the first matching route answers, so /Team, /Progress ... come before the goal id.
        server.route("GET", GOALS + "/{goalId}", req -> {
            JsonObject o = new JsonObject();
            o.add("data", summary(goal(req)));
            return Reply.json(o);
        });
    }

    // ---- data ----

    private JsonObject corp(Req req) {
        User u = store.fullSession(req).user;
        JsonObject corps = seed.has("corps") ? seed.getAsJsonObject("corps") : new JsonObject();
        if (!corps.has(u.corp.id)) throw new HttpError(404, "Goals are not set up for " + u.corp.id);
        return corps.getAsJsonObject(u.corp.id);
    }

    private JsonObject data(Req req) {
        User u = store.fullSession(req).user;
        String key = u.corp.id + "/" + u.username;
        synchronized (users) {
            return users.computeIfAbsent(key, k -> {
                JsonObject all = seed.has("users") ? seed.getAsJsonObject("users") : new JsonObject();
                JsonObject d = all.has(k) ? all.getAsJsonObject(k).deepCopy() : new JsonObject();
                if (!d.has("goals")) d.add("goals", new JsonArray());
                if (!d.has("team")) d.add("team", new JsonArray());
                for (JsonElement g : d.getAsJsonArray("goals")) {
                    for (String list : new String[] {"tasksTargets", "comments", "attachments"}) {
                        if (!g.getAsJsonObject().has(list)) g.getAsJsonObject().add(list, new JsonArray());
                    }
                }
                return d;
            });
        }
    }

    /** The user's goal, or a goal of a member of the user's team (the team's goals open their details too). */
    private JsonObject goal(Req req) {
        JsonObject data = data(req);
        int id = Integer.parseInt(req.param("goalId"));
        JsonObject goal = goal(data, id);
        for (JsonElement m : data.getAsJsonArray("team")) {
            if (goal != null) break;
            JsonObject member = m.getAsJsonObject();
            if (member.has("goals")) goal = find(member.getAsJsonArray("goals"), "id", id);
        }
        if (goal == null) throw new HttpError(404, "Unknown goal " + req.param("goalId"));
        for (String list : new String[] {"tasksTargets", "comments", "attachments"}) {
            if (!goal.has(list)) goal.add(list, new JsonArray());
        }
        return goal;
    }

    private static JsonObject goal(JsonObject data, int id) {
        return find(data.getAsJsonArray("goals"), "id", id);
    }

    /** The user's goal or a team member's of that id; null when none. */
    private static JsonObject anyGoal(JsonObject data, int id) {
        JsonObject goal = goal(data, id);
        for (JsonElement m : data.getAsJsonArray("team")) {
            if (goal != null) break;
            JsonObject member = m.getAsJsonObject();
            if (member.has("goals")) goal = find(member.getAsJsonArray("goals"), "id", id);
        }
        return goal;
    }

    private static JsonObject taskTarget(JsonObject goal, String id) {
        JsonObject t = find(goal.getAsJsonArray("tasksTargets"), "id", Integer.parseInt(id));
        if (t == null) throw new HttpError(404, "Unknown task or target " + id);
        return t;
    }

    /** The goal without its comment and attachment lists (they have their own endpoints). */
    private static JsonObject summary(JsonObject goal) {
        JsonObject o = goal.deepCopy();
        o.remove("comments");
        o.remove("attachments");
        o.remove("tasksTargets");
        // What the user may do with the goal as it stands: edit it unless it is locked; update its progress while it
        // may be edited and is neither completed nor cancelled.
        String status = PortalRoutes.str(goal, "status");
        boolean canEdit = !(goal.has("isLocked") && goal.get("isLocked").getAsBoolean());
        JsonObject actions = new JsonObject();
        actions.addProperty("canEdit", canEdit);
        actions.addProperty("canUpdateProgress", canEdit && !"Completed".equals(status) && !"Cancelled".equals(status));
        o.add("actions", actions);
        return o;
    }

    /** Goals whose due date lies in startDate..endDate (all in the goal date format); hideCompleted / displayCancelled as asked. */
    private JsonArray filtered(JsonArray goals, Req req) {
        java.time.format.DateTimeFormatter format = dayFormat(req);
        String from = day(format, req.query("startDate")), to = day(format, req.query("endDate"));
        boolean hideCompleted = "true".equals(req.query("hideCompleted"));
        boolean cancelled = "true".equals(req.query("displayCancelled")) || "false".equals(req.query("hideCancelled"));
        JsonArray out = new JsonArray();
        for (JsonElement e : goals) {
            JsonObject g = e.getAsJsonObject();
            String due = day(format, PortalRoutes.str(g, "dueDate"));
            String status = PortalRoutes.str(g, "status");
            if (due != null && from != null && !from.isBlank() && due.compareTo(from) < 0) continue;
            if (due != null && to != null && !to.isBlank() && due.compareTo(to) > 0) continue;
            if (hideCompleted && g.get("progress").getAsDouble() >= 100) continue;
            if (!cancelled && "Cancelled".equals(status)) continue;
            out.add(summary(g));
        }
        return out;
    }

    /** The goals by sortColumn (title or dueDate) in sortOrder (1 ascending, 2 descending); unsorted without a column. */
    private JsonArray sorted(JsonArray goals, Req req) {
        String column = req.query("sortColumn");
        if (column == null || column.isBlank()) return goals;
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : goals) list.add(e.getAsJsonObject());
        java.time.format.DateTimeFormatter format = column.endsWith("Date") ? dayFormat(req) : null;
        java.util.Comparator<JsonObject> byColumn = java.util.Comparator.comparing(
                g -> { String v = day(format, PortalRoutes.str(g, column)); return v == null ? "" : v.toLowerCase(java.util.Locale.ROOT); });
        list.sort("2".equals(req.query("sortOrder")) ? byColumn.reversed() : byColumn);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The corp's goal date format (its preferences' dateFormat, as the portal sends and takes goal dates); null without one. */
    private java.time.format.DateTimeFormatter dayFormat(Req req) {
        try {
            String format = PortalRoutes.str(corp(req).getAsJsonObject("preferences"), "dateFormat");
            return java.time.format.DateTimeFormatter.ofPattern(format, java.util.Locale.US);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A goal date in that format as yyyy-MM-dd, which compares in order; other text (or no format) as it is. */
    private static String day(java.time.format.DateTimeFormatter format, String date) {
        if (format == null || date == null) return date;
        try {
            return java.time.LocalDate.parse(date, format).toString();
        } catch (RuntimeException e) {
            return date;
        }
    }

    /** One page (1-based page, pageSize) as {"data": [...], "totalRecords": n}. */
    private static Reply page(Req req, JsonArray all) {
        int pageSize = req.query("pageSize") == null ? 20 : Integer.parseInt(req.query("pageSize"));
        int page = req.query("page") == null ? 1 : Integer.parseInt(req.query("page"));
        if (pageSize <= 0 || page <= 0) throw new HttpError(400, "page and pageSize must be positive");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i < all.size() && out.size() < pageSize; i++) out.add(all.get(i).deepCopy());
        JsonObject o = dataOf(out);
        o.addProperty("totalRecords", all.size());
        return Reply.json(o);
    }

    private static JsonObject dataOf(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("data", list == null ? new JsonArray() : list.deepCopy());
        return o;
    }

    private static boolean isArray(JsonObject body, String name) {
        return body.has(name) && body.get(name).isJsonArray();
    }

    /** The goal's tasks or targets as the goal's POST sends them (list), into out; ids as the stand-in gives them. */
    private static void storeTaskTargets(JsonObject data, JsonArray old, JsonArray out, JsonObject body, String list, String type, String idKey) {
        if (!isArray(body, list)) return;
        for (JsonElement e : body.getAsJsonArray(list)) {
            JsonObject in = e.getAsJsonObject();
            String title = PortalRoutes.str(in, "Title");
            if (title == null || title.isBlank()) throw new HttpError(400, "A task or target needs a title");
            JsonElement id = in.get(idKey);
            JsonObject t = id != null && !id.isJsonNull() && id.getAsInt() > 0 ? find(old, "id", id.getAsInt()) : null;
            t = t == null ? new JsonObject() : t.deepCopy();
            if (!t.has("id")) {
                t.addProperty("id", nextId(data));
                t.addProperty("progress", 0);
                t.addProperty("sourceTypeId", 1);
            }
            t.addProperty("type", type);
            t.addProperty("title", title);
            t.addProperty("description", PortalRoutes.str(in, "Description"));
            t.addProperty("startDate", PortalRoutes.str(in, "StartDate"));
            t.addProperty("dueDate", PortalRoutes.str(in, "DueDate"));
            t.remove("weight");
            if (in.has("Weight") && !in.get("Weight").isJsonNull()) t.add("weight", in.get("Weight"));
            if (type.equals("target")) {
                JsonObject target = t.has("target") ? t.getAsJsonObject("target") : new JsonObject();
                double start = in.has("StartValue") && !in.get("StartValue").isJsonNull() ? in.get("StartValue").getAsDouble() : 0;
                target.addProperty("startValue", start);
                target.addProperty("targetValue", number(in, "TargetValue"));
                if (!target.has("actualValue")) target.addProperty("actualValue", start);
                // The target's type (its format: NUMERIC, PERCENT, CURRENCY) comes as Type.
                String format = PortalRoutes.str(in, "Type");
                if (format != null && !format.isBlank()) target.addProperty("format", format);
                t.add("target", target);
            }
            out.add(t);
        }
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        if (list == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    /** A goal's comments (a goal seeded without any starts an empty list). */
    private static JsonArray comments(JsonObject goal) {
        if (!goal.has("comments")) goal.add("comments", new JsonArray());
        return goal.getAsJsonArray("comments");
    }

    /** A goal's comment by its id, among the comments and their replies. */
    private static JsonObject findComment(JsonArray comments, int id) {
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("commentId").getAsInt() == id) return c;
            JsonObject reply = c.has("children") ? findComment(c.getAsJsonArray("children"), id) : null;
            if (reply != null) return reply;
        }
        return null;
    }

    private static boolean remove(JsonArray comments, int id) {
        for (int i = 0; i < comments.size(); i++) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (c.get("commentId").getAsInt() == id) {
                comments.remove(i);
                return true;
            }
            if (c.has("children") && remove(c.getAsJsonArray("children"), id)) return true;
        }
        return false;
    }

    private static int nextId(JsonObject data) {
        int next = data.has("nextId") ? data.get("nextId").getAsInt() : 9000;
        data.addProperty("nextId", next + 1);
        return next;
    }

    /** A number the app sends as text ("42.5") or as a number. */
    private static double number(JsonObject body, String name) {
        try {
            return Double.parseDouble(body.get(name).getAsString().trim());
        } catch (RuntimeException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }
}
