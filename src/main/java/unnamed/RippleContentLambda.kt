/*
 * Stores a transition, its options, modifier, alignment, content key and content, and when invoked
 * passes them on with the composer, flagged by the stored changed value with its lowest bit set.
 */
package unnamed

class RippleContentLambda(
    val transition: AnimatedTransition<Any?>,
    val options: TransitionOptions,
    val modifier: androidx.compose.ui.d,
    val alignment: AlignmentSpec,
    val contentKey: ContentKeyProvider,
    val content: ComposableContent,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // re-run the content with the caller's changed flags
        val updatedFlags = ChangedFlags.update(changed or 1)
        androidx.compose.animation.a.c(transition, options, modifier, alignment, contentKey, content, composer, updatedFlags)
    }
}
