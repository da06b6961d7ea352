/*
 * Writes it.b into state when it.c is true, and it.a otherwise.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.b

class SelectionHandleUpdater(private val state: StateValue<AnnotatedText>) : Function1<b.a, Unit> {
    override fun invoke(it: b.a) {
        val sel = if (it.c) it.b else it.a
        state.value = sel
    }
}
