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
    /** Structured-item carousels of providers (discover's custom provider carousels): structure id -> provider entities. */
    final Map<String, JsonArray> providerStructures = new LinkedHashMap<>();
    final Map<Long, JsonObject> lxpUsers = new LinkedHashMap<>();
    /** Channel ids each user (by username) follows; starts from the seed's followedBy. */
    final Map<String, Set<Long>> follows = new HashMap<>();
    /** The routes registered last (LxpDiscoverRoutes reads its channels, cards and users). */
    static LxpSearchRoutes current;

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
        current = r;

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
        // also as discover's custom provider carousel asks it (entities_data.json)
        StubServer.Handler entitiesData = req -> {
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
                for (JsonElement p : r.providerStructures.getOrDefault(id, new JsonArray())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", ++n);
                    item.add("entity", p.deepCopy());
                    items.add(String.valueOf(n), item);
                }
                o.add(id, items);
            }
            return Reply.json(o);
        };
        server.route("GET", "/api/v2/structured_items/entities_data", entitiesData);
        server.route("GET", "/api/v2/structured_items/entities_data.json", entitiesData);

        // ---- channel detail (ChannelService.ChannelApi)
        server.route("GET", "/api/v2/channels/{id}", req -> {
            User user = store.lxpUser(req);
            JsonObject c = r.channel(req.param("id"));
            JsonObject o = r.channelJson(c, user);
            o.addProperty("isOwner", names(c, "curators").contains(user.username));
            o.addProperty("eclEnabled", true);
            JsonArray topics = new JsonArray();
            for (String t : names(c, "topics")) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", t.toLowerCase(Locale.ROOT));
                topic.addProperty("label", t);
                topics.add(topic);
            }
            o.add("topics", topics);
            o.add("carousels", c.has("carousels") ? c.get("carousels") : ChannelRoutes.fixedCarousels());
            o.add("coverImageUrls", ChannelRoutes.coverImageUrls(c));
            o.addProperty("totalCardCount", names(c, "cardIds").size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/channels/{id}/cards", req -> {
            store.lxpUser(req);
            List<JsonElement> list = r.cardsOf(r.channel(req.param("id")), "cardIds");
            JsonObject o = new JsonObject();
            o.add("cards", LxpHomeRoutes.page(list, req));
            o.addProperty("total", list.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/pins", req -> {
            store.lxpUser(req);
            List<JsonElement> list = r.cardsOf(r.channel(req.query("pin[pinnable_id]")), "pinnedCardIds");
            JsonObject o = new JsonObject();
            o.add("pins", LxpHomeRoutes.page(list, req));
            o.addProperty("total", list.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/widgets", req -> {
            store.lxpUser(req);
            JsonObject c = r.channel(req.query("widget[parent_id]"));
            JsonArray widgets = new JsonArray();
            JsonObject w = new JsonObject();
            w.add("id", c.get("id"));
            w.addProperty("code", "<p>" + str(c, "description") + "</p>");
            w.addProperty("context", "channel");
            w.addProperty("enabled", true);
            w.add("parentId", c.get("id"));
            w.addProperty("parentType", "Channel");
            widgets.add(w);
            JsonObject o = new JsonObject();
            o.add("widgets", widgets);
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/channels/{id}/resume_learning", req -> {
            store.lxpUser(req);
            List<JsonElement> list = r.cardsOf(r.channel(req.param("id")), "cardIds");
            if (list.isEmpty()) return Reply.json(new JsonObject());
            JsonObject card = list.get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", card.get("id").getAsLong());
            o.add("slug", card.get("id"));
            o.add("cardType", card.get("cardType"));
            // The other fields ChannelResumeLearningApiModel reads (null where the card has none).
            o.add("cardSubtype", card.get("cardSubtype"));
            o.add("eclId", card.get("eclId"));
            return Reply.json(o);
        });
        server.route("POST", "/api/v2/channels/{id}/card_visit", req -> {
            store.lxpUser(req);
            r.channel(req.param("id"));
            return Reply.json(new JsonObject());
        });

        // ---- LXP global search: history, suggestions, users, cards by id (ILXPGlobalSearchAPI, ProviderService)
        server.route("GET", "/api/v2/search/history.json", req -> {
            User user = store.lxpUser(req);
            JsonObject o = new JsonObject();
            JsonArray keywords = new JsonArray();
            synchronized (r) {
                for (JsonObject h : r.history(user)) if ("keyword".equals(str(h, "entity_class"))) keywords.add(h.deepCopy());
                JsonArray entities = new JsonArray();
                for (JsonObject h : r.history(user)) if (!"keyword".equals(str(h, "entity_class"))) entities.add(r.entityName(h.deepCopy()));
                o.add("recent_keywords", keywords);
                o.add("recent_entities", entities);
            }
            return Reply.json(o);
        });
        server.route("POST", "/api/v2/search/add_to_history.json", req -> {
            User user = store.lxpUser(req);
            JsonObject body = req.json();
            String query = str(body, "query");
            // A keyword needs its text; an opened entity (card, channel) may be opened from the history with none.
            boolean keyword = str(body, "entity_class").isBlank() || "keyword".equals(str(body, "entity_class"));
            if (keyword && query.isBlank()) throw new HttpError(422, "query is required");
            JsonObject h = new JsonObject();
            synchronized (r) {
                List<JsonObject> list = r.history(user);
                // The same keyword, or the same opened entity, moves to the top.
                list.removeIf(x -> keyword ? str(x, "query").equalsIgnoreCase(query) && "keyword".equals(str(x, "entity_class"))
                        : str(x, "entity_id").equals(str(body, "entity_id")) && str(x, "entity_class").equals(str(body, "entity_class")));
                h.addProperty("id", String.valueOf(++r.historySeq));
                h.addProperty("query", query);
                h.addProperty("organization_id", 1);
                h.addProperty("entity_class", str(body, "entity_class").isBlank() ? "keyword" : str(body, "entity_class"));
                h.add("entity_id", body.has("entity_id") ? body.get("entity_id") : null);
                list.add(0, h);
            }
            return Reply.json(h);
        });
        server.route("POST", "/api/v2/search/clear_history", req -> {
            User user = store.lxpUser(req);
            synchronized (r) {
                r.history(user).clear();
            }
            return Reply.json(new JsonObject());
        });
        server.route("GET", "/api/v2/suggestions.json", req -> {
            User user = store.lxpUser(req);
            String q = req.query("q") == null ? "" : req.query("q").trim().toLowerCase(Locale.ROOT);
            int limit = LxpHomeRoutes.intQuery(req, "limit", 5);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.channels.values()) {
                if (list.size() >= limit) break;
                if (!q.isEmpty() && str(c, "label").toLowerCase(Locale.ROOT).contains(q)) list.add(r.channelJson(c, user));
            }
            JsonObject o = new JsonObject();
            o.add("channels", list);
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/users/search.json", req -> {
            store.lxpUser(req);
            String q = req.query("q") == null ? "" : req.query("q").trim().toLowerCase(Locale.ROOT);
            List<String> ids = req.queries("user_ids[]");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject u : r.lxpUsers.values()) {
                if (!ids.isEmpty() && !ids.contains(u.get("id").getAsString())) continue;
                if (!q.isEmpty() && !(str(u, "name") + " " + str(u, "handle")).toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject o = new JsonObject();
                o.add("id", u.get("id"));
                o.add("name", u.get("name"));
                o.add("handle", u.get("handle"));
                o.add("avatarimages", u.get("avatarimages"));
                list.add(o);
            }
            JsonArray users = LxpHomeRoutes.page(list, req);
            JsonObject o = new JsonObject();
            o.add("users", users);
            o.addProperty("total", list.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/cards/card_by_ids", req -> {
            store.lxpUser(req);
            JsonArray cards = new JsonArray();
            for (String id : req.queries("card_ids[]")) {
                JsonObject c = r.cards.get(id.replace("ECL-", ""));
                if (c != null) cards.add(r.card(c));
            }
            JsonObject o = new JsonObject();
            o.add("cards", cards);
            return Reply.json(o);
        });

        // ---- content search of the ECL ({eclUrl}/api/v3/content_items/internal_contents_search): ids + total
        server.route("POST", "/ecl/api/v3/content_items/internal_contents_search", req -> {
            store.lxpUser(req);
            JsonObject body = req.json();
            String term = str(body, "search_term").replace("*", "").trim().toLowerCase(Locale.ROOT);
            List<String> providers = body.has("provider_name") && body.get("provider_name").isJsonArray()
                    ? names(body, "provider_name") : List.of();
            Set<String> inChannels = new LinkedHashSet<>();
            if (body.has("channels") && body.get("channels").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("channels")) {
                    JsonObject c = r.channels.get(id.getAsLong());
                    if (c != null) inChannels.addAll(names(c, "cardIds"));
                }
            }
            boolean byChannel = body.has("channels") && body.get("channels").isJsonArray() && body.getAsJsonArray("channels").size() > 0;
            List<JsonElement> hits = new ArrayList<>();
            for (JsonObject c : r.cards.values()) {
                String text = (str(c, "title") + " " + str(c, "provider")).toLowerCase(Locale.ROOT);
                if (!term.isEmpty() && !text.contains(term)) continue;
                if (!providers.isEmpty() && !providers.contains(str(c, "provider"))) continue;
                if (byChannel && !inChannels.contains(str(c, "id"))) continue;
                if (!filterMatches(body, "content_type", str(c, "readableCardType")) || !filterMatches(body, "duration", str(c, "displayDuration"))) continue;
                if (!filterMatches(body, "user_id", str(c, "authorId"))) continue;
                JsonObject hit = new JsonObject();
                hit.add("id", c.get("id"));
                hit.addProperty("eclId", "ECL-" + str(c, "id"));
                hit.addProperty("accessible", true);
                hit.add("title", c.get("title"));
                hits.add(hit);
            }
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
            JsonArray data = new JsonArray();
            for (int i = Math.max(0, offset); i < hits.size() && data.size() < limit; i++) data.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("total_items", hits.size());
            if (body.has("aggs_enabled") && body.get("aggs_enabled").getAsBoolean()) o.add("aggs", r.contentAggs(hits));
            return Reply.json(o);
        });
    }

    /** A chosen filter of the content search (a list of keys) lets a card through when its value is one of them; no filter: all. */
    static boolean filterMatches(JsonObject body, String key, String value) {
        return !body.has(key) || !body.get(key).isJsonArray() || body.getAsJsonArray(key).size() == 0 || names(body, key).contains(value);
    }

    /** The content search's aggregations (the filter options): content types, providers, durations and authors (user ids) of the hits, with counts. */
    JsonObject contentAggs(List<JsonElement> hits) {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (String k : List.of("content_type", "provider_name", "duration", "user_id")) counts.put(k, new LinkedHashMap<>());
        for (JsonElement h : hits) {
            JsonObject c = cards.get(str(h.getAsJsonObject(), "id"));
            counts.get("content_type").merge(str(c, "readableCardType"), 1, Integer::sum);
            if (!str(c, "provider").isEmpty()) counts.get("provider_name").merge(str(c, "provider"), 1, Integer::sum);
            if (!str(c, "displayDuration").isEmpty()) counts.get("duration").merge(str(c, "displayDuration"), 1, Integer::sum);
            if (!str(c, "authorId").isEmpty()) counts.get("user_id").merge(str(c, "authorId"), 1, Integer::sum);
        }
        JsonObject aggs = new JsonObject();
        counts.forEach((k, m) -> {
            JsonArray buckets = new JsonArray();
            m.forEach((key, n) -> {
                JsonObject b = new JsonObject();
                b.addProperty("key", key);
                b.addProperty("doc_count", n);
                buckets.add(b);
            });
            JsonObject container = new JsonObject();
            container.add("buckets", buckets);
            JsonObject agg = new JsonObject();
            agg.add(k, container);
            agg.addProperty("doc_count", hits.size());
            aggs.add(k, agg);
        });
        return aggs;
    }

    /** An opened entity of the history with its name: the card's title or the channel's label. */
    JsonObject entityName(JsonObject h) {
        String id = str(h, "entity_id");
        JsonObject e = "channel".equalsIgnoreCase(str(h, "entity_class")) && id.matches("\\d+")
                ? channels.get(Long.parseLong(id)) : cards.get(id.replace("ECL-", ""));
        if (e != null) h.addProperty("name", e.has("title") ? str(e, "title") : str(e, "label"));
        return h;
    }

    /** Recent searches per user (newest first), starting from the seed's searchHistory. */
    final Map<String, List<JsonObject>> histories = new HashMap<>();
    int historySeq = 100;

    List<JsonObject> history(User user) {
        return histories.computeIfAbsent(user.username, k -> {
            List<JsonObject> list = new ArrayList<>();
            if (seed.has("searchHistory")) for (JsonElement e : seed.getAsJsonArray("searchHistory")) list.add(e.getAsJsonObject().deepCopy());
            return list;
        });
    }

    /** The cards a channel lists under key (cardIds or pinnedCardIds), as the API sends cards. */
    List<JsonElement> cardsOf(JsonObject channel, String key) {
        List<JsonElement> out = new ArrayList<>();
        for (String id : names(channel, key)) {
            JsonObject c = cards.get(id);
            if (c != null) out.add(card(c));
        }
        return out;
    }

    /** A card as the API sends it: seed fields, the author object, no seed-only keys (as LxpHomeRoutes). */
    JsonObject card(JsonObject seedCard) {
        JsonObject c = seedCard.deepCopy();
        c.remove("featured");
        if (c.has("authorId")) {
            JsonObject u = lxpUsers.get(c.get("authorId").getAsLong());
            c.remove("authorId");
            if (u != null) {
                JsonObject a = new JsonObject();
                a.add("id", u.get("id"));
                a.add("name", u.get("name"));
                a.add("fullName", u.get("name"));
                a.add("handle", u.get("handle"));
                a.add("avatarimages", u.get("avatarimages"));
                c.add("author", a);
            }
        }
        return c;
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
