/*
 * Writes each new comment into the Compose state, recomposing its readers.
 */
package unnamed

import androidx.compose.runtime.MutableState

class CommentChangeListener(private val commentState: MutableState<String>) : (String) -> Unit {

    override fun invoke(comment: String) {
        commentState.value = comment
    }
}
