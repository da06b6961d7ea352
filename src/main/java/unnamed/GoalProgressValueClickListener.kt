/*
 * Handles clicks for two unrelated views. target is cast to the type that the branch needs, so a
 * target and branch that do not match throw ClassCastException.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment

// Branch 0 opens the progress editor of a goal details screen; any other branch dismisses a dialog.
class GoalProgressValueClickListener(
    val target: Any?,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val detailsFragment = target as GoalDetailsFragment
                // Nothing happens when checkNetworkOrToast returns false.
                if (detailsFragment.checkNetworkOrToast()) {
                    val goalDetailsLocalization = detailsFragment.goalPreferenceData()?.localizations?.progress?.localization ?: detailsFragment.getString(R.string.res_progress)
                    val goalDetailsState = detailsFragment.goalDetailsViewModel.goalDetailsState.value
                    // Missing state counts as a progress of zero. The value is formatted to the
                    // fragment's decimal places and then parsed back, so progressValue equals the
                    // rounded text shown in the input.
                    val progress = NumberUtils.formatFloat(goalDetailsState?.progress ?: 0.0f, detailsFragment.decimalPlaces())
                    detailsFragment.progressValue = NumberUtils.parseFloatOrZero(progress)
                    // The result of the input goes to a CallbackLambda built from this fragment
                    // with branch 1.
                    detailsFragment.sysMessageUtil.showInput(detailsFragment.requireContext(), goalDetailsLocalization, progress, detailsFragment.decimalPlaces(), detailsFragment.colorUtils, detailsFragment.progressColor(), CallbackLambda(detailsFragment, 1))
                }
            }
            else -> (target as androidx.appcompat.app.AlertDialog).dismiss()
        }
    }
}
