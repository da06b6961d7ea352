/*
 * Supplies a column-scoped composable that draws a shimmering loading placeholder for a tall card:
 * a 176 dp rounded gray block, then a full-width line and an 80 dp line, both 18 dp high, inset by
 * 4 dp at the start, top and end.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

/**
 * Loading placeholder of a tall card: an image placeholder, then two shimmering text lines.
 */
object CardBodyComposable {

    val content: @Composable ColumnScope.() -> Unit = {
        val smallPadding = 4f
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = smallPadding.dp, top = smallPadding.dp, end = smallPadding.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val cornerRadius = 12f
            // The same cornerRadius feeds both the background shape and shimmerEffect, so changing
            // it changes both together.
            Box(
                Modifier
                    .fillMaxWidth(1.0f)
                    .height(176.dp)
                    .background(colorResource(R.color.gray_background), RoundedCornerShape(cornerRadius.dp))
                    .shimmerEffect(cornerRadius = cornerRadius)
                    .padding(smallPadding.dp)
            )
            // horizontalPadding also sets the vertical gap below the image, so changing the text
            // inset changes that gap too.
            val horizontalPadding = 16f
            Spacer(Modifier.height(horizontalPadding.dp))
            val lineHeight = 18f
            // Padding comes before fillMaxWidth, so the line fills the width minus 16 dp on each
            // side.
            Box(Modifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f).height(lineHeight.dp).shimmerEffect())
            Spacer(Modifier.height(smallPadding.dp))
            // Padding comes before width, so 80 dp is the drawn width and the Box takes 112 dp in
            // all.
            Box(Modifier.padding(horizontal = horizontalPadding.dp).width(80.dp).height(lineHeight.dp).shimmerEffect())
        }
    }
}
