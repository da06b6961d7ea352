package unnamed

import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope

/** Stores the smart card state on the fragment and reports the search result. */
fun runSmartCardSearch(
        fragment: LXPGlobalSearchFragment,
        isSmartCardActive: Boolean,
        isCard: Boolean,
        isDismissed: Boolean,
        model: SmartCardModel
): suspend CoroutineScope.() -> Unit = {
        fragment.isSmartCardActive = isSmartCardActive
        fragment.isCard = isCard
        fragment.isDismissed = isDismissed
        fragment.selectedCard = model

        if (!isDismissed) {
            // Only a non-dismissed result is reported as found; a non-card result is tagged
            // "channel".
            val entityKeyWord = if (isCard) "Card" else "channel"

            fragment.viewModel.sendSearchFoundEvent(true, entityKeyWord, model.smartCardId)

        }
        // A dismissal is not saved to the history, though the fragment state is still stored above.
    }
