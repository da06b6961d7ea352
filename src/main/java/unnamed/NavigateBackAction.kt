package unnamed

import androidx.navigation.NavController

/**
 * The share screen's navigation: back (navigateUp) and on to the screens it opens.
 */
class NavigateBackAction(val navController: NavController) {
    fun navigateUp() {
        navController.navigateUp()
    }
}
