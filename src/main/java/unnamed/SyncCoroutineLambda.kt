package unnamed

import kotlinx.coroutines.coroutineScope

class SyncCoroutineLambda(
    private val owner: DeferredActionScope,
) : suspend (SuspendFetcher, PackedOffset) -> Unit {
    override suspend fun invoke(fn: SuspendFetcher, duration: PackedOffset) {
        if (owner.enabled) {
            // Press handling only runs when there is a source to report interactions to
            val source = owner.interactionSource
            if (source != null) {
                // coroutineScope suspends this invoke until press handling and all its child
                // coroutines finish.
                coroutineScope(PressInteractionHandler(fn, duration.packedValue, source, owner, null))
            }
        }
    }

}
