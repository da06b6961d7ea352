/*
 * Runs a UserSaveTask for the user on the main dispatcher and suspends the caller until it
 * finishes.
 */
package unnamed

import com.zalnovik.learning.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSaveCoordinator(
    private val viewModel: LoginActivityViewModel,
    private val user: User
) {
    suspend fun save() {
        withContext(Dispatchers.Main) {
            UserSaveTask(viewModel, user).execute()
        }
    }
}
