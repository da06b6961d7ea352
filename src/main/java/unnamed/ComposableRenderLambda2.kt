/*
 * Holds every argument of one call to ml2.a so that call can be repeated later with a composer and
 * flags supplied at that time.
 */
package unnamed

// Re-invokes the composable with the captured arguments when its scope restarts
class ComposableRenderLambda2(
    val state: No0,
    val modifier: androidx.compose.ui.d,
    val padding: uk2,
    val size: P00,
    val count: Int,
    val spacing: Float,
    val alignment: Zu.b,
    val behavior: Ze3,
    val enabled: Boolean,
    val source: Mo0,
    val connection: G23.b,
    val content: GY,
    val changed: Int,
    val defaults: Int
) : Function2<y00, Int, Unit> {

    override fun invoke(composer: y00, flags: Int) {
        // changed or 1 sets the lowest bit before kI0.c sees it, e.g. 6 becomes 7, 7 stays 7.
        ml2.a(state, modifier, padding, size, count, spacing, alignment, behavior, enabled, source, connection, content,
                composer, kI0.c(changed or 1), defaults)
    }
}
