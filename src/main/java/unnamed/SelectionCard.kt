/*
 * Draws one selection card in a full-width Column: a title, a divider, then an optional rating
 * section and an optional comment section, each switched by its flag. All text, labels and
 * callbacks come from constructor values, with section labels looked up through stringProvider.
 * Clicking the rating row runs a RatingClickAction remembered against its six inputs. Comment
 * edits flow through a remembered QuizActionHandler that wraps onCommentChange.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionCard(
    private val ratingValue: Int,
    private val ratingScaleId: Int,
    private val ratingHandler: SelectionNavigationHelper,
    private val stringProvider: SkillsDashboardViewModel,
    private val selection: SelectionModel,
    private val title: String,
    private val selectedLabel: String?,
    private val defaultText: String,
    private val comment: String,
    private val onCommentChange: (String) -> Unit,
    private val showRating: Boolean,
    private val showComment: Boolean
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(16.dp))
            // One fixed black is used for the title, labels, field text and focused border instead
            // of a theme color.
            val textColor = Color.Black
            Text(
                title,
                Modifier.padding(start = 16.dp, end = 16.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 21.sp
            )
            // The divider adds 16dp above and below itself, separating the title from whichever
            // sections follow.
            HorizontalDivider(
                Modifier.padding(top = 16.dp, bottom = 16.dp),
                color = colorResource(R.color.gray_separator_light)
            )
            // With showRating false the label, the row and its trailing 12dp spacer are all
            // skipped, so the comment section follows the divider directly.
            if (showRating) {
                val ratingText = stringProvider.getLocalizedString("EPM.UserRating.Rating")
                val ratingPadding = Modifier.padding(start = 16.dp, end = 16.dp)

                Text(
                    ratingText,
                    ratingPadding,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 19.sp
                )
                Spacer(Modifier.height(12.dp))

                val border = BorderStroke(1.dp, colorResource(R.color.gray_separator_light))
                // The action is rebuilt only when one of these six values changes; otherwise the
                // same instance is kept across recompositions and handed to clickable.
                val onRatingClick = remember(ratingHandler, selection, selectedLabel, ratingValue, defaultText, ratingScaleId) {
                    RatingClickAction(ratingHandler, selection, selectedLabel, ratingValue, defaultText, ratingScaleId)
                }
                // Modifier order matters: the outer 16dp padding sits outside the border and click
                // area, and the inner padding sits inside them. So the text starts 16 + 12 = 28dp
                // from the card edge and 16dp below the border's top.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .border(border, RoundedCornerShape(16.dp))
                        .clickable(onClick = onRatingClick)
                        .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                ) {
                    // Show either selected label or defaultText, the latter in the disabled color
                    if (!selectedLabel.isNullOrBlank()) {
                        // weight(1f) gives the text all the width left after the icon, which keeps
                        // the arrow at the row's end.
                        Text(
                            selectedLabel,
                            Modifier.weight(1f),
                            color = textColor,
                            fontSize = 14.sp,
                            lineHeight = 21.sp
                        )
                    } else {
                        // Reached when selectedLabel is null, empty or whitespace only, so a label
                        // of "  " shows defaultText.
                        Text(
                            defaultText,
                            Modifier.weight(1f),
                            color = colorResource(R.color.disabled_text_color),
                            fontSize = 14.sp,
                            lineHeight = 21.sp
                        )
                    }

                    // Then show the arrow_down icon
                    Icon(painterResource(R.drawable.arrow_down), contentDescription = null)
                }
                Spacer(Modifier.height(12.dp))
            }
            if (showComment) {
                val commentText = stringProvider.getLocalizedString("Comment")
                val commentPadding = Modifier.padding(start = 16.dp, end = 16.dp)
                Text(
                    commentText,
                    commentPadding,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp
                )
                Spacer(Modifier.height(12.dp))

                val topicTextField = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                // Remembered per onCommentChange, so the field gets the same handler instance
                // until the callback itself changes.
                val onTextChanged = remember(onCommentChange) { QuizActionHandler(onCommentChange, 1) }
                // The field is controlled: it shows comment, so typed text appears only after the
                // caller stores it via onCommentChange and rebuilds the card. Equal min and max
                // lines of 3 keep it three lines tall.
                OutlinedTextField(
                    value = comment,
                    onValueChange = onTextChanged,
                    modifier = topicTextField,
                    textStyle = TextStyle(color = textColor, fontSize = 14.sp, lineHeight = 21.sp),
                    placeholder = CommentPlaceholder,
                    supportingText = { CommentSupportingText(comment) },
                    maxLines = 3,
                    minLines = 3,
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = textColor,
                        unfocusedBorderColor = colorResource(R.color.gray_separator_light)
                    )
                )
            }
            // Matches the 16dp spacer at the top, so the card's content has equal vertical
            // margins.
            Spacer(Modifier.height(16.dp))
        }
    }
}
