/*
 * Stand-in for the product's servers: the learner home preferences of the signed-in user - the training carousels of
 * the legacy LMS home in their order (typeId = the app's list type, an optional title, enabled). The data
 * comes from seed-learnerhome.json per "corp/username"; a user without an entry has no carousels. The trainings of each
 * carousel are the user's training lists (FactoryRoutes).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.Store.Session;
import stubs.StubServer.Reply;

final class LearnerHomeRoutes {

    private final Store store;
    private final JsonObject users;

    private LearnerHomeRoutes(Store store) {
        this.store = store;
        JsonObject seeded = store.partSeed("learnerhome").getAsJsonObject("users");
        this.users = seeded == null ? new JsonObject() : seeded;
    }

    static void register(StubServer server, Store store) {
        new LearnerHomeRoutes(store).routes(server);
    }

    private void routes(StubServer server) {
        // {"data": [{coverImageUrl, showTrainingSideBar, carousels: [{typeId, title, enabled}]}]}
        server.route("GET", "/services/api/lms/user/learnerHomePreferences", req -> {
            Session s = store.fullSession(req);
            JsonObject u = users.getAsJsonObject(s.user.corp.id + "/" + s.user.username);
            JsonArray data = new JsonArray();
            if (u != null) data.add(u.deepCopy());
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.json(o);
        });
    }
}
