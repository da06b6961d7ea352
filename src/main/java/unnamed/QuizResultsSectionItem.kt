/*
 * Lets a lazy list render the quiz results section by invoking this object inside a LazyItemScope
 * with its stored card, click handler and expansion flag.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class QuizResultsSectionItem(private val smartCardModel: SmartCardModel, private val onClick: (CourseAction) -> Unit, private val isExpanded: Boolean) {

    @Composable
    operator fun LazyItemScope.invoke() {
        quizResultsSection(smartCardModel, onClick, isExpanded)
    }

}
