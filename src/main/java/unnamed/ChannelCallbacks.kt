package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Navigation of the discover screens: a channel opens the channel detail graph, a provider the
 * provider detail graph. Both need a connection; offline the user is told so instead.
 */
class ChannelCallbacks(val navController: NavController) {

    val host: NavController
        get() = navController

    /** Opens a channel's detail by its id; the second argument names the screen it was opened from. */
    @JvmField
    val onItemClick: (Int, String) -> Unit = { channelId, source ->
        navController.navigate(
            R.id.graph_channel_detail,
            bundleOf(
                "channelId" to channelId,
                "sourceGraphId" to R.id.navDiscover,
                "navigationSource" to source
            ),
            null
        )
    }

    /** A channel without an id opens nothing (ChannelItemClickAction). */
    fun openChannel(context: Context, snackbarHostState: SnackbarHostState, item: ChannelItemUiModel) {
        context.runWhenOnline(ChannelItemClickAction(item, this))
    }

    /** Opens a provider's detail (NavigateToProviderDetail), as ProviderSelectAction hands it the provider. */
    @JvmField
    val onProviderSelected: NavigateToProviderDetail = NavigateToProviderDetail(this)

    fun openProvider(context: Context, snackbarHostState: SnackbarHostState, item: ProviderItemUiModel) {
        ProviderItemClickHandler(context, this).invoke(item)
    }

    /**
     * A card tapped in a discover carousel opens its detail; discover is the source graph.
     */
    fun performBurstAction(snackbarHostState: SnackbarHostState, card: SmartCardModel) {
        navController.navigateToSmartCard(card, R.id.navDiscover, AmplitudeEventTracker.ScreenName.DISCOVER.value)
    }

    /** A card tapped in a discover "view all" list opens its detail, as performBurstAction does. */
    fun onSmartCardClick(card: SmartCardModel) {
        navController.navigateToSmartCard(card, R.id.navDiscover, AmplitudeEventTracker.ScreenName.DISCOVER.value)
    }

    fun navigateToProviderDetail(providerId: String, providerTitle: String, providerType: String, providerImageUrl: String) {
        onProviderSelected.invoke(providerId, providerTitle, providerType, providerImageUrl)
    }
}
