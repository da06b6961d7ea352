/*
 * Every invocation returns a new state instance, so callers never share one holder.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Provides an empty-string [MutableState]. */
object EmptyStringProvider : () -> MutableState<String> {
    override operator fun invoke(): MutableState<String> = mutableStateOf("")
}
