/*
 * Invokes a ComposableLambda with a fixed items list, but skips to the group end when the low two
 * changed bits equal 2 and the composer is skipping.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class CachedComposableLambda(
    private val content: ComposableLambda,
    private val items: ArrayList<Any?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            this.content.invoke(items, composer, 0)
        }
    }
}
