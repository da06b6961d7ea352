package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Navigation of the provider screens (provider detail, its search, its "view all"), built around
 * the fragment's nav controller: back, a topic's "view all", a card's detail.
 */
class ItemRenderer(val navController: NavController) {

    fun onBack() {
        navController.navigateUp()
    }

    /**
     * A topic's carousel opens the provider's recommendations for that topic; the topic label is
     * the screen's title and the search's text.
     */
    @JvmField
    val onTopicSelected: (String, String, String, Int?) -> Unit = { providerId, topicLabel, providerType, totalCount ->
        navController.navigate(
            R.id.providerRecommendationsViewAllFragment,
            bundleOf(
                "providerId" to providerId,
                "providerTitle" to topicLabel,
                "providerType" to providerType,
                "providerItemCount" to (totalCount ?: 0)
            )
        )
    }

    /**
     * A card opens its detail, with the provider detail as the source graph.
     */
    fun render(card: SmartCardModel) {
        navController.navigateToSmartCard(card, R.id.navProviderDetail, AmplitudeEventTracker.ScreenName.PROVIDER_DETAILS.value)
    }
}
