/*
 * Holds one submission's file name, optional grade and remarks, and display flags.
 */
package unnamed

data class SubmissionDataUIModel(
    val fileName: String,
    val grade: String?,
    val remarks: String?,
    val isEditable: Boolean,
    val isUrl: Boolean,
)
