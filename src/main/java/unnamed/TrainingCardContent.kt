/*
 * Draws the body of a training card from the Training and the User. The top row holds the labels
 * and the title in a flexible column, with the thumbnail at its end. Below a gap, a height-capped
 * block shows the due date and the status. The due date and its colour come from DueDateFormatter,
 * using the user's date format and UTC offset. The status text falls back to a "not available"
 * string only for trainings in the user's transcript.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User

/**
 * Content of a training card.
 * @param training data model giving all the information regarding the training
 * @param imageLoader Used to load training thumbnail
 * @param user Used to format the due date with the user's date format and time zone offset.
 */
class TrainingCardContent(val training: Training, private val imageLoader: AuthCookieRequestBuilder, private val user: User) {

    /**
     * This is an extension on ColumnScope, so it can only be called inside a Column.
     */
    @Composable
    fun ColumnScope.Content() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row {
                    // The weight of 1f gives this column the row's width that is left after the
                    // thumbnail, so long titles shrink here instead of pushing the image out.
                    Column(modifier = Modifier.weight(1f)) {
                        LearningRowLabels(null, training.isRequired, training.localizedType, training.durationString)
                        // The title is limited to two lines and ends in an ellipsis. The 8dp top
                        // padding separates it from the labels, and the 8dp end padding keeps it
                        // off the thumbnail.
                        SharedText(
                            text = training.title,
                            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
                            size = 16.sp,
                            weight = FontWeight.Bold,
                            textColor = colorResource(R.color.black),
                            maxLine = 2,
                            overflow = TextOverflow.Ellipsis,
                            lineHeight = 20.sp
                        )
                    }
                    LearningRowImage(null, training.thumbnailURL, imageLoader = imageLoader)
                }

                // A Spacer with 6dp padding on each side is 12dp tall, so this leaves a 12dp
                // vertical gap.
                Spacer(modifier = Modifier.padding(6.dp))
                // The block can be at most 36dp tall, and Arrangement.Bottom pins shorter content
                // to its bottom edge.
                Column(
                    modifier = Modifier.heightIn(max = 36.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    val (dueDate, dueDateColor) = DueDateFormatter.formatDueDate(training.dueDate, user.dateFormat, user.timeZoneUtcOffsetOfUser)
                    // Example: if localizedStatus is non-null, it is shown as is. If it is null
                    // and the training is in the transcript, the "not available" string is shown.
                    // If it is null and the training is not in the transcript, status is null.
                    val status = training.localizedStatus ?: if (training.isInUserTranscript) {
                        stringResource(R.string.res_not_available_pascal_case)
                    } else null

                    DueDateAndStatus(dueDate, dueDateColor, status)
                }
            }
        }
    }
}
