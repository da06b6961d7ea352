package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose calls whose JVM names are mangled (their parameters are inline value classes such as
 * Dp), under plain names for the screens written in Java.
 */
object ComposeJava {
    /** Modifier.padding(start, top, end, bottom), the values in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
