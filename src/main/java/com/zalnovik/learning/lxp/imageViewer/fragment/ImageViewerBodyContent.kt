package com.zalnovik.learning.lxp.imageViewer.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import unnamed.zoomableImage

class ImageViewerBodyContent(private val fragment: LXPImageViewerFragment) : Function3<PaddingValues, Composer, Int, Unit> {

    // ImageViewerScreenContent hands this to the scaffold as its content lambda (a ComposableLambda is a Function2
    // as well, so a cast to the function type Function3 fails its arity check).
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues){
        // The background comes before the padding, so black also fills the padded inset. Reading
        // imageUrl parses the nav args and throws if there are no arguments.
        zoomableImage(
            modifier = Modifier
                .background(Color.Black, RectangleShape)
                .padding(padding),
            imageUrl = fragment.navArgs.value.imageUrl
        )
    }
}
