/*
 * Stores each received comment string as the shared state's new value.
 */
package unnamed

class CommentTextUpdater(private val commentState: MutableState<String>) : (String) -> Unit {

    override fun invoke(comment: String) {
        commentState.value = comment
    }
}
