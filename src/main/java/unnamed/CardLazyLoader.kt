package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

/**
 * The activity's SharedViewModel (LXPJourneyDetailFragment.cardData): the journey as last loaded is
 * handed there for the list that opened it.
 */
class CardLazyLoader(private val fragment: LXPJourneyDetailFragment, private val caseId: Int) : () -> SharedViewModel {
    override fun invoke(): SharedViewModel = ViewModelProvider(fragment.requireActivity())[SharedViewModel::class.java]
}
