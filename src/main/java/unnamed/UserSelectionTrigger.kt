package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GenericChooserBean

/**
 * A task line's user icon: opens the shared chooser with the check-in's two participants; the pick
 * comes back under [resultKey] to PeriodChooserResultListener, which writes the mention into the
 * line. Without a key (the read-only editor) it does nothing, as DateFilterBuilder.
 */
class UserSelectionTrigger(
    val fragment: TopicCommentFragment,
    val resultKey: String?
) : (TwoImageSpan) -> Unit {
    override fun invoke(span: TwoImageSpan) {
        if (resultKey == null) return
        val viewModel = fragment.viewModel
        val conversation = viewModel.uiState.value.conversation
        // The rows carry the participant's name, id (order) and photo (ConversationUsersSupplier's list).
        val users = listOfNotNull(conversation?.user1?.target, conversation?.user2?.target)
        val rows = ArrayList(users.map {
            val user = User(
                id = it.id,
                firstName = it.firstName.orEmpty(),
                lastName = it.lastName.orEmpty(),
                photoUrl = it.pictureUrl.orEmpty(),
                portalString = viewModel.user.portalString
            )
            GenericChooserBean.GenericList("${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim(), "", it.id, user)
        })
        val selected = users.indexOfFirst { span.hasUser && it.id == span.userId }.takeIf { it >= 0 }
        val chooserBean = GenericChooserBean(
            rows,
            fragment.myEditorLazy.value,
            fragment.collaborativeEditorLazy.value?.third ?: fragment.myEditorLazy.value,
            selected,
            false,
            fragment.getString(R.string.assign_task_to),
            resultKey
        )
        // The span is stored before navigating away.
        fragment.stateSaver = span
        NavHostFragment.findNavController(fragment).navigate(R.id.showFilterList, bundleOf("chooserBean" to chooserBean), null)
    }
}
