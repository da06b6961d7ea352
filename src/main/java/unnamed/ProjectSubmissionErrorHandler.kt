/*
 * On a failure, stores the submission URL in labelCache and reports the project-submission action
 * to the optional callback. It then clears the loading flag unless the validator reports valid.
 */
package unnamed

class ProjectSubmissionErrorHandler(
    private val callback: ((CourseAction) -> Unit)?,
    private val url: String,
    private val validator: ScreenSyncRepository,
    private val loadingState: MutableState3<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The callback receives the same action whether or not put returns a previous value.
        callback?.also { action ->
            CourseAction.PROJECT_SUBMISSION_URL.also { submissionAction ->
                ProjectSubmissionData(url, null).also { data ->
                    action(
                        labelCache.put(
                            submissionAction,
                            data
                        )?.let { submissionAction } ?: submissionAction)
                }
            }
        }

        if (!validator.isValid()) {
            loadingState.value = false
        }
    }
}
