package unnamed

/**
 * The topic comment tab's keyboard callback (what KeyboardVisibilityCallback's kind 2 did for
 * TopicCommentFragment): with the keyboard open the space of the styles bar is kept free and the
 * focused editor's bar shows; with it closed both bars and the space go.
 */
class CommentKeyboardCallback(private val fragment: TopicCommentFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val binding = fragment.binding ?: return
        if (visible) {
            binding.placeHolderStyleBarView.show()
            if (binding.collaborativeNoteCard.noteContent.hasFocus()) {
                fragment.sharedViewModel.value?.show()
            } else if (binding.myCommentCard.noteContent.hasFocus()) {
                fragment.commentViewModel.value?.show()
            }
        } else {
            binding.placeHolderStyleBarView.hide()
            fragment.sharedViewModel.value?.hide()
            fragment.commentViewModel.value?.hide()
        }
    }
}
