package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.AssignmentPriority

// Parts of a smart card that SmartCardContent5 calls (written from that caller and SmartCardContent4).

// The small line above a card's title: optional/required tag, the card type, its duration and the assignment priority.
@Composable
fun ChannelCardTitleRow(
    isOptional: Boolean?,
    isRequired: Boolean,
    cardTypeDisplay: String?,
    displayDuration: String?,
    priority: AssignmentPriority?,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isRequired) {
            CardTag(stringResource(R.string.lxp_card_required))
        } else if (isOptional == true) {
            CardTag(stringResource(R.string.lxp_card_optional))
        }
        val meta = listOfNotNull(cardTypeDisplay?.takeIf { it.isNotBlank() }, displayDuration?.takeIf { it.isNotBlank() })
        if (meta.isNotEmpty()) {
            Text(text = meta.joinToString(" \u2022 "), fontSize = 12.sp, color = Color.DarkGray, maxLines = 1)
        }
        if (priority != null) {
            CardTag(priority.value.replaceFirstChar { it.uppercase() })
        }
    }
}

@Composable
private fun CardTag(text: String) {
    Text(
        text = text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        color = Color.Black,
        modifier = Modifier
            .background(Color(0xFFEFEFEF), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

// A locked card is blurred beneath the lock overlay (SmartCardContent4); an unavailable one stays sharp.
fun Modifier.lockedState(isLocked: Boolean, isUnavailable: Boolean): Modifier =
    if (isLocked && !isUnavailable) this.blur(12.dp, 12.dp) else this

// The overlay's background: darker for content the user may not see at all than for content locked behind earlier steps.
fun overlayStyle(isUnavailable: Boolean): Color =
    if (isUnavailable) Color.White.copy(alpha = 0.92f) else Color.White.copy(alpha = 0.75f)

// The lock icon and its message over a card.
@Composable
fun lockedOverlay(modifier: Modifier, style: Color, text: String, iconRef: Int) {
    Column(
        modifier = modifier.background(style),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconRef), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(12.dp),
        )
    }
}
