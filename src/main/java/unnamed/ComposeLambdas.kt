/*
 * Holds two composable lambdas: a lazy-list item that shows only a loading indicator, and a row
 * that lays out the sort control.
 */
package unnamed

import androidx.compose.material3.IconButton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.ui.res.stringResource

val itemLambda: @Composable LazyItemScope.() -> Unit = {
    LoadingIndicator()
}

/**
 * The row shows an icon button with the sort icon and the sort-by text, an 8 dp gap, then the
 * relevance sort label.
 */
val sortButtonLambda: @Composable RowScope.() -> Unit = {
    IconButton(
        VectorPainterLoader.loadPainterResource(R.drawable.goal_sort_icon),
        stringResource(R.string.res_sort_by)
    )
    Spacer(modifier = Modifier.width(8.dp))
    RelevanceSortLabel()
}
