package unnamed

class ProjectSubmissionFileCallback(private val callback: ((LxpAction) -> Unit)?, private val fileData: SessionConfig) : Function0<Unit> {
    override operator fun invoke() {
        if (callback != null) {
            val action = LxpAction.PROJECT_SUBMISSION_FILE
            val projectSubmissionData =
                ProjectSubmissionData(AttachmentData(fileData.file), 4)
            (ActionHandlerRegistry.labelCache).put(action, projectSubmissionData)
            callback.invoke(action)
        }
    }
}
