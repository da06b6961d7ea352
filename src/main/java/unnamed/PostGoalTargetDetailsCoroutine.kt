/*
 * Posts the resource's status and data, cast to GoalTaskTargetResponse, to progressResult; data of
 * any other type throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

fun postGoalTargetDetailsCoroutine(
    goalViewModel: GoalProgressViewModel,
    resource: Resource<*>
) {
    goalViewModel.progressResult.postValue(
        Resource(
            resource.status,
            resource.data as GoalTaskTargetResponse?,
            "",
            null
        )
    )
}
