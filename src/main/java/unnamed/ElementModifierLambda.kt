/*
 * Composable that gets a modifier factory from the indication source for the event handler and
 * remembers an IndicationDrawModifier built from it, rebuilt only when the factory changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ElementModifierLambda(
    private val liveData: IndicationSource,
    private val context: EventHandler
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val modifierFactory = liveData.rememberInstance(context)
        return remember(modifierFactory) { IndicationDrawModifier(modifierFactory) }
    }
}
