/*
 * Loads a journey section's smart cards into the section navigation view model, then opens the
 * smart card destination. Navigation runs only after loadCards returns, so the destination opens
 * with the cards already handed over.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment

class SmartCardNavigationLaunch(val fragment: JourneySectionListFragment, private val autoAssign: Boolean, private val source:String) {
    suspend operator fun invoke() {
        val bm = fragment.listViewModel
        // A null result from loadSectionCards becomes an empty list.
        val cards = SmartCardJourneyViewModel.loadSectionCards(bm, autoAssign).orEmpty()
        val viewModel = fragment.sectionNavViewModel
        val id = bm.journeyID
        // Takes leaps from the journey section whose id matches the current navigation sectionId;
        // it is null when there is no smart card or no section matches.
        val leaps = bm.smartCard.value.smartCard?.journeySectionList?.firstOrNull { it.id == bm.navigation.value.sectionId }?.leaps
        // Missing autoComplete or isAssigned flags default to false.
        viewModel.loadCards(
            cards,
            id,
            "journey",
            source,
            leaps,
            bm.smartCard.value.smartCard?.autoComplete ?: false,
            bm.smartCard.value.smartCard?.isAssigned ?: false
        )

        NavHostFragment.findNavController(fragment).navigate(
            R.id.smartCardNavigation,
            Bundle().apply {
                putInt("graphId", R.id.navLxpJourney)
                putString("navigationSource", AmplitudeEventTracker.ScreenName.JOURNEY.value)
            },
            null
        )
    }
}
