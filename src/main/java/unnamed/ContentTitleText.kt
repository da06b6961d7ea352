package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Shows the title of the state's current content
class ContentTitleText(private val state: Toast2) {
    @Composable
    operator fun invoke() {
        // The title is read from the state on every recomposition.
        Text(
            text = state.content().title(),
        )
    }
}
