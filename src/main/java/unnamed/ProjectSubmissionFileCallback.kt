/*
 * When a callback is present, stores the picked file's name, MIME type and path in labelCache
 * under PROJECT_SUBMISSION_FILE. It then fires the callback with that action.
 */
package unnamed

class ProjectSubmissionFileCallback(private val callback: ((CourseAction) -> Unit)?, private val fileData: PickedFile) : Function0<Unit> {
    override operator fun invoke() {
        if (callback != null) {
            val action = CourseAction.PROJECT_SUBMISSION_FILE
            val projectSubmissionData =
                ProjectSubmissionData(projectFileData = SubmissionFileSource(ProjectFile(fileData.name, fileData.mimeType, fileData.dataPath)))
            // The data is stored first, so it is already cached when the callback runs.
            labelCache.put(action, projectSubmissionData)
            callback.invoke(action)
        }
    }
}
