/*
 * Composable body for the event detail screen that collects the fragment record's detail state and
 * selected card as Compose state and draws the detail through showLxpDetail. The content sits at
 * top-start over a white box at 30 % alpha, and any new emission from either flow recomposes the
 * body with fresh values.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

class EventDetailBodyLambda(private val fragment: UnifiedEventDetailFragment): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val record = fragment.record.detailState.collectAsState()
        val index = fragment.record.selectedCard.collectAsState()
        Box(
            modifier = Modifier
                .background(
                    color = Color.White.copy(alpha = 0.3f),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            showLxpDetail(fragment.record.detailConfig, record.value, index.value)
        }
    }
}
