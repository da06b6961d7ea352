package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder of a row card: two shimmering text lines, then a square image placeholder at the end.
 */
object CardActionsComposable {

    val content: @Composable ColumnScope.() -> Unit = {
        val padding = 16f
        val cornerRadius = 12f
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the column take the row's leftover space, keeping the square placeholder at
            // the end. cornerRadius is reused here as a padding value, so changing the radius also
            // changes this spacing.
            Column(
                modifier = Modifier.weight(1.0f).padding(start = padding.dp, end = cornerRadius.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val lineHeight = 18f
                Box(Modifier.fillMaxWidth(1.0f).height(lineHeight.dp).shimmerEffect())
                Spacer(Modifier.size(8.dp))
                Box(Modifier.width(78.dp).height(lineHeight.dp).shimmerEffect())
            }
            // Square placeholder at the end of the row
            Box(
                Modifier
                    .padding(top = padding.dp, end = padding.dp, bottom = padding.dp)
                    .size(42.dp)
                    .background(Color.White, RoundedCornerShape(cornerRadius.dp))
                    .shimmerEffect(cornerRadius = cornerRadius)
            )
        }
    }
}
