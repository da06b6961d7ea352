/*
 * Runs one of two deferred actions picked by type, casting the three untyped arguments to the
 * types that branch expects.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CarouselActionRunner(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val type: Int
) : () -> Unit {

    override fun invoke() {
        // Any type other than 0 takes the collection-sync branch.
        when (type) {
            0 -> {
                // Arguments that don't match the chosen branch throw ClassCastException when
                // invoke runs, so type and argument order must agree.
                val viewModelScope = first as DiscoverViewModel
                val repo = second as DiscoverCarousel
                val action = third as UserItemUiModel

                viewModelScope.viewModelScope.launch {
                    toggleFollow(viewModelScope, action, repo, false)
                }
            }
            else -> {
                val r = second as SocialActionViewModel

                (first as CoroutineScope).launch {
                    // CollectionLoadedHandler runs once the sync job completes, whether it
                    // finished normally, failed or was cancelled.
                    syncCollection(r)
                }.invokeOnCompletion(CollectionLoadedHandler(r, third as CollectionState))
            }
        }
    }
}
