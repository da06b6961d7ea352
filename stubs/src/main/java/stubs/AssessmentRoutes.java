/*
 * Stand-in for the product's servers: online assessments. The assessments (title, instructions, the
 * score that passes, attempts allowed, sections and their questions with the correct choices) come from
 * seed-assessment.json; a learner's registrations, attempts and answers are kept in memory per user
 * ("corp/username"). Starting an attempt goes on with the one in progress, or begins a new one while attempts are
 * left; answers are stored as the app sends them (an answer with no choice and no text is an unanswered question);
 * the submit grades the attempt from the stored answers: a question is right when its chosen answers are exactly its
 * correct choices (a text answer: a correct choice's text, in any case), the score is the share of questions right,
 * and the attempt passes at the assessment's passing score (the training that launched it is then completed on the
 * transcript, TranscriptRoutes.assessmentPassed). Questions go to the app without their correct choices
 * until the attempt is graded. Every call is signed with a full portal session.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.Store.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;
import stubs.StubServer.Req;

final class AssessmentRoutes {

    private static final String BASE = "/services/api/lms/assessment";

    private final Store store;
    private final TranscriptRoutes transcript;
    private final JsonObject assessments;
    /** Registrations by id; each holds its user key, assessment and transcript ids and its attempts' ids. */
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    /** Attempts by id: the attempt as the app sees it, plus its registration, user and answers (by question id). */
    private final Map<String, JsonObject> attempts = new LinkedHashMap<>();
    private int nextId = 1;

    private AssessmentRoutes(Store store, TranscriptRoutes transcript) {
        this.store = store;
        this.transcript = transcript;
        JsonObject seed = store.partSeed("assessment");
        this.assessments = seed.has("assessments") ? seed.getAsJsonObject("assessments") : new JsonObject();
    }

    static void register(StubServer server, Store store, TranscriptRoutes transcript) {
        new AssessmentRoutes(store, transcript).routes(server);
    }

    private void routes(StubServer server) {
        server.route("GET", BASE + "/registrations", req -> {
            String user = userKey(req);
            String assessmentId = req.query("assessmentId");
            String transcriptId = req.query("transcriptId");
            assessment(assessmentId);
            JsonArray found = new JsonArray();
            synchronized (this) {
                for (JsonObject r : registrations.values()) {
                    if (r.get("user").getAsString().equals(user) && r.get("assessmentId").getAsString().equals(assessmentId)
                            && r.get("transcriptId").getAsString().equals(transcriptId)) {
                        found.add(registrationView(r));
                    }
                }
            }
            return wrap(found);
        });

        server.route("POST", BASE + "/registrations", req -> {
            User u = store.fullSession(req).user;
            JsonObject payload = json(req);
            String assessmentId = string(payload, "assessmentId");
            String transcriptId = string(payload, "transcriptId");
            assessment(assessmentId);
            if (!payload.has("userId") || payload.get("userId").getAsLong() != u.userId) {
                throw new HttpError(403, "A registration is the signed-in user's own");
            }
            synchronized (this) {
                JsonObject r = new JsonObject();
                r.addProperty("id", "reg-" + nextId++);
                r.addProperty("user", u.corp.id + "/" + u.username);
                r.addProperty("userId", u.userId);
                r.addProperty("assessmentId", assessmentId);
                r.addProperty("transcriptId", transcriptId);
                r.addProperty("createdDate", Instant.now().toString());
                r.add("attemptIds", new JsonArray());
                r.addProperty("entryNumber", 0);
                registrations.put(r.get("id").getAsString(), r);
                return wrap(registrationView(r));
            }
        });

        server.route("GET", BASE + "/registrations/{registrationId}/navigation", req -> {
            synchronized (this) {
                JsonObject r = registration(req);
                JsonObject last = lastAttempt(r);
                if (last == null) throw new HttpError(404, "No attempt yet");
                JsonObject nav = new JsonObject();
                nav.addProperty("id", last.get("id").getAsString());
                nav.addProperty("pageIndex", last.get("pageIndex").getAsInt());
                nav.addProperty("entryNumber", r.get("entryNumber").getAsInt());
                nav.addProperty("status", last.get("status").getAsString());
                JsonArray sections = new JsonArray();
                int page = 0;
                int sectionNumber = 1;
                for (JsonElement s : assessment(r.get("assessmentId").getAsString()).getAsJsonArray("sections")) {
                    JsonObject section = s.getAsJsonObject();
                    JsonObject navSection = new JsonObject();
                    navSection.addProperty("id", section.get("id").getAsString());
                    navSection.addProperty("title", section.get("title").getAsString());
                    navSection.addProperty("pageIndex", page);
                    navSection.addProperty("sectionNumber", sectionNumber++);
                    JsonArray questions = new JsonArray();
                    int questionNumber = 1;
                    for (JsonElement q : section.getAsJsonArray("questionIds")) {
                        String qid = q.getAsString();
                        JsonObject navQuestion = new JsonObject();
                        navQuestion.addProperty("id", qid);
                        navQuestion.addProperty("title", question(qid).get("title").getAsString());
                        navQuestion.addProperty("isAnswered", answered(last, qid));
                        navQuestion.addProperty("isCorrect", false);
                        navQuestion.addProperty("pageIndex", page++);
                        navQuestion.addProperty("questionNumber", questionNumber++);
                        questions.add(navQuestion);
                    }
                    navSection.add("questions", questions);
                    sections.add(navSection);
                }
                nav.add("sections", sections);
                return wrap(nav);
            }
        });

        // Start: the attempt in progress, or a new one while attempts are left.
        server.route("POST", BASE + "/registrations/{registrationId}/attempts", req -> {
            synchronized (this) {
                JsonObject r = registration(req);
                r.addProperty("entryNumber", r.get("entryNumber").getAsInt() + 1);
                JsonObject last = lastAttempt(r);
                if (last != null && "InProgress".equals(last.get("status").getAsString())) return wrap(attemptView(last, false));
                JsonObject assessment = assessment(r.get("assessmentId").getAsString());
                if (assessment.has("maxAttempts") && submitted(r) >= assessment.get("maxAttempts").getAsInt()) {
                    throw new HttpError(409, "No attempts left");
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", "att-" + nextId++);
                a.addProperty("registrationId", r.get("id").getAsString());
                a.addProperty("pageIndex", 0);
                a.addProperty("status", "InProgress");
                a.add("answers", new JsonObject());
                attempts.put(a.get("id").getAsString(), a);
                r.getAsJsonArray("attemptIds").add(a.get("id").getAsString());
                return wrap(attemptView(a, false));
            }
        });

        server.route("GET", BASE + "/registrations/{registrationId}/attempts/{attemptId}", req -> {
            synchronized (this) {
                JsonObject a = attempt(req);
                return wrap(attemptView(a, !"InProgress".equals(a.get("status").getAsString())));
            }
        });

        server.route("PUT", BASE + "/registrations/{registrationId}/attempts/{attemptId}", req -> {
            JsonObject page = json(req);
            synchronized (this) {
                JsonObject a = openAttempt(req);
                if (!page.has("pageIndex")) throw new HttpError(400, "No pageIndex");
                a.addProperty("pageIndex", page.get("pageIndex").getAsInt());
                return wrap(attemptView(a, false));
            }
        });

        server.route("GET", BASE + "/registrations/{registrationId}/attempts/{attemptId}/responses", req -> {
            synchronized (this) {
                JsonObject answers = attempt(req).getAsJsonObject("answers");
                JsonArray found = new JsonArray();
                String ids = req.query("questionIds");
                for (String qid : ids == null ? new String[0] : ids.split(",")) {
                    if (answers.has(qid)) found.add(answers.get(qid).deepCopy());
                }
                return wrap(found);
            }
        });

        server.route("PUT", BASE + "/registrations/{registrationId}/attempts/{attemptId}/responses", req -> {
            JsonObject answer = json(req);
            synchronized (this) {
                JsonObject a = openAttempt(req);
                String qid = string(answer, "questionId");
                if (!questionIds(registration(req)).contains(qid)) throw new HttpError(400, "Not a question of this attempt: " + qid);
                JsonObject stored = new JsonObject();
                stored.addProperty("id", "resp-" + a.get("id").getAsString() + "-" + qid);
                stored.addProperty("sectionId", answer.has("sectionId") ? answer.get("sectionId").getAsString() : "");
                stored.addProperty("questionId", qid);
                if (answer.has("isFlagged") && !answer.get("isFlagged").isJsonNull()) stored.add("isFlagged", answer.get("isFlagged"));
                stored.add("answerChoiceIds", answer.has("answerChoiceIds") && answer.get("answerChoiceIds").isJsonArray()
                        ? answer.get("answerChoiceIds").deepCopy() : new JsonArray());
                if (answer.has("answerText") && !answer.get("answerText").isJsonNull()) stored.add("answerText", answer.get("answerText"));
                a.getAsJsonObject("answers").add(qid, stored);
                return wrap(stored.deepCopy());
            }
        });

        // The submit grades the attempt from its stored answers.
        server.route("POST", BASE + "/registrations/{registrationId}/attempts/{attemptId}/submit", req -> {
            synchronized (this) {
                JsonObject r = registration(req);
                JsonObject a = openAttempt(req);
                JsonObject assessment = assessment(r.get("assessmentId").getAsString());
                List<String> ids = questionIds(r);
                int right = 0;
                for (String qid : ids) if (correct(a, qid)) right++;
                int score = ids.isEmpty() ? 0 : Math.round(100f * right / ids.size());
                int passing = assessment.has("passingScore") ? assessment.get("passingScore").getAsInt() : 0;
                a.addProperty("score", score);
                a.addProperty("status", score >= passing ? "Passed" : "Failed");
                if (score >= passing) transcript.assessmentPassed(req, r.get("transcriptId").getAsString());
                return wrap(attemptView(a, true));
            }
        });

        server.route("GET", BASE + "/questions", req -> {
            store.fullSession(req);
            JsonArray found = new JsonArray();
            String ids = req.query("ids");
            for (String qid : ids == null ? new String[0] : ids.split(",")) {
                if (!qid.isEmpty()) found.add(questionView(qid, false));
            }
            return wrap(found);
        });

        server.route("GET", BASE + "/{assessmentId}/sections", req -> {
            store.fullSession(req);
            JsonArray sections = new JsonArray();
            for (JsonElement s : assessment(req.param("assessmentId")).getAsJsonArray("sections")) sections.add(sectionView(s.getAsJsonObject()));
            return wrap(sections);
        });

        server.route("GET", BASE + "/{assessmentId}/sections/{sectionId}", req -> {
            store.fullSession(req);
            for (JsonElement s : assessment(req.param("assessmentId")).getAsJsonArray("sections")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(req.param("sectionId"))) return wrap(sectionView(s.getAsJsonObject()));
            }
            throw new HttpError(404, "No section " + req.param("sectionId"));
        });

        server.route("GET", BASE + "/{assessmentId}", req -> {
            store.fullSession(req);
            JsonObject a = assessment(req.param("assessmentId"));
            JsonObject view = new JsonObject();
            for (String key : new String[] {"id", "title", "instructions", "showOneQuestionPerPage", "passingScore"}) {
                if (a.has(key)) view.add(key, a.get(key));
            }
            return wrap(view);
        });
    }

    private String userKey(Req req) {
        User u = store.fullSession(req).user;
        return u.corp.id + "/" + u.username;
    }

    private static JsonObject json(Req req) {
        try {
            return req.json();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Not a JSON object");
        }
    }

    private static String string(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) throw new HttpError(400, "No " + key);
        return o.get(key).getAsString();
    }

    /** The assessments' envelope: status, timestamp, data. */
    private static Reply wrap(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "Success");
        body.addProperty("timestamp", Instant.now().toString());
        body.add("data", data);
        return Reply.json(body);
    }

    private JsonObject assessment(String id) {
        if (id == null || !assessments.has(id)) throw new HttpError(404, "No assessment " + id);
        return assessments.getAsJsonObject(id);
    }

    private JsonObject question(String qid) {
        for (Map.Entry<String, JsonElement> e : assessments.entrySet()) {
            JsonObject questions = e.getValue().getAsJsonObject().getAsJsonObject("questions");
            if (questions != null && questions.has(qid)) return questions.getAsJsonObject(qid);
        }
        throw new HttpError(404, "No question " + qid);
    }

    /** The signed-in user's registration named by the path; 404 for another user's. */
    private JsonObject registration(Req req) {
        JsonObject r = registrations.get(req.param("registrationId"));
        if (r == null || !r.get("user").getAsString().equals(userKey(req))) throw new HttpError(404, "No registration " + req.param("registrationId"));
        return r;
    }

    private JsonObject attempt(Req req) {
        JsonObject r = registration(req);
        JsonObject a = attempts.get(req.param("attemptId"));
        if (a == null || !a.get("registrationId").getAsString().equals(r.get("id").getAsString())) throw new HttpError(404, "No attempt " + req.param("attemptId"));
        return a;
    }

    /** The attempt named by the path, while it is in progress (a submitted attempt takes no more answers). */
    private JsonObject openAttempt(Req req) {
        JsonObject a = attempt(req);
        if (!"InProgress".equals(a.get("status").getAsString())) throw new HttpError(409, "The attempt is submitted");
        return a;
    }

    private JsonObject lastAttempt(JsonObject r) {
        JsonArray ids = r.getAsJsonArray("attemptIds");
        return ids.size() == 0 ? null : attempts.get(ids.get(ids.size() - 1).getAsString());
    }

    private int submitted(JsonObject r) {
        int n = 0;
        for (JsonElement id : r.getAsJsonArray("attemptIds")) if (!"InProgress".equals(attempts.get(id.getAsString()).get("status").getAsString())) n++;
        return n;
    }

    private List<String> questionIds(JsonObject r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement s : assessment(r.get("assessmentId").getAsString()).getAsJsonArray("sections")) {
            for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questionIds")) ids.add(q.getAsString());
        }
        return ids;
    }

    /** Whether the attempt holds an answer to the question: a choice, or text that is not blank. */
    private static boolean answered(JsonObject attempt, String qid) {
        JsonObject answers = attempt.getAsJsonObject("answers");
        if (!answers.has(qid)) return false;
        JsonObject answer = answers.getAsJsonObject(qid);
        boolean choices = answer.has("answerChoiceIds") && answer.getAsJsonArray("answerChoiceIds").size() > 0;
        boolean text = answer.has("answerText") && !answer.get("answerText").getAsString().isBlank();
        return choices || text;
    }

    private boolean correct(JsonObject attempt, String qid) {
        if (!answered(attempt, qid)) return false;
        JsonObject answer = attempt.getAsJsonObject("answers").getAsJsonObject(qid);
        Set<String> right = new HashSet<>();
        Set<String> rightTexts = new HashSet<>();
        for (JsonElement c : question(qid).getAsJsonArray("choices")) {
            JsonObject choice = c.getAsJsonObject();
            if (choice.has("isCorrect") && choice.get("isCorrect").getAsBoolean()) {
                right.add(choice.get("id").getAsString());
                rightTexts.add(choice.get("title").getAsString().trim().toLowerCase());
            }
        }
        if ("TextOnly".equals(question(qid).get("questionType").getAsString())) {
            return answer.has("answerText") && rightTexts.contains(answer.get("answerText").getAsString().trim().toLowerCase());
        }
        Set<String> chosen = new HashSet<>();
        for (JsonElement id : answer.getAsJsonArray("answerChoiceIds")) chosen.add(id.getAsString());
        return chosen.equals(right);
    }

    /** A registration as the app reads it: its counts from its attempts and the assessment. */
    private JsonObject registrationView(JsonObject r) {
        JsonObject assessment = assessment(r.get("assessmentId").getAsString());
        JsonObject last = lastAttempt(r);
        List<String> ids = questionIds(r);
        int unanswered = 0;
        for (String qid : ids) if (last == null || !answered(last, qid)) unanswered++;
        JsonObject v = new JsonObject();
        v.addProperty("id", r.get("id").getAsString());
        if (assessment.has("maxEntries")) v.add("maxEntries", assessment.get("maxEntries"));
        if (assessment.has("maxAttempts")) v.add("maxAttempts", assessment.get("maxAttempts"));
        v.addProperty("attemptNumber", submitted(r));
        v.addProperty("entryNumber", r.get("entryNumber").getAsInt());
        v.addProperty("numberOfQuestions", ids.size());
        v.addProperty("unansweredQuestions", unanswered);
        v.addProperty("lastAttemptStatus", last == null ? "NotStarted" : last.get("status").getAsString());
        if (last != null) v.addProperty("lastAttemptId", last.get("id").getAsString());
        v.addProperty("assessmentId", r.get("assessmentId").getAsString());
        v.addProperty("userId", r.get("userId").getAsLong());
        v.addProperty("transcriptId", r.get("transcriptId").getAsString());
        v.addProperty("createdBy", r.get("userId").getAsLong());
        v.addProperty("createdDate", r.get("createdDate").getAsString());
        v.addProperty("modifiedBy", r.get("userId").getAsLong());
        v.addProperty("modifiedDate", r.get("createdDate").getAsString());
        return v;
    }

    /** An attempt as the app reads it: its sections with their questions (with the correct choices once graded). */
    private JsonObject attemptView(JsonObject a, boolean graded) {
        JsonObject r = registrations.get(a.get("registrationId").getAsString());
        JsonObject v = new JsonObject();
        v.addProperty("id", a.get("id").getAsString());
        v.addProperty("pageIndex", a.get("pageIndex").getAsInt());
        v.addProperty("status", a.get("status").getAsString());
        if (a.has("score")) v.addProperty("score", a.get("score").getAsInt());
        JsonArray sections = new JsonArray();
        for (JsonElement s : assessment(r.get("assessmentId").getAsString()).getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", section.get("id").getAsString());
            out.addProperty("title", section.get("title").getAsString());
            JsonArray questions = new JsonArray();
            for (JsonElement q : section.getAsJsonArray("questionIds")) questions.add(questionView(q.getAsString(), graded));
            out.add("questions", questions);
            sections.add(out);
        }
        v.add("sections", sections);
        return v;
    }

    private JsonObject questionView(String qid, boolean withAnswers) {
        JsonObject q = question(qid);
        JsonObject v = new JsonObject();
        v.addProperty("id", qid);
        v.addProperty("title", q.get("title").getAsString());
        v.addProperty("questionType", q.get("questionType").getAsString());
        JsonArray choices = new JsonArray();
        for (JsonElement c : q.getAsJsonArray("choices")) {
            JsonObject choice = c.getAsJsonObject().deepCopy();
            if (!withAnswers) choice.remove("isCorrect");
            choices.add(choice);
        }
        v.add("choices", choices);
        return v;
    }

    private static JsonObject sectionView(JsonObject section) {
        JsonObject v = new JsonObject();
        v.addProperty("order", section.get("order").getAsInt());
        v.addProperty("id", section.get("id").getAsString());
        v.addProperty("title", section.get("title").getAsString());
        v.addProperty("isDeleted", false);
        if (section.has("description")) v.add("description", section.get("description"));
        v.add("questionIds", section.getAsJsonArray("questionIds").deepCopy());
        return v;
    }
}
