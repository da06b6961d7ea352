package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

/**
 * The journey's view model, scoped to the navLxpJourney graph: the journey detail and its section
 * list share it.
 */
class DetailViewModelLoader(private val fragment: LXPJourneyDetailFragment, private val caseId: Int) : () -> SmartCardJourneyViewModel {
    override fun invoke(): SmartCardJourneyViewModel =
        ViewModelProvider(fragment.findNavController().getBackStackEntry(R.id.navLxpJourney), fragment.viewModelFactory)[SmartCardJourneyViewModel::class.java]
}
