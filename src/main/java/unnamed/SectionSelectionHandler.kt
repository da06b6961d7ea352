package unnamed

import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.launch

/** A card of the section tapped: the card pager opens on it over the section's cards (SmartCardNavigationLaunch). */
class SectionSelectionHandler(private val fragment: JourneySectionListFragment) : (SmartCardModel) -> Unit {
    override fun invoke(card: SmartCardModel) {
        if (!fragment.requireContext().checkNetworkOrToast()) return
        fragment.lifecycleScope.launch { SmartCardNavigationLaunch(fragment, false, card.smartCardId)() }
    }
}
