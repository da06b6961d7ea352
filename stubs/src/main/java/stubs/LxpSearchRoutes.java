/*
 * Stand-in for the product's servers: the LXP host's channel, provider and search endpoints that the channel list,
 * channel search and detail, provider and LXP global search screens call (/api/v2/...). Channels and structures
 * come from seed-lxpsearch.json, cards and users from seed-lxphome.json (by id); "{base}" becomes this server's base
 * URL. Follows are kept per user while the server runs. Every call needs the LXP token (X-Api-Token).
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LxpSearchRoutes {

    final JsonObject seed;
    final JsonObject homeSeed;
    final Map<Long, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    final Map<Long, JsonObject> lxpUsers = new LinkedHashMap<>();
    /** Channel ids each user (by username) follows; starts from the seed's followedBy. */
    final Map<String, Set<Long>> follows = new HashMap<>();

    private LxpSearchRoutes(String seedJson, String homeSeedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        homeSeed = JsonParser.parseString(homeSeedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            channels.put(c.get("id").getAsLong(), c);
            for (JsonElement u : c.getAsJsonArray("followedBy")) {
                follows.computeIfAbsent(u.getAsString(), k -> new LinkedHashSet<>()).add(c.get("id").getAsLong());
            }
        }
        for (JsonElement e : homeSeed.getAsJsonArray("cards")) cards.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : homeSeed.getAsJsonArray("users")) lxpUsers.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
    }

    static void register(StubServer server, Store store) {
        LxpSearchRoutes r = new LxpSearchRoutes(
                readResource("/seed-lxpsearch.json").replace("{base}", store.baseUrl),
                readResource("/seed-lxphome.json").replace("{base}", store.baseUrl));

        // ---- channel list, search, follow (IChannelListApi)
        server.route("GET", "/api/v2/channels", req -> {
            User user = store.lxpUser(req);
            Boolean following = boolQuery(req, "is_following");
            Boolean curator = boolQuery(req, "is_curator");
            Boolean author = boolQuery(req, "is_author");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.channels.values()) {
                if (following != null && r.isFollowing(user, c) != following) continue;
                if (Boolean.TRUE.equals(curator) && !names(c, "curators").contains(user.username)) continue;
                if (Boolean.TRUE.equals(author) && !names(c, "collaborators").contains(user.username)) continue;
                list.add(c);
            }
            sortChannels(list, req.query("sort"), req.query("order_label"));
            return Reply.json(r.channelPage(list, user, req));
        });
        server.route("GET", "/api/v2/channels/search", req -> {
            User user = store.lxpUser(req);
            String q = req.query("q") == null ? "" : req.query("q").trim().toLowerCase(Locale.ROOT);
            Boolean isPrivate = boolQuery(req, "is_private");
            List<String> curators = req.queries("curators_names[]");
            List<String> collaborators = req.queries("collaborators_names[]");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.channels.values()) {
                String text = (str(c, "label") + " " + str(c, "description")).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && !text.contains(q)) continue;
                if (isPrivate != null && c.get("isPrivate").getAsBoolean() != isPrivate) continue;
                if (!curators.isEmpty() && r.displayNames(c, "curators").stream().noneMatch(curators::contains)) continue;
                if (!collaborators.isEmpty() && r.displayNames(c, "collaborators").stream().noneMatch(collaborators::contains)) continue;
                list.add(c);
            }
            JsonObject o = r.channelPage(list, user, req);
            if (!"true".equals(req.query("skip_aggs"))) o.add("aggs", r.channelAggs(list));
            return Reply.json(o);
        });
        server.route("POST", "/api/v2/channels/{id}/follow", req -> {
            User user = store.lxpUser(req);
            JsonObject c = r.channel(req.param("id"));
            if (!c.get("allowFollow").getAsBoolean()) throw new HttpError(422, "This channel cannot be followed.");
            synchronized (r) {
                r.follows.computeIfAbsent(user.username, k -> new LinkedHashSet<>()).add(c.get("id").getAsLong());
            }
            return Reply.json(new JsonObject());
        });
        server.route("POST", "/api/v2/channels/{id}/unfollow", req -> {
            User user = store.lxpUser(req);
            JsonObject c = r.channel(req.param("id"));
            synchronized (r) {
                r.follows.computeIfAbsent(user.username, k -> new LinkedHashSet<>()).remove(c.get("id").getAsLong());
            }
            return Reply.json(new JsonObject());
        });

        // ---- custom-channel carousels: structures of channels
        server.route("GET", "/api/v2/structures/{id}/structured_items", req -> {
            User user = store.lxpUser(req);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject c : r.structureChannels(req.param("id"))) {
                JsonObject item = new JsonObject();
                item.add("entity", r.channelJson(c, user));
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("structuredItems", LxpHomeRoutes.page(items, req));
            o.addProperty("total", items.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/structured_items/entities_data", req -> {
            User user = store.lxpUser(req);
            JsonObject o = new JsonObject();
            for (String id : req.queries("structure_ids[]")) {
                JsonObject items = new JsonObject();
                int n = 0;
                for (JsonObject c : r.structureChannels(id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", ++n);
                    item.add("entity", r.channelJson(c, user));
                    items.add(String.valueOf(n), item);
                }
                o.add(id, items);
            }
            return Reply.json(o);
        });
    }

    // ---- channels as the API sends them

    JsonObject channel(String id) {
        JsonObject c = null;
        try {
            c = channels.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            for (JsonObject x : channels.values()) if (str(x, "slug").equals(id)) c = x;
        }
        if (c == null) throw new HttpError(404, "No channel " + id);
        return c;
    }

    synchronized boolean isFollowing(User user, JsonObject c) {
        return follows.getOrDefault(user.username, Set.of()).contains(c.get("id").getAsLong());
    }

    /** Seeded followers plus the users of this server who follow it now. */
    synchronized int followersCount(JsonObject c) {
        long id = c.get("id").getAsLong();
        int n = c.get("baseFollowers").getAsInt();
        for (Set<Long> s : follows.values()) if (s.contains(id)) n++;
        return n;
    }

    JsonObject channelJson(JsonObject c, User user) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("label", c.get("label"));
        o.add("slug", c.get("slug"));
        o.add("description", c.get("description"));
        o.addProperty("followersCount", followersCount(c));
        o.add("allowFollow", c.get("allowFollow"));
        o.addProperty("isFollowing", isFollowing(user, c));
        o.add("isPrivate", c.get("isPrivate"));
        o.addProperty("profileImageUrl", "");
        JsonObject banner = new JsonObject();
        banner.addProperty("large_url", "");
        o.add("bannerImageUrls", banner);
        return o;
    }

    JsonObject channelPage(List<JsonObject> list, User user, Req req) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject c : list) all.add(channelJson(c, user));
        JsonObject o = new JsonObject();
        o.add("channels", LxpHomeRoutes.page(all, req));
        o.addProperty("total", all.size());
        return o;
    }

    /** Buckets of the channel search filters: type (private/public), curators, collaborators. */
    JsonObject channelAggs(List<JsonObject> list) {
        JsonObject aggs = new JsonObject();
        Map<String, Integer> curators = new LinkedHashMap<>();
        Map<String, Integer> collaborators = new LinkedHashMap<>();
        int priv = 0;
        for (JsonObject c : list) {
            if (c.get("isPrivate").getAsBoolean()) priv++;
            for (String n : displayNames(c, "curators")) curators.merge(n, 1, Integer::sum);
            for (String n : displayNames(c, "collaborators")) collaborators.merge(n, 1, Integer::sum);
        }
        aggs.add("curators_names", buckets(curators));
        aggs.add("collaborators_names", buckets(collaborators));
        Map<String, Integer> type = new LinkedHashMap<>();
        type.put("private", priv);
        type.put("public", list.size() - priv);
        aggs.add("is_private", buckets(type));
        return aggs;
    }

    static JsonObject buckets(Map<String, Integer> counts) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("key", e.getKey());
            b.addProperty("doc_count", e.getValue());
            arr.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("buckets", arr);
        return o;
    }

    /** Full names of the users a channel lists under key (usernames in the seed). */
    List<String> displayNames(JsonObject c, String key) {
        List<String> out = new ArrayList<>();
        for (String username : names(c, key)) out.add(username.substring(0, 1).toUpperCase(Locale.ROOT) + username.substring(1));
        return out;
    }

    List<JsonObject> structureChannels(String structureId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("structures")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("id").getAsString().equals(structureId)) continue;
            for (JsonElement id : s.getAsJsonArray("channelIds")) {
                JsonObject c = channels.get(id.getAsLong());
                if (c != null) out.add(c);
            }
        }
        return out;
    }

    static void sortChannels(List<JsonObject> list, String sort, String direction) {
        // The app sends the sort field as "sort" and the direction as "order_label".
        Comparator<JsonObject> by = "label".equals(sort)
                ? Comparator.comparing(c -> str(c, "label").toLowerCase(Locale.ROOT))
                : Comparator.comparing(c -> str(c, "createdAt"));
        boolean desc = "desc".equalsIgnoreCase(direction) || (direction == null && !"label".equals(sort));
        list.sort(desc ? by.reversed() : by);
    }

    static List<String> names(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Boolean boolQuery(Req req, String name) {
        String v = req.query(name);
        return v == null || v.isBlank() ? null : Boolean.parseBoolean(v.trim());
    }

    private static String readResource(String name) {
        try (InputStream in = LxpSearchRoutes.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
