/*
 * Stand-in for the product's servers: the LXP host's discover endpoints (IDiscoverApi) the discover dashboard and its
 * "view all" lists call: trending cards, pathways, journeys and videos, featured channels, recommended users and
 * follow/unfollow of a user. Lists come from seed-lxp.json (card ids of seed-lxphome.json and its own extra cards);
 * channels are those of LxpSearchRoutes (same follow state). User follows are kept per user while the server runs.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LxpDiscoverRoutes {

    final JsonObject seed;
    /** User ids each user (by username) follows; starts from the seed's userFollows. */
    final Map<String, Set<Long>> userFollows = new HashMap<>();
    /** The seed's "people": more people to follow, served only here (not by user search). */
    final Map<Long, JsonObject> people = new HashMap<>();

    private LxpDiscoverRoutes(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("userFollows").entrySet()) {
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsLong());
            userFollows.put(e.getKey(), ids);
        }
        for (JsonElement e : seed.getAsJsonArray("people")) people.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
    }

    static void register(StubServer server, Store store) {
        LxpDiscoverRoutes r = new LxpDiscoverRoutes(readResource("/seed-lxp.json").replace("{base}", store.baseUrl));
        LxpSearchRoutes search = LxpSearchRoutes.current;
        for (JsonElement e : r.seed.getAsJsonArray("cards")) {
            search.cards.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }

        server.route("GET", "/api/v2/discover/trending_cards.json", req -> r.cards(store, req, "trending"));
        server.route("GET", "/api/v2/discover/trending_pathways.json", req -> r.cards(store, req, "pathways"));
        server.route("GET", "/api/v2/discover/trending_journeys.json", req -> r.cards(store, req, "journeys"));
        server.route("GET", "/api/v2/discover/videos.json", req -> {
            store.lxpUser(req);
            JsonObject o = new JsonObject();
            o.add("videos", r.cardList(search, "videos"));
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/discover/channels", req -> {
            User user = store.lxpUser(req);
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject c : search.channels.values()) all.add(search.channelJson(c, user));
            JsonObject o = new JsonObject();
            o.add("channels", LxpHomeRoutes.page(all, req));
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/users/recommended_users", req -> {
            User user = store.lxpUser(req);
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement id : r.seed.getAsJsonArray("influencers")) {
                if (id.getAsLong() == LxpSocialRoutes.lxpId(user)) continue; // not recommended to follow oneself
                JsonObject u = search.lxpUsers.getOrDefault(id.getAsLong(), r.people.get(id.getAsLong()));
                if (u != null) all.add(r.userJson(u, user));
            }
            JsonObject o = new JsonObject();
            o.add("users", LxpHomeRoutes.page(all, req));
            return Reply.json(o);
        });
        server.route("POST", "/api/v2/users/{userId}/follow", req -> {
            User user = store.lxpUser(req);
            long id = r.userId(search, req.param("userId"));
            synchronized (r) {
                r.userFollows.computeIfAbsent(user.username, k -> new LinkedHashSet<>()).add(id);
            }
            return Reply.json(new JsonObject());
        });
        server.route("POST", "/api/v2/users/{userId}/unfollow", req -> {
            User user = store.lxpUser(req);
            long id = r.userId(search, req.param("userId"));
            synchronized (r) {
                r.userFollows.computeIfAbsent(user.username, k -> new LinkedHashSet<>()).remove(id);
            }
            return Reply.json(new JsonObject());
        });
    }

    Reply cards(Store store, Req req, String list) {
        store.lxpUser(req);
        JsonObject o = new JsonObject();
        o.add("cards", cardList(LxpSearchRoutes.current, list));
        return Reply.json(o);
    }

    JsonArray cardList(LxpSearchRoutes search, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray(list)) {
            JsonObject c = search.cards.get(id.getAsString());
            if (c != null) out.add(search.card(c));
        }
        return out;
    }

    long userId(LxpSearchRoutes search, String id) {
        long n;
        try {
            n = Long.parseLong(id);
        } catch (NumberFormatException e) {
            throw new HttpError(404, "No user " + id);
        }
        if (!search.lxpUsers.containsKey(n) && !people.containsKey(n)) throw new HttpError(404, "No user " + id);
        return n;
    }

    synchronized JsonObject userJson(JsonObject u, User viewer) {
        long id = u.get("id").getAsLong();
        int followers = 0;
        for (Set<Long> s : userFollows.values()) if (s.contains(id)) followers++;
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.add("name", u.get("name"));
        o.add("handle", u.get("handle"));
        o.add("jobTitle", u.get("jobTitle"));
        o.add("avatarimages", u.get("avatarimages"));
        o.addProperty("followersCount", followers);
        o.addProperty("followingCount", userFollows.getOrDefault(String.valueOf(id), Set.of()).size());
        o.addProperty("isFollowing", userFollows.getOrDefault(viewer.username, Set.of()).contains(id));
        o.addProperty("isComplete", true);
        o.addProperty("isSuspended", false);
        return o;
    }

    private static String readResource(String name) {
        try (InputStream in = LxpDiscoverRoutes.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
