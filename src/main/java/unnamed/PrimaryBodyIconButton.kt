package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

// The icon of an icon button's content (ComposeLambdaHolder's back and info icons), in the button's content colour.
// In no file; written from its callers.

@Composable
fun PrimaryBodyIconButton(icon: ImageVector, contentDescription: String?) =
    Icon(icon, contentDescription)

@Composable
fun PrimaryBodyIconButton(icon: Painter, contentDescription: String?) =
    Icon(icon, contentDescription)
