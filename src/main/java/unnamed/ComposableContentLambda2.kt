/*
 * A composable body that only calls skipToGroupEnd when the changed flags equal 2 and the composer
 * is skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentLambda2(
    val slot: ContentSlot<Any?>,
    val value: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            slot.javaClass
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
