/*
 * Sets the enabled state of the topic comment fragment's primary and secondary action buttons from
 * one Boolean, applying the same rule to both.
 */
package unnamed

class ConversationActionsEnabler(private val viewModel: TopicCommentFragment) : (Boolean) -> Unit {
    override fun invoke(booleanResult: Boolean) {
        val fragmentThis1 = viewModel
        val viewBinding = fragmentThis1.binding!!
        val button = viewBinding.primaryAction.button
        val canEnable: Boolean
        var canEnableAgain = false
        // A button is enabled only when the flag is true, the fragment is not collaborative, and
        // the current conversation exists and is not archived; a null conversation gives false.
        if (!booleanResult || fragmentThis1.isCollaborative) {
            canEnable = false
        } else {
            canEnable = fragmentThis1.viewModel.state.value.conversation?.isArchived == false
        }

        button.isEnabled = canEnable

        // The same check repeats for the secondary button, and binding must still be non-null here
        // or the call throws.
        val fragmentThis2 = viewModel
        val binding = fragmentThis2.binding!!
        val view = binding.secondaryAction.button
        if (!booleanResult || fragmentThis2.isCollaborative) {
            canEnableAgain = false
        } else {
            canEnableAgain = fragmentThis2.viewModel.state.value.conversation?.isArchived == false
        }

        view.isEnabled = canEnableAgain
    }
}
