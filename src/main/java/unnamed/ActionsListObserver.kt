/*
 * Reacts to a new list of training actions by rebuilding the fragment's action buttons. It hides
 * the button row and both buttons, then asks findAction for a primary match and a secondary match.
 * Each match that is flagged reopens the row and, when it carries an action, binds and colors its
 * button. Finally it stores the list on the fragment, sets the view model's pending-refresh flag
 * from it and refreshes the toolbar menu.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.TrainingAction

/**
 * Shows the primary and secondary action buttons of [UnifiedCurriculumDetailFragment]
 * for the latest applicable training actions.
 */
class ActionsListObserver(
    val fragment: UnifiedCurriculumDetailFragment,
) : Function1<List<TrainingAction>?, Unit> {

    override fun invoke(actions: List<TrainingAction>?) {
        // A null list, or a view model without a training, leaves the buttons exactly as they
        // were.
        if (actions != null) {
            val training = fragment.detailsFragmentViewModel.training
            if (training != null) {
                val binding = fragment.binding

                // Everything is hidden first (8 is View.GONE), so buttons from a previous list
                // never stay visible when the new list lacks them.
                binding.btnLayout.visibility = 8
                binding.detailsTrainingPrimaryAction.visibility = 8
                binding.detailsTrainingSecondaryAction.visibility = 8

                val launchPair = UnifiedCurriculumDetailFragment.findAction(actions, true)
                val listener = fragment.tabChangeListener
                // A true flag shows the row (0 is View.VISIBLE) even when no action comes back,
                // and in that case the primary button stays hidden.
                if (launchPair.first as Boolean) {
                    binding.btnLayout.visibility = 0
                    val primaryAction = launchPair.second as TrainingAction?
                    if (primaryAction != null) {
                        binding.detailsTrainingPrimaryAction.visibility = 0
                        val primaryBtn = binding.detailsTrainingPrimaryAction
                        val vm = fragment.detailsFragmentViewModel
                        val eventMeta = vm.curriculumEventMeta
                        val context = fragment.requireContext()
                        primaryBtn.bindAction(training, primaryAction, eventMeta, AppConstants.ScreenName.CURRICULUM_DETAILS.value, context, listener)
                        // Both buttons use the first theme color, passed with true here and with
                        // false for the secondary button.
                        val color = (fragment.getThemeColors().first as Number).toInt()
                        applyButtonColors(binding.detailsTrainingPrimaryAction, color, true)
                    } else {
                        binding.detailsTrainingPrimaryAction.visibility = 8
                    }
                }

                val secondaryPair = UnifiedCurriculumDetailFragment.findAction(actions, false)
                if (secondaryPair.first as Boolean) {
                    binding.btnLayout.visibility = 0
                    val secondaryAction = secondaryPair.second as TrainingAction?
                    if (secondaryAction != null) {
                        binding.detailsTrainingSecondaryAction.visibility = 0
                        val secondaryBtn = binding.detailsTrainingSecondaryAction
                        val vm = fragment.detailsFragmentViewModel
                        val eventMeta = vm.curriculumEventMeta
                        val context = fragment.requireContext()
                        secondaryBtn.bindAction(training, secondaryAction, eventMeta, AppConstants.ScreenName.CURRICULUM_DETAILS.value, context, listener)
                        val color = (fragment.getThemeColors().first as Number).toInt()
                        applyButtonColors(binding.detailsTrainingSecondaryAction, color, false)
                    } else {
                        binding.detailsTrainingSecondaryAction.visibility = 8
                    }
                }

                fragment.latestApplicableActionsList = actions
                val vm = fragment.detailsFragmentViewModel
                // The list is stored before this check, so an empty list sets hasPendingRefresh to
                // false and any non-empty list sets it to true.
                vm.hasPendingRefresh = !fragment.latestApplicableActionsList.isEmpty()

                binding.toolbar.invalidateMenu()
            }
        }
    }
}
