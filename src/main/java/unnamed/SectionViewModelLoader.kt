package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment

/** The journey's view model as the journey detail holds it (scoped to the navLxpJourney graph). */
class SectionViewModelLoader(private val fragment: JourneySectionListFragment, private val caseId: Int) : () -> SmartCardJourneyViewModel {
    override fun invoke(): SmartCardJourneyViewModel =
        ViewModelProvider(fragment.findNavController().getBackStackEntry(R.id.navLxpJourney), fragment.viewModelFactory)[SmartCardJourneyViewModel::class.java]
}
