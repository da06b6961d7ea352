package stubs

/** What the app sent to the stand-in's LxpQuizPollRoutes (package stubs: its store is package-private). */
object QuizPollStandInAccess {
    /** The answers users sent to a poll, each as "questionId=optionId,..." per question. */
    fun pollAnswers(pollId: String): List<String> =
        synchronized(LxpQuizPollRoutes.current.pollAnswers) {
            LxpQuizPollRoutes.current.pollAnswers.filterKeys { it.endsWith("/$pollId") }.values.map { answer ->
                answer.entrySet().joinToString(";") { (q, options) -> q + "=" + options.asJsonArray.joinToString(",") { it.asString } }
            }
        }

    /** The answers users sent to a quiz, each as "questionId=optionId,..." per question. */
    fun quizAnswers(quizId: String): List<String> =
        synchronized(LxpQuizPollRoutes.current.quizAnswers) {
            LxpQuizPollRoutes.current.quizAnswers.filterKeys { it.endsWith("/$quizId") }.values.map { answer ->
                answer.entrySet().joinToString(";") { (q, options) -> q + "=" + options.asJsonArray.joinToString(",") { it.asString } }
            }
        }

    /** The quiz reports the stand-in mailed, each "userId/quizId: correct of total, score%". */
    fun quizReports(): List<String> = synchronized(LxpQuizPollRoutes.current.quizReports) { LxpQuizPollRoutes.current.quizReports.toList() }
}
