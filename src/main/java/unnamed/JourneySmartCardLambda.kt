/*
 * Loads the cards of a journey section and hands them to the fragment's navigation view model
 * together with the current smart card's id and flags. It then navigates to the smart card graph.
 * Each step runs in order in one coroutine, so navigation happens only after loading finishes.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.journey.JourneySection
import kotlinx.coroutines.CoroutineScope
import unnamed.AmplitudeEventTracker

class JourneySmartCardLambda(private val fragment: LXPJourneyDetailFragment, private val includeAll: Boolean, private val section: JourneySection?, private val sourceTag: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null result becomes an empty list, so loadCards always receives a list.
        val cards = SmartCardJourneyViewModel.loadSectionCards(fragment.listViewModel, includeAll, section).orEmpty()
        fragment.navViewModel.loadCards(
            cards,
            fragment.listViewModel.smartCard.value.smartCard?.smartCardId?:"",
            "journey",
            sourceTag,
            null,
            fragment.listViewModel.smartCard.value.smartCard?.autoComplete?:false,
            fragment.listViewModel.smartCard.value.smartCard?.isAssigned ?: false
        )
        // The bundle carries the journey graph id and the journey screen name as the navigation
        // source.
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
