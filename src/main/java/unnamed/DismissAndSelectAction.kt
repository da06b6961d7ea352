/*
 * Runs one of two click actions chosen by type: type 0 dismisses the dialog state and opens the
 * provider's detail screen; any other type launches CollectionSuspendLambda in the dialogVM scope
 * and attaches SheetCompletionHandler to that job.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissAndSelectAction(
    private val dialogVM: Any?,
    private val listener: Any?,
    private val provider: Any?,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        if (type == 0) {
            (dialogVM as SingleFlightLock).getState()?.dismiss()

            val cb = listener as ChannelCallbacks
            val p = provider as ProviderItemUiModel
            // Prefers entityIdentifier, then id, then an empty string when both are null.
            val id = p.entityIdentifier ?: p.id.orEmpty()
            cb.navigateToProviderDetail(
                id,
                p.displayName,
                p.entityType.orEmpty(),
                p.imageUrl.orEmpty()
            )
        } else {
            val vm = listener as ScreenSyncRepository
            (dialogVM as CoroutineScope).launch { CollectionSuspendLambda(vm) }
                .invokeOnCompletion(SheetCompletionHandler(vm, provider as SocialActionViewModel))
        }
    }
}
