/*
 * Supplies a value chosen by kind, casting source to what that case needs. Kind 0 gives a
 * CarousalsViewAllFragment's viewModelFactory, kind 1 returns source as a WebSocket.Factory, and
 * kind 2 gives a RateSkillFragment's theme color pair. Any other kind fetches a TrainingViewModel
 * scoped to the nav back stack entry of a UnifiedCurriculumDetailFragment's graph.
 */
package unnamed

import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.rate.RateSkillFragment
import okhttp3.WebSocket

class ViewModelSupplier2(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * A source that does not match the type its kind expects throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as CarousalsViewAllFragment).viewModelFactory
        1 -> source as WebSocket.Factory
        2 -> {
            val fragment = source as RateSkillFragment
            val cached = ThemeColorCache.colors
            // A cached color pair is returned as is; otherwise the first and third theme colors
            // are paired, and this code does not store them.
            if (cached != null) cached
            else {
                val theme = fragment.getViewModel().user.theme.target
                val context = fragment.requireContext()
                val themeColors = getThemeColors(theme, context)
                themeColors.first to themeColors.third
            }
        }
        else -> {
            val fragment = source as UnifiedCurriculumDetailFragment
            val owner = NavigationUtils.findNavController(fragment).getBackStackEntry(fragment.getGraphId())
            val viewModelFactory = fragment.viewModelFactory
            val store = owner.viewModelStore
            val extras = CreationExtrasBuilder.create(owner, "owner", store, "store")
            val provider = ViewModelProviderFactory.create(
                store, viewModelFactory, extras,
                TrainingViewModel::class.java, "modelClass",
            )
            val modelClass = createExtrasToMap.toKClass(
                TrainingViewModel::class.java,
                "modelClass",
                "modelClass",
            )
            val qualifiedName = whitePoints.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default key prefix plus the qualified class name, the same form
            // ViewModelProvider builds for an unkeyed get, so such lookups of this class on that
            // store return the same instance.
            provider.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName),
            ) as TrainingViewModel
        }
    }
}
