package unnamed

import androidx.navigation.NavDirections

/**
 * Navigation from the saved-users screen.
 */
class LoginSelectUserFragmentDirections private constructor() {
    companion object {
        /**
         * To the credentials screen for [username] on [portal].
         */
        fun actionLoginSelectUserFragmentToShowLoginCredentialsFragment(portal: String, username: String): NavDirections =
            ShowLoginCredentialsArgs(portal, username)
    }
}
