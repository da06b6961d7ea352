/*
 * For each fold layout it receives, the collector stores the layout on the sliding pane owned by
 * the tracker's listener and lays the pane out again under an animated bounds change.
 */
package unnamed

import android.view.animation.PathInterpolator
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.FlowCollector

class PaneLayoutUpdater(private val viewModel: WindowLayoutTracker) : FlowCollector<FoldableLayout> {
    override suspend fun emit(value: FoldableLayout) {
        // With no listener set, the emitted layout is dropped.
        viewModel.listener?.let { listener ->
            // The pane that owns the listener
            val mainPane: SlidingPaneLayout = listener.`this$0`
            mainPane.H = value
            val sharedAxisTransition = ChangeBounds().apply {
                d_3 = 300
                e = PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F)
            }
            // The delayed transition has to begin before requestLayout so that the bounds change
            // that follows gets animated.
            TransitionManager.beginDelayedTransition(mainPane, sharedAxisTransition)
            mainPane.requestLayout()
        }
    }

}
