/*
 * The skills part's model behind GraphQlRoutes: one user's skills profile, kept in memory. Its
 * "catalog" holds the skills (id, name, description, source, externalId, skillsGraphId); "declared",
 * "toIgnore" hold capability ids, "toDevelop" {capabilityId, aspirationalProficiency, progress}, "suggested"
 * {capabilityId, relevanceId}; "proficiencies" the critical skills {capabilityId, target, proficiency,
 * progress}; "proficiencyLevels" {id, name, sequence, description}; "ratingActions" per feature connector key.
 * The answers are shaped as the app's Apollo operations select them.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import stubs.StubServer.HttpError;

final class Skills {

    private Skills() {
    }

    /** The data of operation [name], or null when the model does not answer it (the seed's per-operation answer then). */
    static JsonObject answer(JsonObject model, String name, JsonObject variables) {
        JsonObject data = new JsonObject();
        switch (name) {
            case "UserSkillsProfile":
                data.add("userSkillsProfile", profile(model, variables));
                return data;
            case "UserSkillsProficiencies": {
                JsonObject p = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(model, "proficiencies")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("__typename", "UserSkillsProficiencyItemType");
                    JsonObject capability = skill(model, item.get("capabilityId").getAsString());
                    capability.remove("__typename");
                    capability.remove("categories");
                    item.add("capability", capability);
                    list.add(item);
                }
                p.add("proficiencies", list);
                data.add("userSkillsProficiencies", p);
                return data;
            }
            case "ProficiencyLevelModule": {
                JsonObject module = new JsonObject();
                JsonArray levels = new JsonArray();
                for (JsonElement e : arr(model, "proficiencyLevels")) {
                    JsonObject level = e.getAsJsonObject().deepCopy();
                    level.addProperty("__typename", "ProficiencyLevelType");
                    levels.add(level);
                }
                module.add("proficiencyLevels", levels);
                module.addProperty("__typename", "ProficiencyLevelModuleType");
                data.add("proficiencyLevelModule", module);
                return data;
            }
            case "GetRatingActions": {
                String key = str(variables, "featureConnectorKey");
                JsonObject actions = model.has("ratingActions") ? model.getAsJsonObject("ratingActions") : new JsonObject();
                data.add("getRatingActions", actions.has(key) ? actions.get(key).deepCopy() : new JsonArray());
                return data;
            }
            case "CapabilityElasticSearch": {
                JsonObject request = variables.has("elasticSearchRequest") && variables.get("elasticSearchRequest").isJsonObject()
                        ? variables.getAsJsonObject("elasticSearchRequest") : new JsonObject();
                String text = str(request, "searchTerm").toLowerCase(Locale.ROOT);
                JsonArray paged = new JsonArray();
                for (JsonElement e : arr(model, "catalog")) {
                    JsonObject skill = e.getAsJsonObject();
                    if (str(skill, "name").toLowerCase(Locale.ROOT).contains(text)) {
                        JsonObject item = skill.deepCopy();
                        item.addProperty("__typename", "SkillType");
                        paged.add(item);
                    }
                }
                JsonObject search = new JsonObject();
                search.add("pagedResult", paged);
                data.add("searchCapabilities", search);
                return data;
            }
            case "DeclaredSkillsMutation": {
                JsonObject skills = variables.getAsJsonObject("skills");
                for (String id : ids(skills, "skillsToDeclare")) {
                    if (!contains(arr(model, "declared"), id)) arr(model, "declared").add(id);
                    removeEntry(arr(model, "suggested"), id);
                    removeId(arr(model, "toIgnore"), id);
                }
                for (String id : ids(skills, "skillsToDelete")) {
                    removeId(arr(model, "declared"), id);
                    removeEntry(arr(model, "suggested"), id);
                }
                data.add("putUserSkillsProficiency", userSkills(model));
                return data;
            }
            case "DevelopingSkillsMutation": {
                JsonObject skills = variables.getAsJsonObject("skills");
                for (String id : ids(skills, "skillsToImprove")) {
                    if (findEntry(arr(model, "toDevelop"), id) == null) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("capabilityId", id);
                        entry.add("aspirationalProficiency", null);
                        entry.addProperty("progress", "BelowTarget");
                        arr(model, "toDevelop").add(entry);
                    }
                    removeEntry(arr(model, "suggested"), id);
                    removeId(arr(model, "toIgnore"), id);
                }
                for (String id : ids(skills, "skillsToIgnore")) {
                    if (!contains(arr(model, "toIgnore"), id)) arr(model, "toIgnore").add(id);
                    removeEntry(arr(model, "suggested"), id);
                }
                for (String id : ids(skills, "skillsToDelete")) {
                    removeEntry(arr(model, "toDevelop"), id);
                    removeEntry(arr(model, "suggested"), id);
                    removeId(arr(model, "toIgnore"), id);
                }
                data.add("putUserSkillsInterests", userSkills(model));
                return data;
            }
            case "SetAspirationalProficiency": {
                JsonObject request = variables.getAsJsonObject("proficiencies");
                boolean success = true;
                for (JsonElement e : arr(request, "skillsProficiencies")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject entry = findEntry(arr(model, "toDevelop"), str(item, "capabilityId"));
                    if (entry == null) {
                        success = false;
                    } else {
                        entry.add("aspirationalProficiency", item.get("aspirationalProficiency"));
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("success", success);
                result.addProperty("__typename", "SetAspirationalProficiencyResult");
                data.add("setAspirationalProficiency", result);
                return data;
            }
            case "GetRatingTemplatesByIds": {
                JsonArray templates = new JsonArray();
                for (JsonElement idElement : arr(variables, "ids")) {
                    String id = idElement.getAsString();
                    for (JsonElement e : arr(model, "ratingTemplates")) {
                        JsonObject template = e.getAsJsonObject();
                        if (!id.equals(str(template, "templateId"))) continue;
                        JsonObject item = template.deepCopy();
                        item.add("visibleUsers", new JsonArray());
                        JsonObject target = model.has("userDetails") ? model.getAsJsonObject("userDetails").deepCopy() : new JsonObject();
                        target.remove("managerId");
                        target.remove("__typename");
                        target.add("userId", variables.get("targetUserId"));
                        item.add("targetUser", target);
                        item.add("requestor", null);
                        templates.add(item);
                    }
                }
                data.add("ratingTemplatesByIds", templates);
                return data;
            }
            case "SaveSubmitRatings": {
                // one stored rating per skill, rater and dimension: the newest score and comment (a dimension
                // commented on without a score is stored with no score)
                JsonObject submission = variables.getAsJsonObject("submission");
                JsonArray ratings = arr(model, "ratings");
                JsonArray rated = arr(submission, "scores").deepCopy();
                for (JsonElement c : arr(submission, "comments")) {
                    JsonObject comment = c.getAsJsonObject();
                    boolean scored = false;
                    for (JsonElement e : rated) scored |= str(e.getAsJsonObject(), "dimensionKey").equals(str(comment, "dimensionKey"));
                    if (scored) continue;
                    JsonObject unscored = new JsonObject();
                    unscored.addProperty("ratingObjectId", str(comment, "ratingObjectId"));
                    unscored.addProperty("dimensionKey", str(comment, "dimensionKey"));
                    unscored.add("score", null);
                    rated.add(unscored);
                }
                for (JsonElement e : rated) {
                    JsonObject score = e.getAsJsonObject();
                    JsonObject rating = new JsonObject();
                    rating.addProperty("ratingObjectId", str(score, "ratingObjectId"));
                    rating.addProperty("dimensionKey", str(score, "dimensionKey"));
                    rating.add("raterUserId", submission.get("raterUserId"));
                    rating.add("score", score.get("score"));
                    rating.addProperty("comment", "");
                    rating.addProperty("ratingDate", java.time.LocalDateTime.now().withNano(0).toString());
                    for (JsonElement c : arr(submission, "comments")) {
                        JsonObject comment = c.getAsJsonObject();
                        if (str(comment, "dimensionKey").equals(str(score, "dimensionKey"))) rating.addProperty("comment", str(comment, "comment"));
                    }
                    for (int i = ratings.size() - 1; i >= 0; i--) {
                        JsonObject old = ratings.get(i).getAsJsonObject();
                        if (str(old, "ratingObjectId").equals(str(rating, "ratingObjectId"))
                                && str(old, "dimensionKey").equals(str(rating, "dimensionKey"))
                                && old.get("raterUserId").equals(rating.get("raterUserId"))) ratings.remove(i);
                    }
                    ratings.add(rating);
                }
                data.addProperty("saveSubmitRatings", arr(submission, "scores").size() > 0);
                return data;
            }
            case "FetchRatingsRequest": {
                data.add("ratings", ratings(model, variables.getAsJsonObject("request")));
                return data;
            }
            default:
                return null;
        }
    }

    private static JsonObject profile(JsonObject model, JsonObject variables) {
        JsonObject p = userSkills(model);
        p.addProperty("__typename", "UserSkillsProfile");
        p.addProperty("isDetectionWizardComplete", true);
        p.addProperty("createdBy", variables.has("userId") ? variables.get("userId").getAsInt() : 0);
        p.addProperty("userId", variables.has("userId") ? variables.get("userId").getAsInt() : 0);
        p.add("lastDetectionDate", null);
        p.add("userDetails", model.has("userDetails") ? model.get("userDetails").deepCopy() : null);
        return p;
    }

    /** The four lists (UserSkills fragment) as the profile now holds them. */
    private static JsonObject userSkills(JsonObject model) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "UserSkills");
        o.add("declaredSkills", userSkillList(model, arr(model, "declared")));
        o.add("toIgnoreSkills", userSkillList(model, arr(model, "toIgnore")));
        JsonArray develop = new JsonArray();
        for (JsonElement e : arr(model, "toDevelop")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "UserSkillToImprove");
            item.add("aspirationalProficiency", entry.get("aspirationalProficiency"));
            item.addProperty("capabilityId", str(entry, "capabilityId"));
            item.addProperty("progress", entry.has("progress") ? str(entry, "progress") : "BelowTarget");
            item.add("skill", skill(model, str(entry, "capabilityId")));
            develop.add(item);
        }
        o.add("skillsToDevelop", develop);
        JsonArray suggested = new JsonArray();
        for (JsonElement e : arr(model, "suggested")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "UserSkillDetected");
            item.addProperty("capabilityId", str(entry, "capabilityId"));
            item.addProperty("relevanceId", entry.get("relevanceId").getAsInt());
            item.add("skill", skill(model, str(entry, "capabilityId")));
            suggested.add(item);
        }
        o.add("suggestedSkills", suggested);
        return o;
    }

    private static JsonArray userSkillList(JsonObject model, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "UserSkill");
            item.addProperty("capabilityId", id.getAsString());
            item.add("skill", skill(model, id.getAsString()));
            list.add(item);
        }
        return list;
    }

    /** A catalog skill as the Skill fragment selects it; an id not in the catalog is refused. */
    static JsonObject skill(JsonObject model, String id) {
        for (JsonElement e : arr(model, "catalog")) {
            JsonObject skill = e.getAsJsonObject();
            if (id.equals(str(skill, "id"))) {
                JsonObject copy = skill.deepCopy();
                copy.addProperty("__typename", "SkillType");
                if (!copy.has("categories")) copy.add("categories", new JsonArray());
                return copy;
            }
        }
        throw new HttpError(400, "No skill " + id + ".");
    }

    /**
     * The stored ratings of each skill asked (ratingObjectIds), grouped by dimension (only [dimensionKey]'s when one
     * is named): each with its rater (the user for a self rating, else the seed's "raters"), its scale's label and
     * range (the rating templates' scale of that dimension) and its date; a skill without ratings has no dimensions.
     */
    private static JsonArray ratings(JsonObject model, JsonObject request) {
        String onlyKey = str(request, "dimensionKey");
        JsonObject self = model.has("userDetails") ? model.getAsJsonObject("userDetails") : new JsonObject();
        JsonArray answer = new JsonArray();
        for (JsonElement id : arr(request, "ratingObjectIds")) {
            JsonObject rating = new JsonObject();
            rating.addProperty("ratingObjectId", id.getAsString());
            rating.add("targetUser", person(self));
            JsonObject byKey = new JsonObject();
            for (JsonElement e : arr(model, "ratings")) {
                JsonObject stored = e.getAsJsonObject();
                String key = str(stored, "dimensionKey");
                if (!str(stored, "ratingObjectId").equals(id.getAsString()) || (!onlyKey.isEmpty() && !onlyKey.equals(key))) continue;
                JsonObject scale = scale(model, key);
                JsonObject item = new JsonObject();
                long raterId = stored.get("raterUserId").getAsLong();
                boolean isSelf = request.has("targetUserId") && request.get("targetUserId").getAsLong() == raterId;
                JsonObject rater = isSelf ? self : model.has("raters") && model.getAsJsonObject("raters").has(String.valueOf(raterId))
                        ? model.getAsJsonObject("raters").getAsJsonObject(String.valueOf(raterId)) : new JsonObject();
                item.addProperty("raterUserId", raterId);
                item.add("raterUser", person(rater));
                item.addProperty("ratingDate", str(stored, "ratingDate"));
                item.add("score", stored.get("score"));
                int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
                String label = null;
                for (JsonElement s : arr(scale, "items")) {
                    JsonObject level = s.getAsJsonObject();
                    min = Math.min(min, level.get("score").getAsInt());
                    max = Math.max(max, level.get("score").getAsInt());
                    if (level.get("score").equals(stored.get("score"))) label = str(level, "scoreDisplay");
                }
                item.addProperty("scoreDisplay", label);
                item.addProperty("rangeMin", min == Integer.MAX_VALUE ? null : min);
                item.addProperty("rangeMax", max == Integer.MIN_VALUE ? null : max);
                item.addProperty("scorePercentage", max > min && stored.get("score").isJsonPrimitive()
                        ? (stored.get("score").getAsInt() - min) * 100 / (max - min) : null);
                item.addProperty("relationType", isSelf ? "Self" : str(rater, "relationType"));
                item.addProperty("comment", str(stored, "comment"));
                if (!byKey.has(key)) byKey.add(key, new JsonArray());
                byKey.getAsJsonArray(key).add(item);
            }
            JsonArray dimensions = new JsonArray();
            for (String key : byKey.keySet()) {
                JsonObject dimension = new JsonObject();
                dimension.addProperty("dimensionKey", key);
                dimension.addProperty("total", byKey.getAsJsonArray(key).size());
                dimension.add("ratings", byKey.getAsJsonArray(key));
                dimensions.add(dimension);
            }
            rating.add("dimensions", dimensions);
            answer.add(rating);
        }
        return answer;
    }

    /** The rating templates' scale of a dimension (its levels' scores and labels); empty when none has it. */
    private static JsonObject scale(JsonObject model, String dimensionKey) {
        for (JsonElement t : arr(model, "ratingTemplates")) {
            for (JsonElement s : arr(t.getAsJsonObject(), "ratingScales")) {
                if (str(s.getAsJsonObject(), "dimensionKey").equals(dimensionKey)) return s.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A person as the ratings select them (first and last name, photo, position). */
    private static JsonObject person(JsonObject from) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"firstName", "lastName", "photo", "position"}) o.add(key, from.get(key));
        return o;
    }

    private static List<String> ids(JsonObject request, String key) {
        List<String> ids = new ArrayList<>();
        if (request == null) return ids;
        for (JsonElement e : arr(request, key)) {
            JsonElement id = e.getAsJsonObject().get("capabilityId");
            if (id != null && !id.isJsonNull()) ids.add(id.getAsString());
        }
        return ids;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private static void removeId(JsonArray ids, String id) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsString().equals(id)) ids.remove(i);
    }

    private static JsonObject findEntry(JsonArray entries, String id) {
        for (JsonElement e : entries) if (str(e.getAsJsonObject(), "capabilityId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static void removeEntry(JsonArray entries, String id) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (str(entries.get(i).getAsJsonObject(), "capabilityId").equals(id)) entries.remove(i);
        }
    }
}
