/*
 * Computes one of several deferred values chosen by kind, casting target to the type that kind
 * expects; a mismatched target throws ClassCastException. Kinds 0 to 4 read the first goal
 * preference, build a feed REST client, check an alignment flag, set a state to false, or obtain a
 * TrainingViewModel from a navigation back-stack entry. Any other kind computes a horizontal
 * offset from a scroll state.
 */
package unnamed

import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.services.lxp.FeedService
import kotlin.math.sin

class DeferredValueSupplier2(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // An empty preference list throws on get(0), while a null response or null list
                // yields null.
                val target = target as DeleteTaskTargetBottomSheetDialogFragment
                (target.viewModelLazy.value as MainActivityViewModel).goalPreferenceResponse
                    ?.list?.get(0)
            }
            1 -> {
                FeedService.createRestClient(target as ApiClientProvider)
            }
            2 -> {
                (target as GoalDetailsFragment).goalPreferenceData()?.localizations?.alignment?.included == true
            }
            3 -> {
                (target as MutableState3).value = false
                // The write itself has no value, so Unit is returned explicitly.
                Unit
            }
            4 -> {
                val target = target as UnifiedEventDetailFragment
                // The back-stack entry for the fragment's graph id supplies the view model store,
                // used together with the fragment's own factory.
                val handle = NavigationUtils.findNavController(target).getBackStackEntry(target.navGraphId())
                val viewModelFactory = target.viewModelFactory
                val viewModelStore = handle.viewModelStore
                val extras = CreationExtrasBuilder.defaultExtras(handle, "owner", viewModelStore, "store")
                val provider =
                    ViewModelProviderFactory.create(
                        viewModelStore,
                        viewModelFactory,
                        extras,
                        TrainingViewModel::class.java,
                        "modelClass",
                    )
                val modelClass = ClassMappingKt.toKotlinClass(TrainingViewModel::class.java, "modelClass", "modelClass")
                val qualifiedName =
                    WhitePoints.qualifiedName(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The lookup key is the default key prefix plus the qualified class name; a class
                // without a qualified name is rejected before this call.
                provider.getViewModel(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                ) as TrainingViewModel
            }
            else -> {
                val target = target as ScrollState2
                val width = PackedSize.getWidth(target.size())
                var result = 0.0f
                if (width != 0.0f) {
                    // Offset over width is clamped to -1..1, mapped through sin(fraction·π/2) and
                    // scaled by half the width. Example: width 200 and offset 100 give fraction
                    // 0.5, sin(π/4)≈0.707, result ≈70.7. A zero width skips the division and
                    // returns 0.
                    val fraction = (target.offset() / width).coerceIn(-1.0f, 1.0f)
                    result = PackedSize.getWidth(target.size()) / 2.0f * sin((fraction * 3.1415927f / 2).toDouble())
                        .toFloat()
                }
                result
            }
        }
    }
}
