/*
 * Produces one of three values on demand, chosen by type: a theme color for the check-ins
 * dashboard, the shared create-check-in view model for the step-one fragment, or the observation
 * attachments box from the repository's box store. The target must be the class that its type
 * expects, otherwise the cast throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class CheckInsValueProvider(val target: Any, val type: Int) : () -> Any? {

	override fun invoke(): Any? {
		// Any type other than 0 and 1 takes the attachments branch.
		return when (type) {
			// Uses the first theme color and falls back to color_primary both when the user has no
			// theme and when getThemeColors returns null.
			0 -> {
				val fragment = target as CheckInsDashboardFragment
				(fragment.viewModel.user.theme.target)?.let {
					getThemeColors(it, fragment.requireContext())?.first
					?: fragment.requireContext().getColor(R.color.color_primary)
				} ?: fragment.requireContext().getColor(R.color.color_primary)
			}
			1 -> {
				// Needs the fragment to sit two levels below a parent fragment, or
				// requireParentFragment throws IllegalStateException.
				val fragment = target as CreateCheckInsStep1Fragment
				// The view model is shared through the grandparent fragment's store
				ViewModelProvider(
					fragment.requireParentFragment().requireParentFragment().viewModelStore,
					fragment.viewModelFactory
				)[CreateCheckInViewModel::class.java]
			}
			else -> {
				(target as ObservationRepositoryImpl).boxStore.boxFor(ObservationAttachments::class.java)
			}
		}
	}
}
