/*
 * Supplies a value on demand, chosen by kind. Kind 0 maps the view model's source flow with
 * transformLatest, so each new emission cancels the previous block, and caches the result in the
 * view model's scope. Other kinds return the cached theme colors or derive them from the skill's
 * theme.
 */
package unnamed

import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.addskill.SearchSkillFragment
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope

class ThemeColorsSupplier3(
    val receiver: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as LatestFlowViewModel
                return FlowCaching.cache(
                    viewModel.source.transformLatest(LatestFlowViewModel.TransformBlock(null, viewModel)),
                    viewModel.viewModelScope
                )
            }
            else -> {
                val fragment = receiver as SearchSkillFragment
                // A computed pair is returned but not written back to ThemeColorCache, so each
                // call computes it again while the cache is null.
                return ThemeColorCache.colors ?: run {
                    val target = fragment.skillViewModel.value.skill.theme.target as Theme
                    // Only the first and third theme colors are kept, giving (primary, accent).
                    val (primaryColor, _, accentColor) = target.getThemeColors(fragment.requireContext())
                    Pair(primaryColor, accentColor)
                }
            }
        }
    }
}
