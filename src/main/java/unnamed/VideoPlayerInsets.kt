package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

/** The full-screen video keeps its content clear of the system bars and the display cutout. */
@Composable
fun playerContentPadding(): PaddingValues = WindowInsets.safeDrawing.asPaddingValues()
