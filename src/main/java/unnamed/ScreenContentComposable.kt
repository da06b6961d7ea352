/*
 * Remembers a ScreenStateAction per viewState and passes it as onClick, with the snackbar dismiss
 * content, to ComposeButtonUtils.a.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ScreenContentComposable(viewState: Toast2){
    val screenState = remember(viewState){
        ScreenStateAction(viewState)
    }
    ComposeButtonUtils.a(onClick = screenState, content = SnackbarComposables.snackbarDismissContent)
}
