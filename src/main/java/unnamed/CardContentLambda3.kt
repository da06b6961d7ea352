/*
 * Draws a card body from a callable class whose composable invoke receives a ColumnScope it does
 * not use: a scrollable, centred column with an optional subtitle and divider, then an optional
 * row of up to two action buttons. Each piece appears only when its text is non-blank, so a card
 * with all three texts blank draws an empty column. The header button comes before the title
 * button, and each has its own click callback and enabled flag. The caller's modifier styles only
 * the button row, and fillWidth lets a lone button stretch across it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Constructor values are read on every composition; colorIndex is passed to colorResource as a
 * color resource id.
 */
class CardContentLambda3(
    val title: String?,
    val header: String?,
    val subtitle: String?,
    val colorIndex: Int,
    val modifier: Modifier,
    val fillWidth: Boolean,
    val onHeaderClick: () -> Unit,
    val firstEnabled: Boolean,
    val onTitleClick: () -> Unit,
    val secondEnabled: Boolean
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Blank counts as missing, so text that is only whitespace hides its element just as null
        // does.
        val noTitle = title.isNullOrBlank()
        val noHeader = header.isNullOrBlank()

        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!subtitle.isNullOrBlank()) {
                    // The subtitle is left-aligned and cut off at three lines, even though the
                    // column centres its children.
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(24.dp, 8.dp, 24.dp, 8.dp).fillMaxWidth(),
                        color = colorResource(colorIndex),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left,
                        lineHeight = 21.sp,
                        maxLines = 3
                    )
                    HorizontalDivider()
                }

                // With both title and header blank, nothing is drawn after the subtitle.
                if (!noTitle || !noHeader) {
                    Row(modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp).fillMaxWidth()) {
                        // A single button may take the whole row; otherwise the buttons share it
                        val buttonModifier = if (fillWidth && (noTitle || noHeader)) {
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.weight(1f)
                        }

                        if (!noHeader) {
                            // The header button uses firstEnabled and has the same white rectangle
                            // background and 48dp minimum height as the title button.
                            CardActionButton(
                                { onHeaderClick() },
                                buttonModifier.fillMaxWidth()
                                    .background(Color.White, RectangleShape)
                                    .defaultMinSize(minHeight = 48.dp),
                                firstEnabled,
                                false
                            ) {
                                // orEmpty only satisfies the nullable type, because the enclosing
                                // check already ensures non-blank text.
                                Text(text = header.orEmpty())
                            }
                        }

                        if (!noTitle && !noHeader) {
                            // An empty Spacer with 8dp of padding on each side makes a 16dp gap,
                            // added only when both buttons are shown.
                            Spacer(modifier = Modifier.padding(8.dp))
                        }

                        if (!noTitle) {
                            CardActionButton(
                                { onTitleClick() },
                                buttonModifier.fillMaxWidth()
                                    .background(Color.White, RectangleShape)
                                    .defaultMinSize(minHeight = 48.dp),
                                secondEnabled,
                                true
                            ) {
                                Text(text = title.orEmpty())
                            }
                        }
                    }
                }
            }
        }
    }
}
