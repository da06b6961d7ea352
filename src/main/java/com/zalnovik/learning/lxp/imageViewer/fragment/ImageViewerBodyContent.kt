package com.zalnovik.learning.lxp.imageViewer.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.PaddingValues
import unnamed.RECTANGLE_SHAPE
import unnamed.black
import unnamed.zoomableImage

class ImageViewerBodyContent(private val fragment: LXPImageViewerFragment) {
    @Composable
    operator fun invoke(padding: PaddingValues){
        // The background comes before the padding, so black also fills the padded inset. Reading
        // imageUrl parses the nav args and throws if there are no arguments.
        zoomableImage(
            modifier = Modifier
                .background(black, RECTANGLE_SHAPE)
                .padding(padding),
            imageUrl = fragment.navArgs.value.imageUrl
        )
    }
}
