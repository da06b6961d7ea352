/*
 * When invoked with a view context, registers an OffsetChangedListener on the fragment's app bar
 * layout. It hands the listener the layout, the binding, that context and the captured uiState
 * string.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment

class AppBarAttachedCallback(
    private val fragment: CurriculumDetailsModernFragment,
    private val uiState: String,
) : Function1<Context, Unit> {
    override fun invoke(viewContextCallback: Context) {
        // Reads the binding at call time, so the fragment's view must exist when this runs. Each
        // invocation adds one more listener.
        val binding = fragment.binding
        binding.appBarLayout.addOnOffsetChangedListener(
            OffsetChangedListener(
                binding.appBarLayout,
                binding,
                viewContextCallback,
                uiState
            )
        )
    }
}
