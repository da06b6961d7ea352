/*
 * Lazily computes one of three fragment-specific values, chosen by the index given at
 * construction. Index 0 gives a theme color pair for a competency details fragment. Index 1 gives
 * a color pair for a poll detail fragment. Any other index gives a UserViewModel for a goal
 * comment options fragment. The fragment is cast according to the index, so it must be non-null
 * and of the matching type, or invoke throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment
import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

public class DeferredValueProvider : () -> Any? {
    /**
     * Selects the branch in invoke: 0 and 1 are matched explicitly, and every other value falls to
     * the view model branch.
     */
    private val id: Int
    private val clazz: Fragment?

    public constructor(clazz: Fragment?, index: Int) { this.clazz = clazz; this.id = index }

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                return (clazz as CompetencyItemDetailsFragment).getThemeColorPair()
            }
            1 -> {
                var pair: Pair<Int, Int>?
                val fragment = clazz as LxpPollDetailFragment
                pair = ThemeColorCache.colors
                // The user's theme is consulted only when ThemeColorCache holds no pair, and then
                // the first and third theme colors form the pair.
                if (pair == null) {
                    val theme = fragment.user.theme.target
                    if (theme != null) {
                        val colors = getThemeColors(theme, fragment.requireContext())
                        if (colors != null) {
                            pair = Pair(colors.first, colors.third)
                        }
                    }
                }
                // When neither the cache nor the theme yields colors, the primary and primary-dark
                // color resources, resolved against the fragment's theme, are returned.
                return pair ?: Pair(
                    fragment.requireContext().resources.getColor(
                        R.color.color_primary,
                        fragment.requireContext().theme
                    ),
                    fragment.requireContext().resources.getColor(
                        R.color.color_primary_dark,
                        fragment.requireContext().theme
                    )
                )
            }
            else -> {
                return (clazz as MoreGoalCommentOptionsFragment).let { frag ->
                    val factory = frag.viewModelFactory
                    // The provider is built over the fragment's own view model store, factory and
                    // default creation extras.
                    val provider = ViewModelProviderFactory
                        .create(
                            frag.viewModelStore,
                            factory,
                            frag.defaultViewModelCreationExtras,
                            UserViewModel::class.java,
                            "modelClass"
                        )
                    val modelClass = UserViewModel::class
                    // Local and anonymous classes have no qualified name, so no key can be formed
                    // for them.
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key is the DefaultKey prefix followed by the class's qualified name.
                    provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                        modelClass
                    )
                }
            }
        }
    }
}
