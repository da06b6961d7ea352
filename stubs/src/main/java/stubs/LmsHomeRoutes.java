/*
 * Stand-in for the product's servers: what the legacy LMS home reads for the signed-in user - its
 * marketing banners and its transcript counts (past due, due soon, no due date; playlists). The banners and whether
 * the home shows the playlists come from seed-lmshome.json per "corp/username"; the counts are those of the user's
 * transcript (TranscriptRoutes) and playlists (CatalogRoutes) as they stand.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.Store.Session;
import stubs.StubServer.Reply;

final class LmsHomeRoutes {

    private final Store store;
    private final JsonObject users;
    private final TranscriptRoutes transcript;
    private final CatalogRoutes catalog;

    private LmsHomeRoutes(Store store, TranscriptRoutes transcript, CatalogRoutes catalog) {
        this.store = store;
        this.transcript = transcript;
        this.catalog = catalog;
        JsonObject seeded = store.partSeed("lmshome").getAsJsonObject("users");
        this.users = seeded == null ? new JsonObject() : seeded;
    }

    static void register(StubServer server, Store store, TranscriptRoutes transcript, CatalogRoutes catalog) {
        new LmsHomeRoutes(store, transcript, catalog).routes(server);
    }

    private void routes(StubServer server) {
        // the user's marketing banners: {"data": [{imageUrl, imageUrl_portrait, imageUrl_landscape, displayText, url}]}
        server.route("GET", "/services/api/lms/user/marketingBanners", req -> {
            JsonObject user = user(store.fullSession(req));
            JsonObject o = new JsonObject();
            o.add("data", user.has("banners") ? user.getAsJsonArray("banners").deepCopy() : new JsonArray());
            return Reply.json(o);
        });

        // the user's transcript and playlist counts, in the LMS's list envelope
        server.route("GET", "/services/api/lms/user/metrics", req -> {
            Session s = store.fullSession(req);
            JsonObject user = user(s);
            JsonObject metrics = transcript.metrics(req);
            JsonObject playlists = user.has("playlists") ? user.getAsJsonObject("playlists").deepCopy() : new JsonObject();
            if (!playlists.has("showSection")) playlists.addProperty("showSection", false);
            playlists.addProperty("numPlaylists", catalog.playlistCount(s.user.corp.id + "/" + s.user.username));
            JsonObject row = new JsonObject();
            row.addProperty("userId", s.user.userId);
            row.add("playlists", playlists);
            row.add("metrics", metrics);
            JsonArray data = new JsonArray();
            data.add(row);
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("timeStamp", java.time.Instant.now().toString());
            o.addProperty("totalRecords", 1);
            o.add("data", data);
            return Reply.json(o);
        });
    }

    private JsonObject user(Session s) {
        JsonObject u = users.getAsJsonObject(s.user.corp.id + "/" + s.user.username);
        return u == null ? new JsonObject() : u;
    }
}
