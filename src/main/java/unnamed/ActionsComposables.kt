/*
 * Draws a rounded-top actions sheet. ActionsPanel stacks a Toolbar, made of a close icon, a drag
 * handle and a bold title, over a card that holds one ActionRow for each entry in actions. Clicks
 * go straight out through the callbacks: tapping a row passes its CommentsActions to
 * onActionClick, and tapping the close icon calls onCloseClick. Nothing here keeps state.
 * ActionRow can also draw a submenu style, which shows a thin divider instead of bottom padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * clickable comes before the padding, so the whole padded area takes the tap, not just the text.
 */
@Composable
fun ActionRow(action: CommentsActions,
              isSubmenu: Boolean,
              onActionClick: (CommentsActions) -> Unit) {
    Column(modifier = Modifier
        .clickable {
            onActionClick(action)
        }
        .padding(horizontal = 28.dp)
        .padding(top = 18.dp)) {
        // Non-submenu rows get 18dp below the text. Submenu rows get none, because the divider's
        // own 18dp top gap does that job.
        Text(text = action.menuName,
            fontSize = 18.sp,
            color = colorResource(id = R.color.black),
            maxLines = 2,
            modifier = Modifier
                .padding(bottom = if (isSubmenu) 0.dp else 18.dp)
                .fillMaxWidth()
                .background(Color.Transparent))
        // Padding before background leaves the first 18dp transparent. The gray then fills only
        // the inner 0.5dp + 0.5dp of padding, which gives a 1dp line.
        if (isSubmenu) {
            // Thin divider line below the action
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
                    .background(Color.LightGray)
                    .padding(vertical = 0.5.dp))
        }
    }
}

@Composable
fun Toolbar(toolbarTitle: String, onCloseClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(top = 6.dp)
    ) {
        // The padding sits inside the clickable, so the 24dp and 12dp margins enlarge the tap
        // target. The Button role lets accessibility services announce the icon as a button.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier
                .semantics { role = Role.Button }
                .clickable {
                    onCloseClick()
                }
                .padding(horizontal = 24.dp, vertical = 12.dp)
        )
        Column(
            modifier = Modifier

                .padding(top =0.dp, end = 74.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.LightGray)
                    .width(50.dp)
                    .height(5.dp)
                    )
            // Marked as a heading for accessibility. A title too long for one line is cut to one
            // line.
            Text(
                text = toolbarTitle,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                maxLines = 1,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .semantics { heading() }
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp)
        ) }

    }
}

/**
 * Renders actions in list order. An empty list leaves just the toolbar above an empty card.
 */
@Composable
fun ActionsPanel(onActionClick: (CommentsActions) -> Unit,onCloseClick: () -> Unit,actions: ArrayList<CommentsActions>){
    // Clipping before the background rounds only the top corners of the light gray sheet.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(id = R.color.gray_very_light))
    ) {
        Column {
            Toolbar(toolbarTitle =stringResource(R.string.actions) , onCloseClick =onCloseClick )
            // weight(1f, fill = false) lets the card shrink to fit its rows but caps it at the
            // height left below the toolbar.
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f, fill = false)
                    .background(Color.Transparent, RoundedCornerShape(16.dp)),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // Every row here is drawn with isSubmenu false, so each gets 18dp below its text
                // and no divider.
                actions.forEach { actionsType ->
                    ActionRow(
                        action = actionsType,
                        isSubmenu = false,
                        onActionClick = onActionClick
                    )
                }
            }
        }
    }
}
