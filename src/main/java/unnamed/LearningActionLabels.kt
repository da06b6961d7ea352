/*
 * Maps each course action to the string resource used as its button label, next to a shared map
 * keyed by action.
 */
package unnamed

import com.zalnovik.learning.R

@JvmField
val labelCache = HashMap<CourseAction, Any>()

/**
 * Actions without a mapping give 0, which is not a valid resource id, so callers must check for it
 * before looking up the string.
 */
fun getActionLabelResId(action: CourseAction): Int = when (action) {
    CourseAction.SEE_ATTACHMENT_OF_QUIZ -> R.string.see_attachement
    CourseAction.MARK_COMPLETE -> R.string.mark_complete
    CourseAction.MARK_INCOMPLETE -> R.string.lxp_detail_mark_incomplete
    CourseAction.LAUNCH -> R.string.launch
    CourseAction.START_QUIZ -> R.string.assessment_start_learning_assessment
    CourseAction.REVIEW_QUIZ -> R.string.assessment_review
    CourseAction.RETAKE_QUIZ -> R.string.res_retake
    CourseAction.EMAIL_REPORT_OF_QUIZ -> R.string.email_report
    // Starting a poll shares the quiz start label.
    CourseAction.START_POLL -> R.string.assessment_start_learning_assessment
    CourseAction.VIEW_RESPONSES -> R.string.res_view_responses
    CourseAction.REGISTER -> R.string.register
    CourseAction.DE_REGISTER -> R.string.res_unregister
    CourseAction.START_LEARNING -> R.string.res_start_journey
    CourseAction.RESUME_LEARNING -> R.string.res_resume_journey
    else -> 0
}
