package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Runs ButtonBar again with the captured arguments when its scope is recomposed.
class ButtonBarContent(
    val longProvider: LongProvider,
    val alignment: BarAlignment,
    val content: @Composable () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of the captured flags is always set before they are passed on.
        ButtonBar(longProvider, alignment, content, composer, restartFlags(changed or 1))
    }
}
