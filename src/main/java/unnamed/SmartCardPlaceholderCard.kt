package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The smart card placeholder of SmartCardComposablesKt (decompiled there): an empty white card, 16dp/8dp padded,
// full width and 104dp high, shown while a carousel's cards load. Callers pass no modifier or null.
@Composable
fun SmartCardPlaceholder(modifier: Modifier? = null) {
    Card(
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(104.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {}
}
