/*
 * Builds one of two results depending on kind. For 0 it treats target as the competency list
 * fragment and returns an adapter wired to a callback and a color pair. For any other kind it
 * treats target as stepper state, deactivates it and moves the selection back one step.
 */
package unnamed

import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.CompetencyListFragment

class CompetencyThemeFactory(
    private val target: Any,
    private val kind: Int
) : () -> Any {
    // kind 0 builds the competency adapter; any other kind resets the step state
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = target as CompetencyListFragment
                val callback = CompetencyCallback(fragment)

                val cached = ThemeColorCache.colors

                // Cached colors take priority. Otherwise the first and third values from
                // getThemeColors form the pair, and the second is dropped.
                val colors: Pair<Int, Int> = cached ?: getThemeColors(
                    fragment.checklistViewModel.text.theme.target,
                    fragment.requireContext()
                ).let { it.first to it.third }

                return CompetencyAdapter(callback, colors)
            }

            else -> {
                val state = target as StepperState
                state.isActive.value = false
                // Selects the step before the current one, so step 3 selects 2, and step 0 gives
                // -1.
                state.selectedStep.value = state.step - 1
                return Unit
            }
        }
    }
}
