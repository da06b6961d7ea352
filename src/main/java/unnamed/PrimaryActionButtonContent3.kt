/*
 * Composable content for a primary action button. It draws the label in black weight at 13 sp with
 * a 24 sp line height. The text is white when enabled and otherwise takes the ambient content
 * color.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function3

class PrimaryActionButtonContent3(
    val isEnabled: Boolean,
    val label: String
) : Function3<TopAppBarScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$PrimaryActionButton`: TopAppBarScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        val `$dirty`: Int = `$changed`
        // Skips the whole body when the change flags pass this check and the composer allows
        // skipping, so nothing is emitted again.
        if ((`$dirty` and 17) == 16 && `$composer`.getSkipping()) {
            `$composer`.skipToGroupEnd()
        } else {
            val fontSize = 13.textSizeSp
            val lineHeight = 24.textSizeSp
            val fontWeight = FontWeight.Black
            // The color read sits in its own replaceable group because consume only runs on the
            // disabled branch.
            `$composer`.startReplaceableGroup(-891165545)
            val color = if (isEnabled) Color.white else (`$composer`.consume(LocalColors.contentColor) as BoxedColor).value
            `$composer`.endReplaceableGroup()
            val textAlign = TextAlign(3)
            TextComposable(
                label,
                null,
                color,
                fontSize,
                null,
                fontWeight,
                0L,
                textAlign,
                lineHeight,
                2,
                false,
                1,
                0,
                null,
                `$composer`,
                199680,
                3126,
                119250
            )
        }
    }
}
