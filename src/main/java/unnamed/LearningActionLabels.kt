package unnamed

import com.zalnovik.learning.R

@JvmField
val labelCache = ActionHandlerMap<LxpAction, Any>()

/**
 * Callers get 0 for any unlisted action, which is not a usable resource id.
 */
fun getActionLabelResId(action: LxpAction): Int = when (action) {
    LxpAction.SEE_ATTACHMENT_OF_QUIZ -> R.string.see_attachement
    LxpAction.MARK_COMPLETE -> R.string.mark_complete
    LxpAction.LAUNCH -> R.string.launch
    LxpAction.START_QUIZ -> R.string.assessment_start_learning_assessment
    LxpAction.REVIEW_QUIZ -> R.string.assessment_review
    LxpAction.RETAKE_QUIZ -> R.string.res_retake
    LxpAction.EMAIL_REPORT_OF_QUIZ -> R.string.email_report
    // A poll shares the quiz start label.
    LxpAction.START_POLL -> R.string.assessment_start_learning_assessment
    LxpAction.VIEW_RESPONSES -> R.string.res_view_responses
    LxpAction.REGISTER -> R.string.register
    LxpAction.DE_REGISTER -> R.string.res_unregister
    LxpAction.START_LEARNING -> R.string.res_start_journey
    LxpAction.RESUME_LEARNING -> R.string.res_resume_journey
    else -> 0
}
