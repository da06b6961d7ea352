/*
 * Stand-in for the product's servers: the LMS playlists. A playlist is a training of type Playlist (its
 * card, its actions Follow / Unfollow and Share, submitted as training actions) with a details page and its lists of
 * items (loIds of seed-lms.json trainings). The user's created (12) and followed (13) playlist lists answer the
 * training-list call for those two types. Data from seed-catalog.json; who follows a playlist is kept in memory
 * ("corp/username"). Its routes name each seeded playlist's loId literally, so it registers before LmsRoutes,
 * ActionRoutes and FactoryRoutes, whose {loId} / {typeId} routes answer every other training and list.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class CatalogRoutes {

    private static final String TRAINING = "/services/api/lms/training";
    private static final String PLAYLIST = "/services/api/lms/playlist";
    private static final int SHARE = -106, FOLLOW = -107, UNFOLLOW = -108;
    private static final int PLAYLIST_CREATED = 12, PLAYLIST_FOLLOWED = 13;
    private static final int PLAYLIST_ITEMS = 1, PLAYLIST_RELATED_ITEMS = 2;
    /** The catalog search's page size (the app sends the page's number only); small, so the seed's three trainings
     *  run to a second page. */
    private static final int SEARCH_PAGE_SIZE = 2;
    /** The most suggestions the search field gets. */
    private static final int SUGGESTIONS = 5;

    private final Store store;
    private final JsonObject playlists;
    /** Per playlist: the users (corp/username) who follow it. */
    private final Map<String, Set<String>> followers = new LinkedHashMap<>();
    /** The trainings the catalog search looks through (seed-lms.json). */
    private final JsonObject lms;
    /** Per user: the searches the app sent (query and filters), oldest first. */
    private final Map<String, java.util.List<JsonObject>> searches = new LinkedHashMap<>();

    private CatalogRoutes(Store store) {
        this.store = store;
        this.lms = store.partSeed("lms");
        JsonObject seed = store.partSeed("catalog");
        this.playlists = seed.has("playlists") ? seed.getAsJsonObject("playlists") : new JsonObject();
        for (String id : playlists.keySet()) {
            Set<String> set = new LinkedHashSet<>();
            playlists.getAsJsonObject(id).getAsJsonArray("followers").forEach(f -> set.add(f.getAsString()));
            followers.put(id, set);
        }
    }

    static CatalogRoutes register(StubServer server, Store store) {
        CatalogRoutes routes = new CatalogRoutes(store);
        routes.routes(server);
        return routes;
    }

    /** How many playlists the user ("corp/username") created or follows. */
    int playlistCount(String user) {
        int n = 0;
        synchronized (followers) {
            for (String id : playlists.keySet()) {
                if (user.equals(playlists.getAsJsonObject(id).get("createdBy").getAsString()) || followers.get(id).contains(user)) n++;
            }
        }
        return n;
    }

    private void routes(StubServer server) {
        // The catalog search: the seed-lms.json trainings whose title holds the query (any case), narrowed by
        // the filters the app sends (TypeIds: training types; Min/MaxDurationSeconds: the duration's bounds), answered
        // page by page (pageNumber, SEARCH_PAGE_SIZE a page) with the count of all found. Each search the user ran is
        // kept (query, filters and page), newest last.
        server.route("GET", "/services/api/lms/catalog/search", req -> {
            String user = userKey(req);
            String query = req.query("query") == null ? "" : req.query("query").toLowerCase(java.util.Locale.ROOT);
            String types = req.query("TypeIds");
            java.util.List<String> typeIds = types == null || types.isBlank() ? java.util.List.of()
                : java.util.Arrays.stream(types.split(",")).map(String::trim).toList();
            Integer min = req.query("MinDurationSeconds") == null ? null : Integer.valueOf(req.query("MinDurationSeconds"));
            Integer max = req.query("MaxDurationSeconds") == null ? null : Integer.valueOf(req.query("MaxDurationSeconds"));
            JsonObject sent = new JsonObject();
            sent.addProperty("query", query);
            sent.addProperty("TypeIds", types);
            sent.addProperty("MinDurationSeconds", min);
            sent.addProperty("MaxDurationSeconds", max);
            int page = req.query("pageNumber") == null ? 1 : Integer.parseInt(req.query("pageNumber"));
            sent.addProperty("pageNumber", page);
            synchronized (searches) {
                searches.computeIfAbsent(user, k -> new java.util.ArrayList<>()).add(sent);
            }
            JsonObject all = lms.has("trainings") ? lms.getAsJsonObject("trainings") : new JsonObject();
            JsonArray ids = new JsonArray();
            for (String loId : all.keySet()) {
                JsonObject t = all.getAsJsonObject(loId);
                if (!t.get("title").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) continue;
                if (!typeIds.isEmpty() && !typeIds.contains(t.get("type").getAsString())) continue;
                int seconds = durationSeconds(t);
                if (min != null && seconds < min) continue;
                if (max != null && seconds > max) continue;
                ids.add(loId);
            }
            JsonArray pageIds = new JsonArray();
            for (int i = (page - 1) * SEARCH_PAGE_SIZE; i >= 0 && i < ids.size() && i < page * SEARCH_PAGE_SIZE; i++) {
                pageIds.add(ids.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("trainingIds", pageIds);
            body.addProperty("totalCount", ids.size());
            body.addProperty("pageNumber", page);
            return Reply.json(body);
        });

        // The search field's suggestions: the seed-lms.json trainings whose title holds the text typed (any
        // case), at most SUGGESTIONS of them, each with what its row shows and its tap opens.
        server.route("GET", "/services/api/lms/catalog/suggestions", req -> {
            userKey(req);
            String query = req.query("query") == null ? "" : req.query("query").toLowerCase(java.util.Locale.ROOT);
            JsonObject all = lms.has("trainings") ? lms.getAsJsonObject("trainings") : new JsonObject();
            JsonArray found = new JsonArray();
            for (String loId : all.keySet()) {
                JsonObject t = all.getAsJsonObject(loId);
                if (query.isEmpty() || found.size() >= SUGGESTIONS
                    || !t.get("title").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) continue;
                JsonObject s = new JsonObject();
                s.addProperty("loId", loId);
                s.add("title", t.get("title"));
                s.add("type", t.get("type"));
                s.add("localizedType", t.has("localizedType") ? t.get("localizedType") : t.get("type"));
                s.addProperty("isInUserTranscript", t.has("isInUserTranscript") && t.get("isInUserTranscript").getAsBoolean());
                found.add(s);
            }
            return Reply.json(found);
        });

        server.route("GET", "/services/api/lms/user/trainingLists/" + PLAYLIST_CREATED, req -> ids(req, true));
        server.route("GET", "/services/api/lms/user/trainingLists/" + PLAYLIST_FOLLOWED, req -> ids(req, false));

        for (String id : playlists.keySet()) {
            server.route("GET", TRAINING + "/" + id, req -> Reply.json(training(req, id)));
            server.route("GET", TRAINING + "/" + id + "/actions", req -> Reply.json(actions(req, id)));
            // Follow / Unfollow: stored per user; the answer is the action route's ({data: [{loId, actionId, errorIds}]}).
            server.route("POST", TRAINING + "/" + id + "/action/{actionId}", req -> {
                String user = userKey(req);
                int actionId = Integer.parseInt(req.param("actionId"));
                JsonObject result = new JsonObject();
                result.addProperty("loId", id);
                result.addProperty("actionId", actionId);
                JsonArray errorIds = new JsonArray();
                synchronized (followers) {
                    Set<String> set = followers.get(id);
                    if (actionId == FOLLOW && !set.contains(user)) set.add(user);
                    else if (actionId == UNFOLLOW && set.contains(user)) set.remove(user);
                    else {
                        errorIds.add(1);
                        result.addProperty("message", "This action is not available for this training.");
                    }
                }
                result.add("errorIds", errorIds);
                JsonArray data = new JsonArray();
                data.add(result);
                JsonObject wrapper = new JsonObject();
                wrapper.add("data", data);
                return Reply.json(wrapper);
            });
        }

        server.route("GET", PLAYLIST + "/{playlistId}", req -> {
            String id = playlistId(req);
            JsonObject p = playlists.getAsJsonObject(id);
            String user = userKey(req);
            JsonObject d = new JsonObject();
            d.addProperty("playlistId", id);
            d.add("title", p.get("title"));
            d.add("description", p.get("description"));
            d.add("lastUpdated", p.get("lastUpdated"));
            d.add("curatorInfo", p.get("curator"));
            synchronized (followers) {
                d.addProperty("followerCount", followers.get(id).size());
                d.addProperty("isUserFollowing", followers.get(id).contains(user));
            }
            JsonObject actions = new JsonObject();
            actions.add("trainingActions", actions(req, id));
            d.add("playlistDetailsActions", actions);
            return Reply.json(d);
        });

        server.route("GET", PLAYLIST + "/{playlistId}/items/{typeId}", req -> {
            String id = playlistId(req);
            int type = Integer.parseInt(req.param("typeId"));
            if (type != PLAYLIST_ITEMS && type != PLAYLIST_RELATED_ITEMS) throw new HttpError(400, "Bad items type: " + type);
            JsonObject body = new JsonObject();
            body.add("trainingIds", playlists.getAsJsonObject(id).getAsJsonArray(type == PLAYLIST_ITEMS ? "items" : "relatedItems").deepCopy());
            return Reply.json(body);
        });
    }

    /** The user's created or followed playlists, in seed order. */
    private Reply ids(Req req, boolean created) {
        String user = userKey(req);
        JsonArray ids = new JsonArray();
        synchronized (followers) {
            for (String id : playlists.keySet()) {
                boolean mine = user.equals(playlists.getAsJsonObject(id).get("createdBy").getAsString());
                if (created ? mine : followers.get(id).contains(user)) ids.add(id);
            }
        }
        JsonObject body = new JsonObject();
        body.add("trainingIds", ids);
        body.addProperty("totalRecords", ids.size());
        return Reply.json(body);
    }

    private JsonObject training(Req req, String id) {
        userKey(req);
        JsonObject p = playlists.getAsJsonObject(id);
        JsonObject t = new JsonObject();
        t.addProperty("loId", id);
        t.add("title", p.get("title"));
        t.addProperty("type", "Playlist");
        t.addProperty("localizedType", "Playlist");
        t.addProperty("isAvailable", true);
        t.addProperty("isActive", true);
        JsonObject item = new JsonObject();
        item.addProperty("playlistId", id);
        synchronized (followers) {
            item.addProperty("followersCount", followers.get(id).size());
        }
        JsonObject info = new JsonObject();
        info.addProperty("isPrivate", false);
        info.add("curatorInfo", p.get("curator"));
        item.add("playlistInfo", info);
        t.add("playlistTrainingItem", item);
        return t;
    }

    /** Follow or Unfollow (by whether the user follows it; not on the creator's own playlist), then Share. */
    private JsonArray actions(Req req, String id) {
        String user = userKey(req);
        JsonArray actions = new JsonArray();
        boolean mine = user.equals(playlists.getAsJsonObject(id).get("createdBy").getAsString());
        if (!mine) {
            boolean following;
            synchronized (followers) {
                following = followers.get(id).contains(user);
            }
            actions.add(action(following ? UNFOLLOW : FOLLOW, following ? "Unfollow" : "Follow", 1, true, null));
        }
        actions.add(action(SHARE, "Share", 2, false, store.baseUrl + "ui/lms-playlists/" + id));
        return actions;
    }

    private static JsonObject action(int id, String name, int order, boolean primary, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("actionId", id);
        a.addProperty("actionName", name);
        a.addProperty("actionOrderId", order);
        a.addProperty("isPrimary", primary);
        a.addProperty("isActionAvailable", true);
        if (url != null) a.addProperty("actionUrl", url);
        return a;
    }

    /** A seeded duration ("45 minutes", "1 hour") in seconds; 0 when it names none. */
    private static int durationSeconds(JsonObject training) {
        if (!training.has("duration")) return 0;
        String[] parts = training.get("duration").getAsString().trim().split("\\s+");
        if (parts.length < 2) return 0;
        int n = Integer.parseInt(parts[0]);
        return parts[1].startsWith("hour") ? n * 3600 : n * 60;
    }

    private String playlistId(Req req) {
        String id = req.param("playlistId");
        if (!playlists.has(id)) throw new HttpError(404, "Unknown playlist: " + id);
        return id;
    }

    private String userKey(Req req) {
        User u = store.fullSession(req).user;
        return u.corp.id + "/" + u.username;
    }
}
