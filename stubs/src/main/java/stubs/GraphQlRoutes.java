/*
 * Stand-in for the product's servers: the GraphQL endpoints of the skills part on the AWS host -
 * /perf-capability-api/v1/graphql (skills profile, permissions, proficiencies, proficiency levels, skill search,
 * declared / developing skills, aspirational proficiency), /perf-user-rating-api/v1/graphql (rating actions,
 * templates, ratings, save and submit) and /perf-skills-verification/v1/graphql (predicted proficiencies).
 * Every call carries the session's JWT (awsSession) and acts on that session's user; a userId variable that
 * names another user is refused. The operation is found by its name (the body's "operationName", else the name
 * in "query"); its answer comes from seed-graphql.json (per user "corp/username", else "default"), kept in
 * memory per user. An operation the seed has no answer for gets a GraphQL error.
 * The skills profile is a model of its own (seed "skills": the skills catalog, the user's declared, developing,
 * suggested and hidden skills, critical skill proficiencies, proficiency levels and rating actions): the queries
 * answer from it and the mutations (declare, develop, hide, remove, aspirational proficiency) change it, so a
 * skill added shows in the next profile answer. The skills UI strings (REST localization, groups=Skills) come
 * from the seed's "localization".
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class GraphQlRoutes {

    private static final Pattern OPERATION = Pattern.compile("\\b(?:query|mutation)\\s+(\\w+)");

    private final Store store;
    private final JsonObject seed;
    /** Per user ("corp/username"): endpoint -> operation name -> data, a copy of the seed the app then changes. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private GraphQlRoutes(Store store) {
        this.store = store;
        this.seed = store.partSeed("graphql");
    }

    static void register(StubServer server, Store store) {
        GraphQlRoutes routes = new GraphQlRoutes(store);
        for (String api : new String[] {"perf-capability-api", "perf-user-rating-api", "perf-skills-verification"}) {
            server.route("POST", "/" + api + "/v1/graphql", req -> routes.answer(api, req));
        }
    }

    private Reply answer(String api, Req req) {
        User user = store.awsSession(req).user;
        JsonObject body = req.json();
        String name = body.has("operationName") && !body.get("operationName").isJsonNull()
                ? body.get("operationName").getAsString() : null;
        if (name == null && body.has("query") && !body.get("query").isJsonNull()) {
            Matcher m = OPERATION.matcher(body.get("query").getAsString());
            if (m.find()) name = m.group(1);
        }
        if (name == null) throw new HttpError(400, "The operation has no name.");
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject()
                ? body.getAsJsonObject("variables") : new JsonObject();
        checkUser(variables, user);
        JsonObject ops = data(user).has(api) ? data(user).getAsJsonObject(api) : new JsonObject();
        JsonObject result = new JsonObject();
        JsonObject model = data(user).getAsJsonObject("skills");
        if (model != null) {
            synchronized (model) {
                JsonObject computed = Skills.answer(model, name, variables);
                if (computed != null) {
                    result.add("data", computed);
                    return Reply.json(result);
                }
            }
        }
        synchronized (ops) {
            JsonElement data = ops.get(name);
            if (data == null) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Unknown operation " + name + " on /" + api + "/v1/graphql");
                JsonArray errors = new JsonArray();
                errors.add(error);
                result.add("data", null);
                result.add("errors", errors);
                return Reply.json(result);
            }
            result.add("data", data.deepCopy());
        }
        return Reply.json(result);
    }

    /** The skills UI strings (SkillsApi.fetchSkillsLocalization, groups=Skills), from the seed. */
    static JsonObject localization(Store store) {
        JsonObject seed = store.partSeed("graphql");
        JsonObject o = new JsonObject();
        o.add("data", seed.has("localization") ? seed.getAsJsonObject("localization").deepCopy() : new JsonObject());
        return o;
    }

    /** userId / targetUserId / userIds variables name the session's user only. */
    private static void checkUser(JsonObject variables, User user) {
        for (String key : new String[] {"userId", "targetUserId"}) {
            JsonElement v = variables.get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsLong() != user.userId) {
                throw new HttpError(403, key + " names another user.");
            }
        }
        JsonElement ids = variables.get("userIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.isJsonPrimitive() && id.getAsLong() != user.userId) throw new HttpError(403, "userIds names another user.");
            }
        }
    }

    private JsonObject data(User user) {
        String key = user.corp.id + "/" + user.username;
        synchronized (users) {
            return users.computeIfAbsent(key, k -> {
                JsonObject perUser = seed.has("users") ? seed.getAsJsonObject("users") : new JsonObject();
                JsonElement own = perUser.get(k);
                JsonObject base = own != null ? own.getAsJsonObject() : seed.getAsJsonObject("default");
                JsonObject copy = base == null ? new JsonObject() : base.deepCopy();
                JsonObject fallback = seed.getAsJsonObject("default");
                if (!copy.has("skills") && fallback != null && fallback.has("skills")) {
                    copy.add("skills", fallback.get("skills").deepCopy());
                }
                // the answers name the session's user
                String text = copy.toString().replace("\"{userId}\"", String.valueOf(user.userId));
                return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            });
        }
    }
}
