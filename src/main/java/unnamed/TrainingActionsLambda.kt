/*
 * Two unrelated callbacks, chosen by kind. Kind 0 passes the cause and the given exception
 * constructor to a coroutine helper and returns its result. Other kinds take an optional list of
 * training actions and rebuild the session screen's buttons. Everything is hidden first. Then the
 * primary and secondary slots found in the list are shown, set up and colored, and the toolbar
 * menu is refreshed.
 */
package unnamed

import com.zalnovik.learning.ilt.SessionDetailsFragment
import com.zalnovik.learning.models.TrainingAction
import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.ExceptionsConstructorKt

/* Lambda group: kind 0 builds an exception through the given constructor, any other kind shows the session's training actions. */
class TrainingActionsLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return ExceptionsConstructorKt.a(target as Constructor<*>, p1 as Throwable)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<TrainingAction>?
                if (list != null) {
                    val sessionDetailsFragment = target as SessionDetailsFragment
                    val training = sessionDetailsFragment.viewModel.training
                    if (training != null) {
                        // 8 is View.GONE. Hiding the container and both buttons first keeps a
                        // button from an earlier call from staying visible when the new list lacks
                        // its action.
                        sessionDetailsFragment.binding.btnLayout.setVisibility(8)
                        sessionDetailsFragment.binding.detailsTrainingPrimaryAction.setVisibility(8)
                        sessionDetailsFragment.binding.detailsTrainingSecondaryAction.setVisibility(8)
                        // The pair's first part decides whether the slot shows. Its second part is
                        // the action to set up, which may be null.
                        val primaryAction = SessionDetailsFragment.findAction(list, true)
                        val showPrimary = primaryAction.component1()
                        val sessionDetailsNavigationManager = sessionDetailsFragment.backListener
                        if (showPrimary) {
                            // 0 is View.VISIBLE. The container opens as soon as either slot should
                            // show, even if that slot's action then turns out null.
                            sessionDetailsFragment.binding.btnLayout.setVisibility(0)
                            val action = primaryAction.component2()
                            if (action != null) {
                                sessionDetailsFragment.binding.detailsTrainingPrimaryAction.setVisibility(0)
                                sessionDetailsFragment.binding.detailsTrainingPrimaryAction.setupAction(training, action, sessionDetailsFragment.viewModel.curriculumEventMetaData, sessionDetailsFragment.detailsTitle, sessionDetailsFragment.requireContext(), sessionDetailsNavigationManager)
                                val color = sessionDetailsFragment.themeColorPair.first
                                applyButtonColors(sessionDetailsFragment.binding.detailsTrainingPrimaryAction, color, true)
                            } else {
                                // With no action, this button stays gone while the container stays
                                // visible.
                                sessionDetailsFragment.binding.detailsTrainingPrimaryAction.setVisibility(8)
                            }
                        }
                        val secondaryAction = SessionDetailsFragment.findAction(list, false)
                        // Same steps as the primary slot, except that applyButtonColors gets false
                        // as its last argument.
                        if (secondaryAction.component1()) {
                            sessionDetailsFragment.binding.btnLayout.setVisibility(0)
                            val action = secondaryAction.component2()
                            if (action != null) {
                                sessionDetailsFragment.binding.detailsTrainingSecondaryAction.setVisibility(0)
                                sessionDetailsFragment.binding.detailsTrainingSecondaryAction.setupAction(training, action, sessionDetailsFragment.viewModel.curriculumEventMetaData, sessionDetailsFragment.detailsTitle, sessionDetailsFragment.requireContext(), sessionDetailsNavigationManager)
                                val color = sessionDetailsFragment.themeColorPair.first
                                applyButtonColors(sessionDetailsFragment.binding.detailsTrainingSecondaryAction, color, false)
                            } else {
                                sessionDetailsFragment.binding.detailsTrainingSecondaryAction.setVisibility(8)
                            }
                        }
                        // Runs whenever a training exists, even if neither slot is shown.
                        sessionDetailsFragment.binding.toolbar.invalidateMenu()
                    }
                }
                return Unit
            }
        }
    }
}
