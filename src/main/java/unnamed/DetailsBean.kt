package unnamed

/**
 * What a course tells the player when it finishes (LMSFinish): its SCORM lesson status and score, read from the
 * state the course wrote (cmi.core.lesson_status, cmi.core.score.raw).
 */
data class DetailsBean(
    val loId: String,
    val lessonStatus: String?,
    val score: String?
)
