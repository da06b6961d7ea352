package unnamed

import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

/**
 * A card of the journey marked complete or incomplete in the card pager: the journey loads again,
 * so its sections' progress shows the change.
 */
class DetailChangeHandler(private val fragment: LXPJourneyDetailFragment) : (MarkCompleteResult?) -> Unit {
    override fun invoke(value: MarkCompleteResult?) {
        if (value == null) return
        val viewModel = fragment.listViewModel
        viewModel.loadJourney(viewModel.journeyID, "")
    }
}
