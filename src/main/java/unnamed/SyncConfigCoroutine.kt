/*
 * Returns a coroutine block animating store to PackedOffset(updatedTime) using
 * SizeConstants.minSizeSpec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun syncConfig(
    store: Animatable4<PackedOffset, Vector2DAnimation>,
    updatedTime: Long
): suspend CoroutineScope.() -> Unit = {
    store.animateTo(PackedOffset(updatedTime), SizeConstants.minSizeSpec)
}
