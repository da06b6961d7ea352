/*
 * Reports a comment: emits loading, resolves the reason, calls the repository, then passes its
 * result to the view model.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.CoroutineScope

class ReportCommentJob(
        private val viewModel: SocialActionViewModel,
        private val text: String,
        private val commentId: String) {
    suspend fun run(scope: CoroutineScope): Any {
        val cardAction: CardAction = CardAction.ReportComment
        viewModel.cardActionState.emit(Resource.loading(cardAction))
        val alsoCommentReportCategories = viewModel.reportOptions

        // Si el texto coincide con una categoría, se envía la clave de esa categoría.
        val reason = alsoCommentReportCategories.firstOrNull {
            // Trimmed text " Spam " matching a pair's second "Spam" sends that pair's first;
            // unmatched text goes out untrimmed.
            it.second == text.trim()
        }?.first ?: text

        val saveComment = viewModel.detailViewRepository.reportComment(commentId, reason)
        viewModel.onCommentActionResult(saveComment, cardAction)
        return Unit
    }
}
