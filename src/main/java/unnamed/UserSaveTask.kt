/*
 * Makes sure a PIN session exists for the user, registering one and awaiting it when none is
 * found, then posts a successful login result in both cases.
 */
package unnamed

import com.zalnovik.learning.models.User

class UserSaveTask(
    private val viewModel: LoginActivityViewModel,
    private val user: User
) {
    suspend fun execute() {
        val session = viewModel.loginBackupSessionUtil.getPinSession(user)
        if (session != null) viewModel.loginResult.postValue(true)
        else {
            val session =
                viewModel.loginBackupSessionUtil.registerPinSession(user)
            session.await()
            viewModel.loginResult.postValue(true)
        }
    }
}
