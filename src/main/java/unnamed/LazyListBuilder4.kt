/*
 * Adds one lazy-list item for each element of `target`. Every item is drawn by
 * SmartCardItemContent with the same user and callbacks, and ItemContentTypeProvider gives each
 * item its content type.
 */
package unnamed

import com.zalnovik.learning.models.User

class LazyListBuilder4(
    private val target: List<Any?>,
    private val value: User,
    private val callbacks: SmartCardCallbacks
) : Function1<LazyListContentScope, Unit> {

    override operator fun invoke(scope: LazyListContentScope) {
        scope.items(
            target.size,
            null,
            ItemContentTypeProvider(DefaultItemContentType, target),
            TrackedComposableLambda(
                true,
                -632812321,
                SmartCardItemContent(
                    items = target,
                    user = value,
                    callbacks = callbacks
                )
            )
        )
    }
}
