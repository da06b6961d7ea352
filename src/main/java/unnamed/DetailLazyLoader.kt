package unnamed

import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

/**
 * The journey detail's first load (LXPJourneyDetailFragment.detailData): loads the journey that the
 * screen's arguments name and gives its view model.
 */
class DetailLazyLoader(private val fragment: LXPJourneyDetailFragment, private val caseId: Int) : () -> SmartCardJourneyViewModel {
    override fun invoke(): SmartCardJourneyViewModel =
        fragment.listViewModel.also { it.loadJourney(fragment.navArgs.cardId, "") }
}
