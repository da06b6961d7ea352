/*
 * Stand-in for the product's servers: the curricula of the LMS - a curriculum's items (the loIds of its
 * trainings, in its order) and the signed-in user's completion progress through it (the share of its items the user
 * has completed, in percent: completed as the LMS's trainings say, LmsRoutes). The curricula come from
 * seed-lmsdetail.json: per curriculum its items; the curriculum itself is a training of seed-lms.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LmsDetailRoutes {

    private static final String CURRICULUM = "/services/api/lms/curriculum";

    private final Store store;
    private final JsonObject curricula;
    private final LmsRoutes lms;

    private LmsDetailRoutes(Store store, LmsRoutes lms) {
        this.store = store;
        this.lms = lms;
        JsonObject seeded = store.partSeed("lmsdetail").getAsJsonObject("curricula");
        this.curricula = seeded == null ? new JsonObject() : seeded;
    }

    static void register(StubServer server, Store store, LmsRoutes lms) {
        new LmsDetailRoutes(store, lms).routes(server);
    }

    private void routes(StubServer server) {
        // {"trainingIds": [loId ...], "totalRecords": n}
        server.route("GET", CURRICULUM + "/{curriculumId}/items", req -> {
            JsonArray items = items(req);
            JsonObject o = new JsonObject();
            o.add("trainingIds", items.deepCopy());
            o.addProperty("totalRecords", items.size());
            return Reply.json(o);
        });

        // {"progressPercentage": completed items * 100 / items}
        server.route("GET", CURRICULUM + "/{curriculumId}/progress", req -> {
            JsonArray items = items(req);
            int done = 0;
            for (int i = 0; i < items.size(); i++) if (lms.completed(req, items.get(i).getAsString())) done++;
            JsonObject o = new JsonObject();
            o.addProperty("progressPercentage", items.size() == 0 ? 0f : done * 100f / items.size());
            return Reply.json(o);
        });
    }

    /** The items of the path's curriculum (the caller's session is checked first); 404 when there is no such curriculum. */
    private JsonArray items(Req req) {
        store.fullSession(req);
        String id = req.param("curriculumId");
        if (!curricula.has(id)) throw new HttpError(404, "Unknown curriculum: " + id);
        JsonObject c = curricula.getAsJsonObject(id);
        return c.has("items") ? c.getAsJsonArray("items") : new JsonArray();
    }
}
