/*
 * Pushes the server's session-flipped flag onto the fragment's primary and secondary action views.
 */
package unnamed

import com.zalnovik.learning.ilt.SessionDetailsFragment

class SessionActionStateUpdater(private val fragment: SessionDetailsFragment) :
    (Boolean?) -> Unit {
    override fun invoke(isSessionFlippedFromServer: Boolean?) {
        // A null flag leaves both action views untouched.
        if (isSessionFlippedFromServer == null) return


        val actions = fragment.viewModel.actions.value
        // Each view updates only if a matching action exists; actions with null isPrimary match
        // neither, and a null list updates nothing.
        actions?.firstOrNull { it?.isPrimary == true }?.let {
            fragment.binding.primaryAction.setActionState(
                isSessionFlippedFromServer
            )
        }
        actions?.firstOrNull { it?.isPrimary == false }?.let {
            fragment.binding.secondaryAction.setActionState(
                isSessionFlippedFromServer
            )
        }
    }
}
