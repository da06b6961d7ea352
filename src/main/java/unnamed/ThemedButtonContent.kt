/*
 * A composable lambda that draws a button through ButtonScaffold.render. It passes the stored
 * icons, style, colours and border, plus a content slot built from labelContent and iconContent.
 * The text colour is not stored; it is read from the theme on each composition.
 */
package unnamed

import androidx.compose.runtime.Composer

class ThemedButtonContent(
    private val leadingIcon: ComposableBlock,
    private val trailingIcon: ComposableBlock,
    private val style: ButtonStyle,
    private val backgroundColor: Long,
    private val borderWidth: Float,
    private val borderColor: Long,
    private val contentColor: Long,
    private val iconColor: Long,
    private val labelContent: ComposableBlock,
    private val iconContent: ComposableBlock,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: keep the previous content
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val innerButtonContent = ComposableBlocks.create(
                1163543932,
                SlotPairContent(labelContent, iconContent),
                composer
            )
            // Read through ThemeColors with ColorKeys.CONTENT on every call, so a theme change
            // shows up here without a new instance.
            val textColor = ThemeColors.read(ColorKeys.CONTENT, composer)
            // innerButtonContent goes in the first slot and the second gets null. textColor sits
            // between borderWidth and borderColor, and the stored contentColor and iconColor
            // follow.
            ButtonScaffold.render(
                innerButtonContent,
                null,
                leadingIcon,
                trailingIcon,
                style,
                backgroundColor,
                borderWidth,
                textColor,
                borderColor,
                contentColor,
                iconColor,
                composer,
                6
            )
        }
    }
}
