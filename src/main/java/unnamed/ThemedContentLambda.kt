/*
 * Builds a primary and a secondary text style from SnackbarSizes. It provides the primary one
 * through TextComposable.text and composes ContentSlotLambda2 under it, with the three slots, the
 * secondary style and both colors.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ThemedContentLambda(
    val firstSlot: ComposableLambda,
    val secondSlot: ComposableLambda,
    val thirdSlot: ComposableLambda,
    val firstColor: Long,
    val secondColor: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both styles are resolved on every composition that is not skipped, so they follow
            // typography changes.
            val primaryStyle = TypographyResolver.typographyStyle(SnackbarSizes.primaryFont, composer)
            val secondaryStyle = TypographyResolver.typographyStyle(SnackbarSizes.secondaryFont, composer)
            val providedStyle = TextComposable.text.invoke(primaryStyle)
            // Only the primary style is provided to the slots; the secondary style reaches them
            // just as an argument to ContentSlotLambda2.
            ComposeRuntime.provide(
                providedStyle,
                ComposableLambdaFactory.create(
                    835891690,
                    ContentSlotLambda2(firstSlot, secondSlot, thirdSlot, secondaryStyle, firstColor, secondColor),
                    composer
                ),
                composer,
                56
            )
        }
    }
}
