/*
 * Handles a click on a suggested-skill bottom-sheet item: it first emits on the repository's
 * expandSheetFlow in the given scope, and only after that coroutine completes does it act on the
 * item and record telemetry. Add, decline and view each go through the optional listener, so a
 * null listener or null suggestedSkills skips the action but still lets tracking run. Assigning
 * only ever sets its success or failure flag to true.
 */
package unnamed

import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuggestedSkillClickHandler(
    val scope: CoroutineScope,
    val repository: ScreenSyncRepository,
    val listener: SkillsDashboardViewModel?,
    val skill: SuggestedSkillGQL,
    val onSuccess: MutableState<Boolean>,
    val onFailure: MutableState<Boolean>,
) : (GenericBottomSheetListCompose) -> Unit {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        // The completion handler also runs if the launched job is cancelled or fails, since it
        // ignores the cause.
        scope
            .launch {
                repository.expandSheetFlow.emit(Unit)
            }.invokeOnCompletion {
                skill.apply {
                    when (clickedItem) {
                        GenericBottomSheetListCompose.ADD_SKILL ->
                            listener?.suggestedSkills?.launchAssignSkill(
                                onSuccess = { onSuccess.value = true },
                                onFailure = { onFailure.value = true },
                                assetID = assetID,
                                title = title,
                                subtitle = subtitle,
                                thumbnailURL = image,
                            )

                        GenericBottomSheetListCompose.DECLINE_SUGGESTION ->
                            listener
                                ?.suggestedSkills
                                ?.onDeclineSkill(skillGUID = guid)
                        GenericBottomSheetListCompose.VIEW_SKILL -> listener?.onViewSkill(guid)
                        else -> {}
                    }
                    NewLearningTelemetryTracker.trackSuggestedSkillAction(
                        when (clickedItem) {
                            GenericBottomSheetListCompose.ADD_SKILL -> AnalyticsValues.Skills.YES_ADD_SKILLS
                            GenericBottomSheetListCompose.DECLINE_SUGGESTION -> AnalyticsValues.Skills.NO_ADD_SKILLS
                            GenericBottomSheetListCompose.VIEW_SKILL -> AnalyticsValues.Skills.ASK_AI
                            else -> return@invokeOnCompletion
                        },
                    )
                }
            }
    }
}
