/*
 * Renders ListPairResolver with the captured arguments and can be called again by Compose to
 * recompose it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableContentLambda12(
    val title: String,
    val modifier: Modifier,
    val config: ComposeIconSet,
    val onChange: (ClickEvent) -> Unit,
    val minValue: Int,
    val isEnabled: Boolean,
    val valueA: Int,
    val valueB: Int,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The captured changed value is passed with bit 1 set,
        // through Compose's updateChangedFlags.
        ListPairResolver.render(
            title,
            modifier,
            config,
            onChange,
            minValue,
            isEnabled,
            valueA,
            valueB,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
