/*
 * Writes each new text into the Compose state first, then passes it to extra.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class TextChangeListener(
    private val state: MutableState<String>,
    private val extra: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        state.value = text
        extra(text)
    }
}
