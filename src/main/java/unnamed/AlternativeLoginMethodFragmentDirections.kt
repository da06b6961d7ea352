package unnamed

import androidx.navigation.NavDirections

/**
 * Navigation from the sign-in method screen.
 */
class AlternativeLoginMethodFragmentDirections private constructor() {
    companion object {
        /**
         * To the credentials screen of [portal], with no username filled in.
         */
        fun actionAlternativeLoginMethodFragmentToShowLoginCredentialsFragment(portal: String): NavDirections =
            ShowLoginCredentialsArgs(portal, "")
    }
}
