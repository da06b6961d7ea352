/*
 * Holds five composable slots, an integer flags value and a ContentModifier, and when invoked
 * inside composition passes them unchanged, in constructor order, to ModalScaffold.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableContent3(
    private val flags: Int,
    private val first: @Composable (() -> Unit),
    private val second: @Composable (() -> Unit),
    private val third: @Composable (() -> Unit),
    private val fourth: @Composable (() -> Unit),
    private val modifier: ContentModifier,
    private val fifth: @Composable (() -> Unit)
) {
    @Composable
    operator fun invoke() {
        ModalScaffold(flags, first, second, third, fourth, modifier, fifth)
    }
}
