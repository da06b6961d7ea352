/*
 * Shows the total number of answers for the poll item as a full-width line under the options, only
 * in review mode. Outside review mode it emits nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem

class PollTotalCountRow(
    private val isReview: Boolean,
    private val pollItem: PollItem
) {

    @Composable
    fun LazyItemScope.Content() {
        if (isReview) {
            // Start, top and end padding line the text up with the 24dp inset of the option cards;
            // there is no bottom padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 4.dp, end = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The string resource serves as a format pattern filled with
                // questionAttemptsCount, or with 0 when it is null; String.format uses the default
                // locale.
                Text(
                    text = String.format(
                        stringResource(R.string.res_poll_total_count),
                        pollItem.questionAttemptsCount ?: 0
                    ),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp
                )
            }
        }
    }
}
