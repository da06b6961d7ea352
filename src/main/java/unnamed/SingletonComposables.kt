package unnamed

import androidx.compose.runtime.Composable

/** Holds a shared empty composable. */
object SingletonComposables {
    /** Composable content that draws nothing. */
    val placeholderContent: @Composable () -> Unit = {}
}
