/*
 * Placement callback or action applier, depending on kind. In the action path, all three button
 * views are hidden first and re-shown only for slots that findAction reports as applicable, so
 * buttons from an earlier list do not stay visible. Button and menu updates need a non-null
 * training. The offline observer is reset for any non-null list.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.TrainingAction

/**
 * Lambda that performs different updates depending on `kind`:
 * - kind == 0: places `target` as a Placeable at (0, 0) in the given placement scope
 * - otherwise: treats target as CurriculumDetailsModernFragment and updates the UI/state with actions (List<TrainingAction>?)
 */
class CurriculumDetailsUpdater(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val scope = p1 as Placeable.PlacementScope
                Placeable.PlacementScope.place(scope, target as Placeable, 0, 0)
            }

            else -> {
                // A null list ends the call without touching the fragment.
                val actions = p1 as List<TrainingAction>?
                if (actions != null) {
                    val c = (target as CurriculumDetailsModernFragment)
                    val c1 = c.detailsFragmentViewModel
                    val r = c1.training
                    // Without a training, the buttons, stored list and menu keep their previous
                    // state.
                    if (r != null) {

                        // hide default UI pieces
                        val binding = c.binding
                        binding.btnLayout.visibility = View.GONE
                        binding.detailsTrainingPrimaryAction.visibility = View.GONE
                        binding.detailsTrainingSecondaryAction.visibility = View.GONE

                        val v = c.actionCallback

                        // primary action: first = whether the slot applies; second = action
                        val pairta = CurriculumDetailsModernFragment.findAction(actions, true)
                        // A slot that does not apply stays hidden. A slot that applies but has no
                        // action shows the container and keeps its button gone. A slot that
                        // applies with an action shows the button and binds it.
                        val boolA = pairta.first
                        val act1 = pairta.second
                        if (boolA) {
                            c.binding.btnLayout.visibility = View.VISIBLE
                            if (act1 != null) {
                                c.binding.detailsTrainingPrimaryAction.visibility = View.VISIBLE
                                c.binding.detailsTrainingPrimaryAction.bindAction(r, act1, c.detailsFragmentViewModel.eventMetaData, AmplitudeEventTracker.ScreenName.CURRICULUM_DETAILS.value, c.requireContext(), v)

                                val action = c.themeColors.first
                                val y = c.binding.detailsTrainingPrimaryAction
                                // cast to int where needed
                                val actionInt = (action as Number).toInt()
                                // The primary button passes true to applyButtonColors, and the
                                // secondary button passes false.
                                applyButtonColors(y, actionInt, true)
                            } else {
                                c.binding.detailsTrainingPrimaryAction.visibility = View.GONE
                            }
                        }

                        // secondary action
                        val pairtb = CurriculumDetailsModernFragment.findAction(actions, false)
                        val boolB = pairtb.first
                        val act2 = pairtb.second
                        if (boolB) {
                            c.binding.btnLayout.visibility = View.VISIBLE
                            if (act2 != null) {
                                c.binding.detailsTrainingSecondaryAction.visibility = View.VISIBLE
                                c.binding.detailsTrainingSecondaryAction.bindAction(r, act2, c.detailsFragmentViewModel.eventMetaData, AmplitudeEventTracker.ScreenName.CURRICULUM_DETAILS.value, c.requireContext(), v)

                                val action2 = c.themeColors.first
                                val z = c.binding.detailsTrainingSecondaryAction
                                val actionInt2 = (action2 as Number).toInt()
                                applyButtonColors(z, actionInt2, false)
                            } else {
                                c.binding.detailsTrainingSecondaryAction.visibility = View.GONE
                            }
                        }

                        // update state and invalidate menu
                        c.latestApplicableActionsList = actions
                        // The refresh flag follows whether the new list has any actions, so an
                        // empty list clears it.
                        c.detailsFragmentViewModel.hasPendingRefresh = c.latestApplicableActionsList.isNotEmpty()
                        // The menu is invalidated only after the stored action list has been
                        // updated.
                        c.binding.toolbar.invalidateMenu()
                    }

                    // remove old observers and attach a new one if offline info exists
                    val offlineFlowMaybe = c.detailsFragmentViewModel.offlineInfoFlow
                    // Removing observers first keeps repeated calls from stacking observers that
                    // each hold an older action list.
                    offlineFlowMaybe?.removeObservers(c.viewLifecycleOwner)

                    val oe = c.detailsFragmentViewModel.offlineInfoFlow
                    if (oe != null) {
                        // OfflineMenuUpdater captures this call's action list.
                        val adapter = OfflineMenuUpdater(c, actions)
                        oe.observe(c.viewLifecycleOwner, Observer(adapter))
                    }
                }
                return
            }
        }
    }
}
