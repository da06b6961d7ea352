/*
 * Holds a project submission's optional URL, file source and signed ID, each defaulting to null.
 */
package unnamed

data class ProjectSubmissionData(
    val url: String? = null,
    val projectFileData: SubmissionFileSource? = null,
    val signedId: String? = null
)
