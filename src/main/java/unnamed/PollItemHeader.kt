/*
 * Draws the top block of one poll page inside a lazy list: a white, full-width area with 24dp
 * padding that holds the question text from getQuestion, followed by the mandatory marker.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.lxp.detailviewmodel.extensions.getQuestion
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem

class PollItemHeader(
    private val pollItem: PollItem
) {

    /**
     * Declared on LazyItemScope, so it can only be called from a lazy list item, as
     * PollItemOptions does for its first item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val question = pollItem.getQuestion()
                // A null mandatory flag counts as not mandatory, so no asterisk is appended.
                QuestionHeader(
                    questionText = question,
                    mandatory = pollItem.mandatory ?: false
                )
            }
        }
    }
}
