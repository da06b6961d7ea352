/*
 * A composable lambda that remembers an AttachStateModifier built from the current ViewAttachState
 * value.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ViewAttachStateProvider(arity: Int) : Lambda<AttachStateModifier>(arity), Function3<Modifier, Composer, Int, AttachStateModifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): AttachStateModifier {
        composer.setIndex(359872873)
        val context = ViewAttachState.current(composer)
        // A new modifier is created when the composer reports a change or nothing is stored yet.
        // Otherwise the stored instance is reused across recompositions.
        val remember = composer.contains(context)
        var rememberedValue = composer.current
        if (remember || rememberedValue == Composer.ComposerCompanion.ComposerEmpty) {
            rememberedValue = AttachStateModifier(context.state)
            composer.setValue(rememberedValue)
        }
        val result = rememberedValue as AttachStateModifier
        composer.endGroup()
        return result
    }
}
