/*
 * Stand-in for the product's servers: the content host of the course player. A SCORM package's
 * files are served under /content/{loId}/ (the folder its manifest names, see FactoryRoutes' manifest) from
 * seed-courseplayer.json; the documents a training links to are served under /content/documents/{name} (a HEAD answers
 * their type and length). Like a content network the files need no session (the web view fetches them on its own).
 */
package stubs;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

final class CoursePlayerRoutes {

    private final JsonObject seed;

    private CoursePlayerRoutes(Store store) {
        this.seed = store.partSeed("courseplayer");
    }

    static void register(StubServer server, Store store) {
        new CoursePlayerRoutes(store).routes(server);
    }

    private JsonObject document(String name) {
        JsonObject docs = seed.has("documents") ? seed.getAsJsonObject("documents") : new JsonObject();
        if (!docs.has(name)) throw new HttpError(404, "No document " + name);
        return docs.getAsJsonObject(name);
    }

    /** A document's file: its seeded text, one byte a character. */
    private static byte[] bytes(JsonObject doc) {
        return doc.get("text").getAsString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private void routes(StubServer server) {
        server.route("GET", "/content/documents/{name}", req -> {
            JsonObject doc = document(req.param("name"));
            return Reply.bytes(doc.get("contentType").getAsString(), bytes(doc));
        });

        // The file check the app makes before it opens a training's url (CheckRemoteFileService): the document's type
        // and length, no body.
        server.route("HEAD", "/content/documents/{name}", req -> {
            JsonObject doc = document(req.param("name"));
            return Reply.bytes(doc.get("contentType").getAsString(), new byte[0]).header("Content-Length", String.valueOf(bytes(doc).length));
        });

        server.route("GET", "/content/{loId}/{page}", req -> {
            JsonObject courses = seed.has("courses") ? seed.getAsJsonObject("courses") : new JsonObject();
            JsonObject course = courses.has(req.param("loId")) ? courses.getAsJsonObject(req.param("loId")) : null;
            if (course == null) throw new HttpError(404, "No content for " + req.param("loId"));
            JsonObject pages = course.getAsJsonObject("pages");
            if (!pages.has(req.param("page"))) throw new HttpError(404, "No page " + req.param("page"));
            return Reply.bytes("text/html; charset=utf-8", pages.get(req.param("page")).getAsString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
