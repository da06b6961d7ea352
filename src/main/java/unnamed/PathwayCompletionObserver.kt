package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * A card of the pathway marked complete or incomplete in the card pager: the pathway loads again,
 * so its progress and its cards show the change.
 */
class PathwayCompletionObserver(private val fragment: LxpPathwayDetailFragment) : Observer<MarkCompleteResult?> {
    override fun onChanged(value: MarkCompleteResult?) {
        if (value == null) return
        val viewModel = fragment.pathwayViewModel
        viewModel.updatePathWayState(viewModel.pathwayID)
    }
}
