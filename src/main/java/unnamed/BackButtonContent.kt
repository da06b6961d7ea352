/*
 * Holds a composable lambda that shows an icon button with an auto-mirrored back arrow and the
 * localized back label as its content description.
 */
package unnamed

import androidx.compose.material3.IconButton

import androidx.compose.runtime.Composable
import com.zalnovik.learning.R
import androidx.compose.ui.res.stringResource

object BackButtonContent {
    val content: @Composable () -> Unit = {
        IconButton(
            icon = AutoMirroredIcons.autoMirroredArrowBack(),
            contentDescription = stringResource(R.string.back),
        )
    }
}
