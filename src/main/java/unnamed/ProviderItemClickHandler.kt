/*
 * Handles a provider item click by handing runWhenOnline the context and a ProviderSelectAction
 * built from the owner and the clicked item.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ProviderItemClickHandler(
    private val context: Context,
    private val owner: ChannelCallbacks,
) : (ProviderItemUiModel) -> Unit {
    override fun invoke(item: ProviderItemUiModel) {
        runWhenOnline(context, ProviderSelectAction(owner, item))
    }
}
