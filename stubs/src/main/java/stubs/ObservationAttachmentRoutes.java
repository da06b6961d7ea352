/*
 * Stand-in for the product's servers: an observation's attachments on the portal host, as
 * ObservationChecklistService reads and sends them. seed-observationattach.json holds per "corp/username" the
 * attachments saved with each observation ("attachments": {observationId: [...]}). An upload keeps the file's content
 * under a new attachment id (not yet part of any observation); the save sets the observation's attachments to the ids
 * it lists, uploaded or already saved. A saved file is served at /common/ReadFile.aspx?SubPath=Observation, as are the
 * user's other files ("files": [{filePath, content}], a note's attachment).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import stubs.Store.Session;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

final class ObservationAttachmentRoutes {

    private final Store store;
    private final JsonObject users;
    /** Uploaded files by attachment id: {attachmentId, displayName, filePath, content, addedByUserId, addedByName, ...}. */
    private final Map<Integer, JsonObject> uploads = new HashMap<>();
    private int nextId = 9101;

    private ObservationAttachmentRoutes(Store store) {
        this.store = store;
        JsonObject seeded = store.partSeed("observationattach").getAsJsonObject("users");
        this.users = seeded == null ? new JsonObject() : seeded;
    }

    static ObservationAttachmentRoutes register(StubServer server, Store store) {
        ObservationAttachmentRoutes routes = new ObservationAttachmentRoutes(store);
        routes.routes(server);
        return routes;
    }

    /** An uploaded file by its attachment id (a note's attachment, ObservationRoutes), or null. */
    JsonObject upload(int id) {
        synchronized (users) {
            return uploads.containsKey(id) ? listed(uploads.get(id)) : null;
        }
    }

    private JsonArray attachments(Session s, String observationId) {
        synchronized (users) {
            String key = s.user.corp.id + "/" + s.user.username;
            if (!users.has(key)) users.add(key, new JsonObject());
            JsonObject u = users.getAsJsonObject(key);
            if (!u.has("attachments")) u.add("attachments", new JsonObject());
            JsonObject all = u.getAsJsonObject("attachments");
            if (!all.has(observationId)) all.add(observationId, new JsonArray());
            return all.getAsJsonArray(observationId);
        }
    }

    private static JsonObject wrap(int status, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("timeStamp", Instant.now().toString());
        o.add("data", data);
        return o;
    }

    private static JsonObject listed(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("content");
        return out;
    }

    private void routes(StubServer server) {
        // An observation's or a note's file (SubPath Observation), as the attachment downloads read it: a saved
        // attachment's or an upload's, by the FileName of its path (as the goals' files are served). Other SubPaths are
        // the goals' (GoalsRoutes).
        server.routeFirst("GET", "/common/ReadFile.aspx", req -> {
            if (!"Observation".equals(req.query("SubPath"))) return null;
            String fileName = req.query("FileName");
            String tail = "FileName=" + java.net.URLEncoder.encode(fileName == null ? "" : fileName, StandardCharsets.UTF_8).replace("+", "%20");
            synchronized (users) {
                java.util.List<JsonObject> files = new java.util.ArrayList<>(uploads.values());
                for (Map.Entry<String, JsonElement> user : users.entrySet()) {
                    JsonObject u = user.getValue().getAsJsonObject();
                    if (u.has("files"))
                        for (JsonElement e : u.getAsJsonArray("files")) files.add(e.getAsJsonObject());
                    if (u.has("attachments"))
                        for (Map.Entry<String, JsonElement> o : u.getAsJsonObject("attachments").entrySet())
                            for (JsonElement e : o.getValue().getAsJsonArray()) files.add(e.getAsJsonObject());
                }
                for (JsonObject f : files) {
                    String path = f.has("filePath") ? f.get("filePath").getAsString() : "";
                    if (fileName != null && path.endsWith(tail)) {
                        String content = f.has("content") ? f.get("content").getAsString() : "";
                        return Reply.bytes("application/octet-stream", content.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            throw new HttpError(404, "Unknown file " + fileName);
        });

        server.route("GET", "/services/api/performance/observations/{observationId}/attachments", req -> {
            Session s = store.fullSession(req);
            JsonArray out = new JsonArray();
            synchronized (users) {
                for (JsonElement a : attachments(s, req.param("observationId"))) out.add(listed(a.getAsJsonObject()));
            }
            return Reply.json(wrap(200, out));
        });

        // The file as the request's body, its name in the query.
        server.route("POST", "/services/api/performance/attachment/upload", req -> {
            Session s = store.fullSession(req);
            String name = req.query("fileName");
            if (name == null || name.isBlank()) throw new HttpError(400, "fileName is required");
            JsonObject file = new JsonObject();
            synchronized (users) {
                int id = nextId++;
                file.addProperty("attachmentId", id);
                file.addProperty("displayName", name);
                file.addProperty("filePath", "~/common/ReadFile.aspx?SubPath=Observation&FileName=" + id + "-"
                        + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
                file.addProperty("addedByUserId", s.user.userId);
                JsonObject person = s.user.obj("session") == null ? null : s.user.obj("session").getAsJsonObject("user");
                file.addProperty("addedByName", person == null ? s.user.username
                        : person.get("lastName").getAsString() + ", " + person.get("firstName").getAsString());
                file.addProperty("dateAdded", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                file.addProperty("addedByAdmin", false);
                file.addProperty("fileSize", req.body.getBytes(StandardCharsets.UTF_8).length);
                file.addProperty("content", req.body);
                uploads.put(id, file);
            }
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("attachmentID", file.get("attachmentId").getAsInt());
            uploaded.addProperty("displayName", name);
            uploaded.addProperty("fileName", file.get("filePath").getAsString());
            JsonArray data = new JsonArray();
            data.add(uploaded);
            return Reply.json(wrap(200, data));
        });

        // {ObservationId, Attachments: [{AttachmentId, AddedByAdmin}]}: the observation's attachments from now on.
        server.route("POST", "/services/api/performance/observations/attachments", req -> {
            Session s = store.fullSession(req);
            JsonObject body = req.json();
            String observationId = body.get("ObservationId").getAsString();
            JsonArray kept = new JsonArray();
            synchronized (users) {
                JsonArray saved = attachments(s, observationId);
                for (JsonElement e : body.getAsJsonArray("Attachments")) {
                    int id = e.getAsJsonObject().get("AttachmentId").getAsInt();
                    JsonObject found = null;
                    for (JsonElement a : saved) if (a.getAsJsonObject().get("attachmentId").getAsInt() == id) found = a.getAsJsonObject();
                    if (found == null && uploads.containsKey(id)) found = uploads.get(id).deepCopy();
                    if (found == null) throw new HttpError(404, "Unknown attachment " + id);
                    kept.add(found);
                }
                while (saved.size() > 0) saved.remove(0);
                saved.addAll(kept);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 201);
            o.addProperty("timeStamp", Instant.now().toString());
            o.addProperty("createdRecords", kept.size());
            return Reply.json(201, o);
        });
    }
}
