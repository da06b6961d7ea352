/*
 * On tap, attaches the model's preview data to PROJECT_PREVIEW_FILE_TAP and passes that action to
 * the tracker; a null tracker makes the tap do nothing.
 */
package unnamed

class ProjectPreviewTapTracker(private val tracker: ((CourseAction) -> Unit)?, private val model: PageState) : () -> Unit {
    override fun invoke() {
        tracker?.let {
            val action = CourseAction.PROJECT_PREVIEW_FILE_TAP
            action.property = TapEventProperty(model.previewData)
            it.invoke(action)
        }
    }
}
