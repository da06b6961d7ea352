/*
 * Runs one of two callbacks picked by mode, casting primary and secondary to the types that branch
 * needs.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Shared callback body; [mode] 0 opens a smart card, any other mode handles a load failure.
 */
class SmartCardClickAction2(
    @JvmField val mode: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> {
                // Here p0 must be a SmartCardModel, primary a Context and secondary a
                // NavigationHolder. Any other type throws ClassCastException.
                val model = p0 as SmartCardModel
                val navigation = SmartCardNavigation(secondary as NavigationHolder, model)
                ContextNavigator.navigate(primary as Context, navigation)
                Unit
            }
            else -> {
                // The flag is cleared only after the tracker has stopped. While it is still
                // active, the flag keeps its value.
                if (!(primary as RequestTracker).isActive()) {
                    (secondary as MutableState<Boolean>).value = false
                }
                Unit
            }
        }
    }
}
