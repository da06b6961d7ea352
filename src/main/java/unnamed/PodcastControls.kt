package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The podcast controls' buttons (PodcastComposables.PodcastActionsSheet) and its speeds.
 */
object UnLockedHelpers {
    /** The playback speeds with their labels; normal speed is labelled [defaultLabel]. */
    @JvmStatic
    fun getPlaybackSpeeds(defaultLabel: String): List<Pair<Float, String>> =
        listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f).map { it to if (it == 1f) defaultLabel else "${it}x" }
}

/** A text button showing a number (the playback speed). */
@Composable
fun NumberControlButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = label, fontSize = 14.sp, color = Color.Black)
    }
}

@Composable
fun MaterialIconButton(@DrawableRes image: Int, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(image), contentDescription = contentDescription, tint = Color.Black)
    }
}

/** The main control: its icon on a dark circle. */
@Composable
fun MaterialIconButtonCircle(@DrawableRes iconId: Int, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(56.dp).background(Color.Black, CircleShape)) {
        Icon(painter = painterResource(iconId), contentDescription = contentDescription, tint = Color.White)
    }
}
