/*
 * Serves as the callback for a picked search result and launches it from the search fragment only
 * through runWhenOnline.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailSearchFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ChannelSearchResultHandler(
    private val searchFragment: ChannelDetailSearchFragment,
) : (SmartCardModel) -> Unit {

    override fun invoke(result: SmartCardModel) {
        val context = searchFragment.requireContext()
        context.runWhenOnline(SearchResultLauncher(searchFragment, result))
    }
}
