package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zalnovik.learning.R

// LoadingOverlay moved here from SkillsScreensKt.kt (discover and skills both use it).
@Composable
fun LoadingOverlay() {
    LoadingIndicator(
        color = colorResource(id = R.color.transparent_grey_mask)
    )
}

// A spinner centred over the whole area, on the given background (the form the skills screens and LoadingOverlay call).
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = Color.Transparent) {
    Box(modifier = modifier.fillMaxSize().background(color), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
