/*
 * Bundles navigation callbacks: navigating up delegates to the controller and returns its result,
 * while destination and graph changes do nothing.
 */
package unnamed

class NavigationCallbacks(
    val navController: androidx.navigation.NavController
) {
    val onNavigateUp: () -> Boolean = {
        navController.navigateUp()
    }

    val onDestinationChanged: () -> Unit = {}

    val onGraphChanged: () -> Unit = {}
}
