package unnamed

import kotlin.jvm.internal.Ref

/**
 * Content callback that draws a top app bar from remembered title, navigation-icon and action
 * content, with window insets limited to a fixed set of sides.
 */
class ViewModelContentLambda(
    val title: Ref.ObjectRef<String>,
    val onBack: () -> Unit,
    val onAction: () -> Unit
) : (ByteQueue, Int) -> Unit {
    override fun invoke(y: ByteQueue, g: Int) {
        // Draws when the low two bits of g are not 2 or y is inactive; g = 6 (low bits 2) with an
        // active y calls y.block() instead.
        if ((g and 3) != 2 || !y.isActive) {
            val l = InsetsHolder.current(y)
            val insetsSides = InsetsSidesFilter(l.insets, WindowInsetsSideConstants.sides)
            SliderComposables.topAppBar(
                rememberCachedState(-37015150, ElementTextComposable(title), y),
                null,
                rememberCachedState(2069058384, NavigationIconComposable(onBack), y),
                rememberCachedState(713415559, TopAppBarContent3(onAction), y),
                0.0f,
                insetsSides,
                null,
                y,
                3462,
                210
            )
        } else {
            y.block()
        }
    }
}
