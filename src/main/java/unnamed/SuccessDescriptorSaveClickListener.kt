/*
 * Click handler for a goal form's success-descriptor entry. After a network check, it either opens
 * the descriptor screen with editable and required flags, or shows a toast naming the item when no
 * descriptors exist.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class SuccessDescriptorSaveClickListener(
    val fragment: CreateUpdateGoalFragment,
    val title: String,
    val successAttribute: GoalPreferenceResponse.Data.Localizations.Attribute
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.checkNetworkOrToast()) {
            var canEditAfterApproval = true
            // Editing is allowed by default. Only a goal with status id 32 consults the
            // preference, which itself defaults to true when absent.
            if (fragment.goalDetails().data != null && fragment.goalDetails().data?.statusId == 32) {
                canEditAfterApproval = fragment.goalPreferences()?.allowSuccessDescriptorEditAfterApproval ?: true
            }
            val descriptors = fragment.goalViewModel().successDescriptors
            // Null descriptors and empty or null items all lead to the toast branch.
            if (descriptors != null && !descriptors.items.isNullOrEmpty()) {
                val navController = NavHostFragment.findNavController(fragment)
                val successDescriptors = fragment.goalViewModel().successDescriptors
                    ?: throw UninitializedPropertyAccessException("successDescriptors")
                val goalId = fragment.goalId()

                // A missing goal source type is passed as 0 to the read-only check.
                val isEditable = canEditAfterApproval &&
                    !successAttribute.isReadOnlyForSourceType(fragment.goalDetails().data?.sourceTypeId ?: 0)

                // Defaults to true when the preferences, localizations or success entry are
                // missing.
                val required = fragment.goalPreferences()?.localizations?.success?.required ?: true

                navController.navigateSafely(
                    CreateUpdateGoalToSuccessDescriptorAction(successDescriptors, title, goalId, isEditable, required)
                )
            } else {
                // The localized string serves as a format pattern, with the title substituted into
                // it.
                var message = fragment.getString(R.string.item_not_available)
                message = message.format(title)
                showToast(Toast.LENGTH_SHORT, fragment, message)
            }
        }
    }
}
