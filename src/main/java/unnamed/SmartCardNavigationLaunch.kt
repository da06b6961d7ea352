package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment

class SmartCardNavigationLaunch(val fragment: JourneySectionListFragment, private val autoAssign: Boolean, private val source:String) {
    suspend operator fun invoke() {
        val bm = fragment.listViewModel
        val cards = bm.loadSectionCards(autoAssign)
        val viewModel = fragment.sectionNavViewModel.value
        val id = bm.journeyId
        // Leaps come from the section matching the current navigation sectionId; they are null
        // when there is no smart card data or no section matches.
        val leaps = bm.smartCard.value.data?.journeySectionList?.firstOrNull { it.id == bm.navigation.value.sectionId }?.leaps
        // The cards go to the shared view model before navigating. A missing autoComplete or
        // isAssigned counts as false.
        viewModel.loadCards(
            cards,
            id,
            "journey",
            source,
            leaps,
            bm.smartCard.value.data?.autoComplete ?: false,
            bm.smartCard.value.data?.isAssigned ?: false
        )

        NavigationUtils.findNavController(fragment).navigate(
            R.id.smartCardNavigation,
            Bundle().apply {
                putInt("graphId", R.id.navLxpJourney)
                putString("navigationSource", NavigationArgs.NavigationSource.JOURNEY.value)
            },
            null
        )
    }
}
