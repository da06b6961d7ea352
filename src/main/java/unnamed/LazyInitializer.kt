/*
 * Small function objects: one builds a fragment-scoped view model, one resets a boolean state to
 * false, and one picks a navigation graph id.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class CarousalsViewModelLazyInitializer(
    private val host: CarousalsViewAllFragment
) : () -> CarousalsViewAllViewModel {

    override fun invoke(): CarousalsViewAllViewModel {

        val fragment = host

        // ViewModelProvider caches by owner, so repeat calls return the same instance for this
        // fragment, and the factory is used only on first creation.
        return ViewModelProvider(
            fragment,
            fragment.viewModelFactory
        )[CarousalsViewAllViewModel::class.java]
    }
}

class BooleanStateResetter(
    private val state: MutableValue<Boolean>
) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}

class UnifiedCurriculumNavGraphLazyInitializer(
    private val host: UnifiedCurriculumDetailFragment
) : () -> Int {

    override fun invoke(): Int {

        val fragment = host

        // Example: a graphId of 0 yields R.id.navUnifiedCurriculumDetail, while any other id, such
        // as 7, is returned unchanged.
        val graphFromArgs = fragment.args.value.graphId

        // Fall back to the default graph when the arguments carry none
        return graphFromArgs
            .takeIf { it != 0 }
            ?: R.id.navUnifiedCurriculumDetail
    }
}
