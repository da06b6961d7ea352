/*
 * Opens a conversation's detail screen when a conversation is selected, using the view model to
 * find the navigation controller.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

class ConversationSelectHandler(val viewModel: ConversationsController) : Function1<ConversationModel, Unit> {
    override fun invoke(model: ConversationModel) {
        // A null id falls back to an empty string instead of skipping navigation.
        val conversationId = model.id ?: ""
        val request = ConversationDetailDirections(conversationId)
        SelectionNavigationHelper.findNavController(viewModel)
            .navigate(request)
    }
}
