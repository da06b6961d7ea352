/*
 * Runs one of two actions chosen by tag. Tag 0 deletes the check-in whose conversation ID is in
 * data through the fragment's view model, and does nothing for a null ID. Any other tag calls data
 * as a function, then refreshes the FilterViewModel target. Wrong types for data or target throw
 * on the cast.
 */
package unnamed

class TaggedAction(
    private val tag: Int,
    private val data: Any?,
    private val target: Any?
) : () -> Unit {
    override fun invoke() {
        when (tag) {
            0 -> {
                val conversationId = data as String?
                if (conversationId != null) {
                    val fragment = target as ParticipantCheckInsFragment
                    fragment.viewModel.deleteCheckIn(conversationId)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (data as () -> Unit)()
                (target as FilterViewModel).refresh()
            }
        }
    }
}
