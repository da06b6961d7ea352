/*
 * Stand-in for the product's servers: the LXP host's content endpoints that the home feeds, discover, channels,
 * providers and LXP search call (/api/v2/...). The content comes from seed-lxphome.json ("{base}" becomes this
 * server's base URL); what the app changes (follows, search history, bookmarks) is kept per user while the server
 * runs (a user's bookmarks: LxpDetailRoutes'). Every call needs the LXP token (X-Api-Token) the sign-in handed out.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LxpHomeRoutes {

    /** The routes registered last (LxpUploadRoutes adds its project card to Today's Learning; LxpAttendeesRoutes keeps its live event among the cards). */
    static LxpHomeRoutes current;

    final JsonObject seed;
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();

    private LxpHomeRoutes(String seedJson) {
        seed = LxpUnifiedCards.joinedTo(JsonParser.parseString(seedJson).getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("cards")) cards.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }

    static void register(StubServer server, Store store) {
        LxpHomeRoutes r = new LxpHomeRoutes(readSeed().replace("{base}", store.baseUrl));
        current = r;

        // ---- home feeds (FeedApi)
        server.route("GET", "/api/v2/cards", req -> {
            store.lxpUser(req);
            List<JsonElement> featured = new ArrayList<>();
            for (JsonObject c : r.cards.values()) if (flag(c, "featured")) featured.add(r.card(c));
            JsonObject o = new JsonObject();
            o.add("cards", page(featured, req));
            o.addProperty("total", featured.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/feed", req -> {
            store.lxpUser(req);
            JsonObject o = new JsonObject();
            o.add("cards", page(r.cardList("teamLearning"), req));
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/user_daily_learnings/search_user_daily_learnings", req -> {
            store.lxpUser(req);
            JsonObject o = new JsonObject();
            o.addProperty("state", "completed");
            o.add("cards", page(r.cardList("dailyLearning"), req));
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/assignments", req -> {
            store.lxpUser(req);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : r.seed.getAsJsonArray("assignments")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("state", a.get("state"));
                o.add("dueAt", a.get("dueAt"));
                if (a.has("assignmentPriority")) o.add("assignmentPriority", a.get("assignmentPriority"));
                o.add("assignor", r.userRef(a.get("assignorId").getAsLong()));
                o.add("assignable", r.card(r.cards.get(a.get("cardId").getAsString())));
                list.add(o);
            }
            list = r.filterAssignments(list, req);
            JsonObject o = new JsonObject();
            o.add("assignments", page(list, req));
            o.addProperty("assignmentCount", list.size());
            return Reply.json(o);
        });
        server.route("GET", "/api/v2/bookmarks", req -> {
            User user = store.lxpUser(req);
            JsonObject bookmark = new JsonObject();
            // The user's bookmarks as the card routes keep them (the seed's, then what the user bookmarks or removes).
            LxpDetailRoutes detail = LxpDetailRoutes.current;
            List<JsonElement> list = new ArrayList<>();
            for (String id : new ArrayList<>(detail.bookmarks(user))) {
                list.add(r.cards.containsKey(id) ? r.card(r.cards.get(id)) : detail.detail(user, detail.card(id)));
            }
            bookmark.add("cards", page(list, req));
            bookmark.addProperty("total", list.size());
            JsonObject o = new JsonObject();
            o.add("bookmark", bookmark);
            return Reply.json(o);
        });
    }

    /**
     * The assignments that My learning asks for: its search (query, in the card's title), category
     * (assignment_category: "assigned" or "self-requested", the seed's "category", assigned when absent), priorities
     * (assignment_priority[]), and its sort (sort: due_at, assigned_at, started_at or card_duration, with or without
     * a leading "-"; order: asc or desc). The home feed sends no order and gets the list as seeded.
     */
    List<JsonElement> filterAssignments(List<JsonElement> all, Req req) {
        String query = req.query("query");
        String category = req.query("assignment_category");
        List<String> priorities = req.queries("assignment_priority[]");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            JsonObject card = a.getAsJsonObject("assignable");
            if (query != null && !query.isBlank()
                && !card.get("title").getAsString().toLowerCase().contains(query.trim().toLowerCase())) continue;
            if (category != null && !category.isBlank()) {
                JsonObject seeded = seededAssignment(a.get("id").getAsLong());
                String own = seeded.has("category") ? seeded.get("category").getAsString() : "assigned";
                if (!own.equalsIgnoreCase(category)) continue;
            }
            if (!priorities.isEmpty() && (!a.has("assignmentPriority") || !priorities.contains(a.get("assignmentPriority").getAsString()))) continue;
            out.add(a);
        }
        String sort = req.query("sort");
        if (sort != null && !sort.isBlank() && req.query("order") != null) {
            String key = sort.replace("-", "");
            String field = switch (key) {
                case "assigned_at" -> "assignedAt";
                case "started_at" -> "startedAt";
                case "card_duration" -> "duration";
                default -> "dueAt";
            };
            java.util.Comparator<JsonElement> byField = java.util.Comparator.comparing(
                (JsonElement e) -> sortValue(e.getAsJsonObject(), field), java.util.Comparator.nullsLast(String::compareTo));
            out.sort("desc".equalsIgnoreCase(req.query("order")) ? byField.reversed() : byField);
        }
        return out;
    }

    private String sortValue(JsonObject assignment, String field) {
        if (field.equals("duration")) {
            JsonElement d = assignment.getAsJsonObject("assignable").get("duration");
            return d == null || d.isJsonNull() ? null : String.format("%010d", d.getAsLong());
        }
        JsonObject seeded = seededAssignment(assignment.get("id").getAsLong());
        JsonElement v = seeded.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private JsonObject seededAssignment(long id) {
        for (JsonElement e : seed.getAsJsonArray("assignments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The card as the API sends it: the seed's fields, its author object, and no seed-only keys. */
    JsonObject card(JsonObject seedCard) {
        JsonObject c = seedCard.deepCopy();
        c.remove("featured");
        if (c.has("authorId")) {
            c.add("author", userRef(c.get("authorId").getAsLong()));
            c.remove("authorId");
        }
        return c;
    }

    List<JsonElement> cardList(String listName) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray(listName)) {
            JsonObject c = cards.get(id.getAsString());
            if (c != null) out.add(card(c));
        }
        return out;
    }

    JsonObject userRef(long id) {
        JsonObject u = users.get(id);
        if (u == null) throw new HttpError(404, "No LXP user " + id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", u.get("name"));
        o.add("fullName", u.get("name"));
        o.add("handle", u.get("handle"));
        o.add("avatarimages", u.get("avatarimages"));
        JsonObject profile = new JsonObject();
        profile.add("jobTitle", u.get("jobTitle"));
        o.add("profile", profile);
        return o;
    }

    /** The limit/offset page of a list (limit absent = the rest of the list). */
    static JsonArray page(List<JsonElement> all, Req req) {
        int offset = intQuery(req, "offset", 0);
        int limit = intQuery(req, "limit", all.size());
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && out.size() < limit; i++) out.add(all.get(i).deepCopy());
        return out;
    }

    static int intQuery(Req req, String name, int fallback) {
        String v = req.query(name);
        return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
    }

    static boolean flag(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String readSeed() {
        try (InputStream in = LxpHomeRoutes.class.getResourceAsStream("/seed-lxphome.json")) {
            if (in == null) throw new IllegalStateException("seed-lxphome.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
