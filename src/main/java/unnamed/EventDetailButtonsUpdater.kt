/*
 * Refreshes the event detail screen's action buttons each time a new list arrives. It first hides
 * the container and both buttons. It then asks findPrimaryAction for a primary (true) and a
 * secondary (false) match. Each found flag reveals the container. Each non-null action is bound to
 * the view model's training, metadata and the fragment's refresh handler, then tinted with the
 * first theme color. Last, the toolbar menu is invalidated so it reflects the new state.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.TrainingAction

class EventDetailButtonsUpdater(private val fragment: UnifiedEventDetailFragment) :
    Function1<List<TrainingAction>?, Unit> {

    override operator fun invoke(buttons: List<TrainingAction>?) {
        // A null list, or a missing training on the next line, returns early and leaves whatever
        // buttons were showing before.
        buttons ?: return
        val training = fragment.getViewModel().training ?: return

        // Resetting all three to GONE first means a button left out of a newer list does not stay
        // visible from an earlier call.
        fragment.binding.btnLayout.visibility = View.GONE
        fragment.binding.detailsTrainingPrimaryAction.visibility = View.GONE
        fragment.binding.detailsTrainingSecondaryAction.visibility = View.GONE

        val primaryAction = UnifiedEventDetailFragment.findPrimaryAction(buttons, true)
        val action = fragment.onRefreshHandler
        // The container is shown whenever the flag is set, even if no action entity comes back;
        // the button itself then stays hidden.
        if (primaryAction.first) {
            fragment.binding.btnLayout.visibility = View.VISIBLE
            val primaryActionEntity = primaryAction.second
            if (primaryActionEntity != null) {
                fragment.binding.detailsTrainingPrimaryAction.visibility = View.VISIBLE
                fragment.binding.detailsTrainingPrimaryAction.bind(
                    training,
                    primaryActionEntity,
                    metaData = fragment.getViewModel().curriculumEventMetaData,
                    screenName = AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value,
                    context = fragment.requireContext(),
                    onRefreshHandler = action,
                )
                applyButtonColors(
                    fragment.binding.detailsTrainingPrimaryAction,
                    fragment.getThemeColors().first,
                    true)
            } else
                fragment.binding.detailsTrainingPrimaryAction.visibility = View.GONE
        }

        val secondaryAction = UnifiedEventDetailFragment.findPrimaryAction(buttons, false)
        if (secondaryAction.first) {
            fragment.binding.btnLayout.visibility = View.VISIBLE
            val secondaryActionEntity = secondaryAction.second
            if (secondaryActionEntity != null) {
                fragment.binding.detailsTrainingSecondaryAction.visibility = View.VISIBLE
                fragment.binding.detailsTrainingSecondaryAction.bind(
                    training,
                    secondaryActionEntity,
                    metaData = fragment.getViewModel().curriculumEventMetaData,
                    screenName = AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value,
                    context = fragment.requireContext(),
                    onRefreshHandler = action
                )
                // The trailing boolean mirrors the true/false used in the lookup, so the secondary
                // button gets the secondary styling.
                applyButtonColors(
                    fragment.binding.detailsTrainingSecondaryAction,
                    fragment.getThemeColors().first,
                    false)
            } else
                fragment.binding.detailsTrainingSecondaryAction.visibility = View.GONE
        }
        fragment.binding.toolbar.invalidateMenu()
    }
}
