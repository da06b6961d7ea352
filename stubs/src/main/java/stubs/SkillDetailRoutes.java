/*
 * Stand-in for the product's servers: a skill's learning resources (SkillsApi.fetchLearningResourcesForSkill,
 * GET /services/api/Skills/LearningResources on the portal), the learning found for the skill searched (searchQuery: the
 * skill's name): the resources of seed-skilldetail.json that name the skill among their "skills", else whose title holds
 * the query, in the seed's order, answered as the app reads them ({"data": [{"TranscriptTrainingItems": [...]}]});
 * and each resource's training details (its "trainings" by loId: the training, its actions and summary), which a
 * resource's card opens. Registered before LmsRoutes and FactoryRoutes (as TranscriptRoutes): its training paths are
 * literal, so they answer before those parts' {param} paths.
 * The skill's ratings (FetchRatingsRequest) answer from the skills model in Skills.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import stubs.StubServer.Reply;

final class SkillDetailRoutes {

    private SkillDetailRoutes() {
    }

    static void register(StubServer server, Store store) {
        JsonObject seed = store.partSeed("skilldetail");
        // a resource's training details (the details' Resources tab opens them): the training, its actions and summary
        JsonObject trainings = seed.has("trainings") ? seed.getAsJsonObject("trainings") : new JsonObject();
        for (String loId : trainings.keySet()) {
            JsonObject t = trainings.getAsJsonObject(loId);
            server.route("GET", "/services/api/lms/training/" + loId, req -> {
                store.fullSession(req);
                JsonObject o = t.deepCopy();
                o.remove("actions");
                o.remove("summary");
                return Reply.json(o);
            });
            server.route("GET", "/services/api/lms/training/" + loId + "/actions", req -> {
                store.fullSession(req);
                return Reply.json(t.has("actions") ? t.getAsJsonArray("actions").deepCopy() : new JsonArray());
            });
            server.route("GET", "/services/api/lms/training/" + loId + "/summary", req -> {
                store.fullSession(req);
                return Reply.json(t.has("summary") ? t.getAsJsonObject("summary").deepCopy() : new JsonObject());
            });
        }
        JsonArray resources = seed.has("resources") ? seed.getAsJsonArray("resources") : new JsonArray();
        server.route("GET", "/services/api/Skills/LearningResources", req -> {
            store.fullSession(req);
            String query = req.query("searchQuery") == null ? "" : req.query("searchQuery").trim().toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonElement e : resources) {
                JsonObject r = e.getAsJsonObject();
                boolean named = false;
                if (r.has("skills")) {
                    for (JsonElement s : r.getAsJsonArray("skills")) named |= s.getAsString().toLowerCase(Locale.ROOT).equals(query);
                }
                if (named || (!query.isEmpty() && r.get("Title").getAsString().toLowerCase(Locale.ROOT).contains(query))) {
                    JsonObject item = r.deepCopy();
                    item.remove("skills");
                    items.add(item);
                }
            }
            JsonObject page = new JsonObject();
            page.add("TranscriptTrainingItems", items);
            JsonArray data = new JsonArray();
            data.add(page);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.json(o);
        });
    }
}
