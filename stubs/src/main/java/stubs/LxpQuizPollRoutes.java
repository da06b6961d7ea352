package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

/**
 * The LXP quiz (POST /api/v2/quizzes/{id}/answer stores a user's answer; the card's quiz then carries
 * per question his last attempt and whether it was right against the seed's correct options, his pass, and over all
 * his attempts the passed ones and the average score) and
 * the LXP poll, from seed-lxpquiz.json: its cards join LxpDetailRoutes' cards (GET /api/v2/cards/{id}
 * sends them with their poll); POST /api/v2/polls/{id}/answer stores a user's answer (the options picked per question,
 * "submitted_answer"), and a card's poll then carries, per option, the seed's count plus the stored answers that
 * picked it, per question the attempts counted likewise, and for the user who answered his attempts.
 */
final class LxpQuizPollRoutes {

    /** The routes registered last (tests read what was stored). */
    static LxpQuizPollRoutes current;

    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    /** "userId/pollId" -> the submitted answer (question id -> option ids). */
    final Map<String, JsonObject> pollAnswers = new LinkedHashMap<>();
    /** "userId/quizId" -> the submitted answer (question id -> option ids), the user's last attempt. */
    final Map<String, JsonObject> quizAnswers = new LinkedHashMap<>();
    /** The quiz reports mailed (GET /api/v2/quizzes/{id}/report), each "userId/quizId: correct of total, score%". */
    final java.util.List<String> quizReports = new java.util.ArrayList<>();
    /** "userId/quizId" -> each answer the user sent to the quiz, in order (his attempts). */
    final Map<String, java.util.List<JsonObject>> quizAttempts = new LinkedHashMap<>();

    static void register(StubServer server, Store store) {
        LxpQuizPollRoutes r = new LxpQuizPollRoutes();
        current = r;
        JsonObject seed = JsonParser.parseString(read("/seed-lxpquiz.json")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            r.cards.put(c.get("id").getAsString(), c);
        }
        LxpDetailRoutes.current.cards.putAll(r.cards);
        // The poll and quiz cards are on the home's Today's Learning, as the feed answers it.
        LxpHomeRoutes.current.cards.putAll(r.cards);
        for (JsonElement id : seed.getAsJsonArray("dailyLearning")) LxpHomeRoutes.current.seed.getAsJsonArray("dailyLearning").add(id);

        server.route("POST", "/api/v2/polls/{id}/answer", req -> {
            User user = store.lxpUser(req);
            JsonObject body = req.json();
            JsonObject answer = body.has("submitted_answer") ? body.getAsJsonObject("submitted_answer") : new JsonObject();
            synchronized (r.pollAnswers) {
                r.pollAnswers.put(user.userId + "/" + req.param("id"), answer);
            }
            return Reply.json(new JsonObject());
        });

        // The quiz: the answer is stored, the user's attempt counted; the card's quiz then carries his
        // score, computed from it against the seed's correct options.
        server.route("POST", "/api/v2/quizzes/{id}/answer", req -> {
            User user = store.lxpUser(req);
            JsonObject body = req.json();
            JsonObject answer = body.has("submitted_answer") ? body.getAsJsonObject("submitted_answer") : new JsonObject();
            String key = user.userId + "/" + req.param("id");
            synchronized (r.quizAnswers) {
                r.quizAnswers.put(key, answer);
                r.quizAttempts.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(answer);
            }
            return Reply.json(new JsonObject());
        });

        // The detail's "send email" of a quiz: the user's report, computed from his stored answer, is mailed (kept in
        // quizReports).
        server.route("GET", "/api/v2/quizzes/{id}/report", req -> {
            User user = store.lxpUser(req);
            JsonObject seedQuiz = r.seedQuiz(req.param("id"));
            if (seedQuiz == null) throw new HttpError(404, "No quiz " + req.param("id"));
            JsonObject quiz = seedQuiz.deepCopy();
            decorateQuiz(user, quiz);
            int correct = 0, total = 0;
            for (JsonElement q : quiz.getAsJsonArray("quizQuestions")) {
                total++;
                JsonObject question = q.getAsJsonObject();
                if (question.has("passed") && question.get("passed").getAsBoolean()) correct++;
            }
            String report = user.userId + "/" + req.param("id") + ": " + correct + " of " + total + ", "
                + (total == 0 ? 0 : correct * 100 / total) + "%";
            synchronized (r.quizReports) {
                r.quizReports.add(report);
            }
            return Reply.json(new JsonObject());
        });
    }

    /** The seed's quiz of this id, or null. */
    JsonObject seedQuiz(String quizId) {
        for (JsonObject c : cards.values()) {
            if (c.has("quiz") && quizId.equals(c.getAsJsonObject("quiz").get("id").getAsString())) return c.getAsJsonObject("quiz");
        }
        return null;
    }

    /** A card's quiz as this user reads it: his last answer per question, whether it was right, and the score. */
    static void decorateQuiz(User user, JsonObject quiz) {
        LxpQuizPollRoutes r = current;
        String key = user.userId + "/" + quiz.get("id").getAsString();
        JsonObject own;
        java.util.List<JsonObject> attempts;
        synchronized (r.quizAnswers) {
            own = r.quizAnswers.get(key);
            attempts = new java.util.ArrayList<>(r.quizAttempts.getOrDefault(key, java.util.List.of()));
        }
        quiz.addProperty("hasAttempted", own != null);
        quiz.addProperty("quizAttemptsCount", quiz.get("quizAttemptsCount").getAsInt() + attempts.size());
        if (own == null) return;
        int correct = 0, total = 0;
        for (JsonElement q : quiz.getAsJsonArray("quizQuestions")) {
            JsonObject question = q.getAsJsonObject();
            String qid = question.get("id").getAsString();
            JsonArray picked = picked(own, qid);
            boolean passed = right(question, picked);
            question.add("questionAttempts", picked);
            question.addProperty("passed", passed);
            total++;
            if (passed) correct++;
        }
        int score = total == 0 ? 0 : correct * 100 / total;
        quiz.addProperty("passed", score >= quiz.get("passingCriteria").getAsInt());
        // Every attempt counts: the passed ones, and the average of their scores (with the seed's attempts).
        int seedAttempts = quiz.get("quizAttemptsCount").getAsInt() - attempts.size();
        float sum = quiz.get("averageScore").getAsFloat() * seedAttempts;
        int passedAttempts = 0;
        for (JsonObject attempt : attempts) {
            int s = score(quiz, attempt);
            sum += s;
            if (s >= quiz.get("passingCriteria").getAsInt()) passedAttempts++;
        }
        quiz.addProperty("averageScore", (float) Math.floor(sum / (seedAttempts + attempts.size())));
        quiz.addProperty("quizPassedAttempts", quiz.get("quizPassedAttempts").getAsInt() + passedAttempts);
    }

    /** The score (percent right, rounded down) of one answer to the quiz: a question is right when exactly its correct options were picked. */
    private static int score(JsonObject quiz, JsonObject answer) {
        int correct = 0, total = 0;
        for (JsonElement q : quiz.getAsJsonArray("quizQuestions")) {
            JsonObject question = q.getAsJsonObject();
            total++;
            if (right(question, picked(answer, question.get("id").getAsString()))) correct++;
        }
        return total == 0 ? 0 : correct * 100 / total;
    }

    /** The options an answer picked for question qid (none when it has no list for it). */
    private static JsonArray picked(JsonObject answer, String qid) {
        return answer.has(qid) && answer.get(qid).isJsonArray() ? answer.getAsJsonArray(qid) : new JsonArray();
    }

    /** Whether the options picked are exactly the question's correct ones. */
    private static boolean right(JsonObject question, JsonArray picked) {
        java.util.Set<Long> right = new java.util.HashSet<>(), chosen = new java.util.HashSet<>();
        for (JsonElement o : question.getAsJsonArray("questionOptions")) {
            JsonObject option = o.getAsJsonObject();
            if (option.has("isCorrect") && option.get("isCorrect").getAsBoolean()) right.add(option.get("id").getAsLong());
        }
        for (JsonElement p : picked) chosen.add(p.getAsLong());
        return !chosen.isEmpty() && chosen.equals(right);
    }

    /** The answer a user sent to a poll (question id -> option ids), or null. */
    JsonObject answer(long userId, String pollId) {
        synchronized (pollAnswers) {
            return pollAnswers.get(userId + "/" + pollId);
        }
    }

    /** LxpDetailRoutes.detail: a poll card as this user reads it, with the stored answers counted in. */
    static void decorate(User user, JsonObject card) {
        LxpQuizPollRoutes r = current;
        if (r != null && card.has("quiz")) decorateQuiz(user, card.getAsJsonObject("quiz"));
        if (r == null || !card.has("poll")) return;
        JsonObject poll = card.getAsJsonObject("poll");
        String pollId = poll.get("id").getAsString();
        Map<String, JsonObject> answers;
        synchronized (r.pollAnswers) {
            answers = new LinkedHashMap<>();
            r.pollAnswers.forEach((k, v) -> { if (k.endsWith("/" + pollId)) answers.put(k, v); });
        }
        JsonObject own = answers.get(user.userId + "/" + pollId);
        poll.addProperty("hasAttempted", own != null);
        poll.addProperty("pollAttemptsCount", poll.get("pollAttemptsCount").getAsInt() + answers.size());
        for (JsonElement q : poll.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String qid = question.get("id").getAsString();
            int answered = 0;
            for (JsonObject a : answers.values()) if (a.has(qid)) answered++;
            question.addProperty("questionAttemptsCount", question.get("questionAttemptsCount").getAsInt() + answered);
            for (JsonElement o : question.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                int picked = 0;
                for (JsonObject a : answers.values()) {
                    if (a.has(qid) && a.getAsJsonArray(qid).contains(option.get("id"))) picked++;
                }
                option.addProperty("count", option.get("count").getAsInt() + picked);
            }
            JsonArray attempts = new JsonArray();
            if (own != null && own.has(qid)) {
                JsonObject attempt = new JsonObject();
                attempt.addProperty("id", user.userId);
                attempt.add("selected_options", own.getAsJsonArray(qid));
                attempts.add(attempt);
            }
            question.add("attempts", attempts);
        }
    }

    private static String read(String resource) {
        try (InputStream in = LxpQuizPollRoutes.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
