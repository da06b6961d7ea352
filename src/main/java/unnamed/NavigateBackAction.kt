package unnamed

import androidx.navigation.NavController

/**
 * The share screen's navigation: back (navigateUp) and on to the screens it opens.
 */
class NavigateBackAction(val navController: NavController) {
    // The screen asks again on each recomposition while it closes: only the screen it was made on goes back.
    private val from = navController.currentDestination?.id

    fun navigateUp() {
        if (navController.currentDestination?.id == from) navController.navigateUp()
    }
}
