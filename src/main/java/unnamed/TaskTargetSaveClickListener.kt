/*
 * Click handler for a task-target fragment. On click it reads the fragment's view model and builds
 * a GoalTaskTargetResponse.Data, typed "target" when isLoadingLiveData is true and "task"
 * otherwise. It puts that object in a Bundle under "TASK_TARGET_OBJECT", posts the Bundle to the
 * parent fragment manager as the "CREATE_UPDATE_TASK_TARGET_FRAGMENT" result, then navigates up.
 * Text values become numbers through parseAmount.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.text.NumberFormat

/** Collects current ViewModel state and navigates back with the resulting task/target payload. */
class TaskTargetSaveClickListener(
    val fragment: CreateUpdateTaskTargetFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val resultBundle = Bundle()

        fragment.apply {
            val vm = taskTargetViewModel()

            // A null visibility counts as hidden; for a hidden field the target gets null instead
            // of a parsed value.
            val showResource = resourceVisible() ?: false
            val showAssetType = assetTypeVisible() ?: false

            // The branch depends on isLoadingLiveData alone: true builds a target with a nested
            // Target, while false or null builds a task with no Target.
            val taskTypePayload: GoalTaskTargetResponse.Data =
                if (vm.isLoadingLiveData.value == true) {
                    // Required amounts fall back to 0.0 when their text is null or blank; for
                    // example, a blank unit text gives 0.0. The format uses id 1 and an empty
                    // title when no item is selected.
                    val target = GoalTaskTargetResponse.Data.Target(
                        parseAmount(vm.errorLiveData.value) ?: 0.0,
                        vm.progressPercent,
                        if (showResource) parseAmount(vm.hintLiveData.value) else null,
                        if (showAssetType) parseAmount(vm.valueLiveData.value) else null,
                        parseAmount(vm.unitLiveData.value?.takeIf { it.isNotBlank() }) ?: 0.0,
                        null,
                        vm.selectedTypeLiveData.value?.id?.toLongOrNull(),
                        vm.selectedTypeLiveData.value?.title,
                        vm.isValidLiveData.value ?: false,
                        GoalTaskTargetResponse.Data.Target.Format(
                            vm.selectedItemLiveData.value?.id?.toInt() ?: 1,
                            vm.selectedItemLiveData.value?.title ?: "",
                            0,
                        ),
                    )

                    // In the target payload, the start-date text is parsed with a 0.0 fallback and
                    // the progress slot is null.
                    GoalTaskTargetResponse.Data(
                        vm.titleLiveData.value,
                        vm.descriptionLiveData.value,
                        null,
                        vm.dueDateMillis,
                        null,
                        vm.subtitleLiveData.value,
                        "target",
                        parseAmount(vm.startDateLiveData.value) ?: 0.0,
                        null,
                        target,
                    )
                } else {
                    // In the task payload, the start-date amount may stay null, and progressValue
                    // fills the slot that the target payload leaves null.
                    GoalTaskTargetResponse.Data(
                        vm.titleLiveData.value,
                        vm.descriptionLiveData.value,
                        null,
                        vm.dueDateMillis,
                        null,
                        vm.subtitleLiveData.value,
                        "task",
                        parseAmount(vm.startDateLiveData.value?.takeIf { it.isNotBlank() }),
                        vm.progressValue,
                        null,
                    )
                }

            // The result is posted before navigating up, so the parent fragment manager already
            // holds it when this fragment leaves.
            resultBundle.putParcelable("TASK_TARGET_OBJECT", taskTypePayload)
            parentFragmentManager.setFragmentResult(
                "CREATE_UPDATE_TASK_TARGET_FRAGMENT",
                resultBundle,
            )

            NavigationUtils.findNavController(this@TaskTargetSaveClickListener.fragment).navigateUp()
        }
    }

    /**
     * Amount parsing: a plain number is parsed directly;
     * other input is parsed using the default [java.text.NumberFormat].
     * Returns `null` for null/blank input, `0.0` when parsing fails.
     */
    private fun parseAmount(text: String?): Double? {
        // Whitespace-only text counts as blank, so "  " gives null.
        if (text.isNullOrBlank()) return null
        return try {
            text.toDoubleOrNull() ?: NumberFormat.getInstance().parse(text)?.toDouble() ?: 0.0
        } catch (_: Exception) {
            0.0
        }
    }
}
