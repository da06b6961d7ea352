/*
 * Stand-in for the product's servers: the LXP social actions. A card's comments (list, post,
 * edit, delete: only the comment's author may edit or delete it; an empty comment is refused; the users a comment
 * @mentions are kept with it; the mention search itself is LxpSearchRoutes' user search), reports of a card or a comment (kept; a comment reported by
 * a user comes back isReported for that user), a channel's user lists (followers as the channel follows stand now,
 * curators, contributors, trusted collaborators) and a card's metric users (who liked it: the seed's and the users who
 * like it now). The comments and lists start from seed-lxpsocial.json, the people are seed.json's LXP users.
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
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class LxpSocialRoutes {

    /** A card's comments, oldest first, by card id. */
    final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** What the app reported: {card_id | comment_id, reason, by}. */
    final List<JsonObject> cardReports = new ArrayList<>();
    final List<JsonObject> commentReports = new ArrayList<>();
    private final JsonObject seed;
    private final Store store;
    private final AtomicLong nextId = new AtomicLong(9900);
    /** The routes registered last (tests read what the app sent). */
    static LxpSocialRoutes current;

    private LxpSocialRoutes(Store store) {
        this.store = store;
        seed = JsonParser.parseString(read("/seed-lxpsocial.json")).getAsJsonObject();
        seed.getAsJsonObject("comments").entrySet().forEach(e -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : e.getValue().getAsJsonArray()) list.add(c.getAsJsonObject().deepCopy());
            comments.put(e.getKey(), list);
        });
    }

    static void register(StubServer server, Store store) {
        LxpSocialRoutes r = new LxpSocialRoutes(store);
        current = r;

        // ---- comments (LXPSocialActionsApi)
        server.route("GET", "/api/v2/cards/{cardId}/comments.json", req -> {
            User user = store.lxpUser(req);
            List<JsonObject> list = r.comments(req.param("cardId"));
            int limit = req.query("limit") == null ? 10 : Integer.parseInt(req.query("limit"));
            int offset = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
            List<JsonObject> ordered = new ArrayList<>(list);
            if (!"asc".equals(req.query("order"))) java.util.Collections.reverse(ordered);
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, offset); i < ordered.size() && page.size() < limit; i++) page.add(r.comment(user, ordered.get(i)));
            JsonObject o = new JsonObject();
            o.add("comments", page);
            o.addProperty("total", ordered.size());
            return Reply.json(o);
        });
        server.route("POST", "/api/v2/cards/{cardId}/comments.json", req -> {
            User user = store.lxpUser(req);
            String message = r.message(req);
            JsonObject c = new JsonObject();
            c.addProperty("id", r.nextId.incrementAndGet());
            c.addProperty("userId", lxpId(user));
            c.addProperty("message", message);
            c.addProperty("createdAt", Instant.now().toString());
            c.addProperty("votesCount", 0);
            c.add("mentions", r.mentionsIn(message));
            r.comments(req.param("cardId")).add(c);
            return Reply.json(new JsonObject());
        });
        server.route("PUT", "/api/v2/cards/{cardId}/comments/{commentId}", req -> {
            User user = store.lxpUser(req);
            JsonObject c = r.own(user, req);
            String message = r.message(req);
            c.addProperty("message", message);
            c.addProperty("isEdited", true);
            c.addProperty("updatedAt", Instant.now().toString());
            c.add("mentions", r.mentionsIn(message));
            return Reply.json(new JsonObject());
        });
        server.route("DELETE", "/api/v2/cards/{cardId}/comments/{commentId}", req -> {
            User user = store.lxpUser(req);
            JsonObject c = r.own(user, req);
            r.comments(req.param("cardId")).remove(c);
            return Reply.json(new JsonObject());
        });
        // The mention search (GET /api/v2/users/search.json) is LxpSearchRoutes' user search.

        // ---- reports
        server.route("POST", "/api/v2/card_reportings", req -> {
            User user = store.lxpUser(req);
            JsonObject body = req.json();
            if (!body.has("card_id") || !body.has("reason") || body.get("reason").getAsString().isBlank()) {
                throw new HttpError(422, "card_id and reason are required");
            }
            JsonObject report = body.deepCopy();
            report.addProperty("by", lxpId(user));
            synchronized (r.cardReports) {
                r.cardReports.add(report);
            }
            return Reply.json(new JsonObject());
        });
        server.route("POST", "/api/v2/comment_reportings", req -> {
            User user = store.lxpUser(req);
            String commentId = req.query("comment_id");
            String reason = req.query("reason");
            if (commentId == null || reason == null || reason.isBlank()) throw new HttpError(422, "comment_id and reason are required");
            r.find(commentId);
            JsonObject report = new JsonObject();
            report.addProperty("comment_id", commentId);
            report.addProperty("reason", reason);
            report.addProperty("by", lxpId(user));
            synchronized (r.commentReports) {
                r.commentReports.add(report);
            }
            return Reply.json(new JsonObject());
        });

        // ---- user lists (ChannelService)
        server.route("GET", "/api/v2/channels/{channelId}/followers", req -> r.list(req, "followers", r.followers(store.lxpUser(req), req.param("channelId"))));
        server.route("GET", "/api/v2/channels/{channelId}/curators", req -> r.list(req, "curators", r.channelPeople(store.lxpUser(req), req.param("channelId"), "curators")));
        server.route("GET", "/api/v2/channels/{channelId}/contributors", req -> r.list(req, "authors", r.channelPeople(store.lxpUser(req), req.param("channelId"), "collaborators")));
        server.route("GET", "/api/v2/channels/{channelId}/trusted_collaborators", req -> {
            User user = store.lxpUser(req);
            r.channel(req.param("channelId"));
            JsonArray names = r.seed.getAsJsonObject("trustedCollaborators").getAsJsonArray(req.param("channelId"));
            return r.list(req, "trustedCollaborators", r.byUsername(user, names));
        });
        server.route("GET", "/api/v2/cards/{cardId}/metric_users", req -> {
            User user = store.lxpUser(req);
            if (!"like".equals(req.query("action_type"))) throw new HttpError(422, "action_type must be like");
            List<JsonObject> likers = r.likers(user, req.param("cardId"));
            int limit = req.query("limit") == null ? 10 : Integer.parseInt(req.query("limit"));
            int offset = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, offset); i < likers.size() && page.size() < limit; i++) page.add(person(likers.get(i)));
            return Reply.json(page);
        });
    }

    // ---- comments

    List<JsonObject> comments(String cardId) {
        synchronized (comments) {
            return comments.computeIfAbsent(cardId, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        }
    }

    private JsonObject find(String commentId) {
        synchronized (comments) {
            for (List<JsonObject> list : comments.values()) {
                for (JsonObject c : list) if (c.get("id").getAsString().equals(commentId)) return c;
            }
        }
        throw new HttpError(404, "No comment " + commentId);
    }

    /** The comment of the path, when the user wrote it (only its author may change or delete it). */
    private JsonObject own(User user, Req req) {
        String commentId = req.param("commentId");
        for (JsonObject c : comments(req.param("cardId"))) {
            if (c.get("id").getAsString().equals(commentId)) {
                if (c.get("userId").getAsLong() != lxpId(user)) throw new HttpError(403, "Only its author may change a comment");
                return c;
            }
        }
        throw new HttpError(404, "No comment " + commentId + " on card " + req.param("cardId"));
    }

    private String message(Req req) {
        JsonObject body = req.json();
        JsonObject comment = body.has("comment") && body.get("comment").isJsonObject() ? body.getAsJsonObject("comment") : null;
        String message = comment != null && comment.has("message") && !comment.get("message").isJsonNull() ? comment.get("message").getAsString() : "";
        if (message.isBlank()) throw new HttpError(422, "The comment is empty");
        return message;
    }

    /** The @handles in a message that name an LXP user (the user search's or seed.json's), as the comment's mentions. */
    private JsonArray mentionsIn(String message) {
        List<JsonObject> candidates = new ArrayList<>(people(null).values());
        if (LxpSearchRoutes.current != null) candidates.addAll(LxpSearchRoutes.current.lxpUsers.values());
        JsonArray mentions = new JsonArray();
        java.util.Set<Long> ids = new java.util.HashSet<>();
        for (JsonObject u : candidates) {
            String handle = u.get("handle").getAsString().replace("@", "");
            // the same LXP user stands in both lists: mentioned once
            if (message.matches("(?s).*@" + java.util.regex.Pattern.quote(handle) + "\\b.*") && ids.add(u.get("id").getAsLong())) mentions.add(mention(u));
        }
        return mentions;
    }

    private static JsonObject mention(JsonObject u) {
        JsonObject m = new JsonObject();
        m.add("id", u.get("id"));
        m.addProperty("handle", "@" + u.get("handle").getAsString().replace("@", ""));
        m.addProperty("name", u.has("fullName") ? u.get("fullName").getAsString() : u.get("name").getAsString());
        return m;
    }

    /** A comment as the app reads it: its author, its mentions and whether this user reported it. */
    private JsonObject comment(User user, JsonObject c) {
        Map<Long, JsonObject> people = people(user);
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("message", c.get("message"));
        o.add("createdAt", c.get("createdAt"));
        o.add("updatedAt", c.has("updatedAt") ? c.get("updatedAt") : c.get("createdAt"));
        o.add("votesCount", c.get("votesCount"));
        o.addProperty("isEdited", c.has("isEdited") && c.get("isEdited").getAsBoolean());
        boolean reported = false;
        synchronized (commentReports) {
            for (JsonObject rep : commentReports) {
                if (rep.get("comment_id").getAsString().equals(c.get("id").getAsString()) && rep.get("by").getAsLong() == lxpId(user)) reported = true;
            }
        }
        o.addProperty("isReported", reported);
        o.addProperty("isUpvoted", false);
        JsonObject author = people.get(c.get("userId").getAsLong());
        if (author != null) o.add("user", person(author));
        JsonArray mentions = new JsonArray();
        if (c.has("mentions")) {
            // The seed names its mentions by LXP id, a posted comment keeps the users it mentions.
            for (JsonElement e : c.getAsJsonArray("mentions")) {
                if (e.isJsonObject()) {
                    mentions.add(e);
                } else if (people.get(e.getAsLong()) != null) {
                    mentions.add(mention(people.get(e.getAsLong())));
                }
            }
        }
        o.add("mentions", mentions);
        return o;
    }

    // ---- people

    static long lxpId(User user) {
        JsonObject lxp = user.obj("lxp");
        if (lxp == null || !lxp.has("user")) throw new HttpError(403, user.username + " has no LXP");
        return lxp.getAsJsonObject("user").get("id").getAsLong();
    }

    /** The LXP users of seed.json (the user's corp, or every corp), by LXP id. */
    Map<Long, JsonObject> people(User user) {
        Map<Long, JsonObject> map = new LinkedHashMap<>();
        for (Store.Corp corp : store.corps.values()) {
            if (user != null && corp != user.corp) continue;
            for (User u : corp.users) {
                JsonObject lxp = u.obj("lxp");
                if (lxp != null && lxp.has("user")) {
                    JsonObject p = lxp.getAsJsonObject("user");
                    map.put(p.get("id").getAsLong(), p);
                }
            }
        }
        return map;
    }

    /** A user as the lists and comments send one: id, name and full name, handle (without its @), avatar. */
    static JsonObject person(JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("id", u.get("id"));
        String name = u.has("fullName") ? u.get("fullName").getAsString() : u.get("name").getAsString();
        p.addProperty("name", name);
        p.addProperty("fullName", name);
        p.addProperty("firstName", u.get("name").getAsString());
        if (u.has("lastName")) p.add("lastName", u.get("lastName"));
        p.addProperty("handle", u.get("handle").getAsString().replace("@", ""));
        if (u.has("avatarimages")) p.add("avatarimages", u.get("avatarimages"));
        if (u.has("followersCount")) p.add("followersCount", u.get("followersCount"));
        if (u.has("followingCount")) p.add("followingCount", u.get("followingCount"));
        return p;
    }

    private List<JsonObject> byUsername(User user, JsonArray usernames) {
        List<JsonObject> list = new ArrayList<>();
        if (usernames == null) return list;
        for (JsonElement n : usernames) {
            User u = user.corp.user(n.getAsString());
            JsonObject lxp = u == null ? null : u.obj("lxp");
            if (lxp != null && lxp.has("user")) list.add(lxp.getAsJsonObject("user"));
        }
        return list;
    }

    private JsonObject channel(String channelId) {
        JsonObject c;
        try {
            c = LxpSearchRoutes.current.channels.get(Long.parseLong(channelId));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) throw new HttpError(404, "No channel " + channelId);
        return c;
    }

    private List<JsonObject> channelPeople(User user, String channelId, String field) {
        JsonObject c = channel(channelId);
        return byUsername(user, c.has(field) ? c.getAsJsonArray(field) : null);
    }

    /** The channel's followers as the follows stand now (a follow or unfollow in the app changes them). */
    private List<JsonObject> followers(User user, String channelId) {
        long id = channel(channelId).get("id").getAsLong();
        JsonArray names = new JsonArray();
        synchronized (LxpSearchRoutes.current.follows) {
            LxpSearchRoutes.current.follows.forEach((username, ids) -> {
                if (ids.contains(id)) names.add(username);
            });
        }
        return byUsername(user, names);
    }

    /** Who liked the card: the seed's likers and the users whose like stands now in the detail's store. */
    private List<JsonObject> likers(User user, String cardId) {
        Map<Long, JsonObject> people = people(user);
        Map<Long, JsonObject> likers = new LinkedHashMap<>();
        JsonArray seeded = seed.getAsJsonObject("likedBy").getAsJsonArray(cardId);
        if (seeded != null) for (JsonElement id : seeded) if (people.containsKey(id.getAsLong())) likers.put(id.getAsLong(), people.get(id.getAsLong()));
        LxpDetailRoutes detail = LxpDetailRoutes.current;
        if (detail != null) {
            for (User u : user.corp.users) {
                JsonObject s = detail.states.get(u.userId + "/" + cardId);
                JsonObject lxp = u.obj("lxp");
                if (lxp == null || !lxp.has("user")) continue;
                long id = lxp.getAsJsonObject("user").get("id").getAsLong();
                if (s != null && s.has("isUpvoted")) {
                    if (s.get("isUpvoted").getAsBoolean()) likers.put(id, lxp.getAsJsonObject("user"));
                    else likers.remove(id);
                }
            }
        }
        return new ArrayList<>(likers.values());
    }

    private Reply list(Req req, String field, List<JsonObject> users) {
        int limit = req.query("limit") == null ? 10 : Integer.parseInt(req.query("limit"));
        int offset = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < users.size() && page.size() < limit; i++) page.add(person(users.get(i)));
        JsonObject o = new JsonObject();
        o.add(field, page);
        o.addProperty("total", users.size());
        return Reply.json(o);
    }

    private static String read(String resource) {
        try (InputStream in = LxpSocialRoutes.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
