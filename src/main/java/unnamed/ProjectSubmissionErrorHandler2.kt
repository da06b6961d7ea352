/*
 * Error callback that passes the optional handler the PROJECT_SUBMISSION_URL action carrying url,
 * then clears the loading flag unless the session is still active.
 */
package unnamed

class ProjectSubmissionErrorHandler2(private val onSuccess: ((CourseAction) -> Unit)?, private val url: String?, private val session: ScreenSyncRepository, private val loadingState: MutableState3) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onSuccess?.let { handler ->
            CourseAction.PROJECT_SUBMISSION_URL.also {
                // Written onto the shared enum constant, so every holder of that constant sees
                // this data.
                it.labelCache = ProjectSubmissionData(url, null)
                handler(it)
            }
        }
        if (session.isActive().not()) loadingState.value = false
    }
}
