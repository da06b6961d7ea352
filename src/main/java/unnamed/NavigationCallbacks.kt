package unnamed

class NavigationCallbacks(
    val navController: NavigationController
) {
    /**
     * Returns navigateUp's result; the other two callbacks do nothing.
     */
    val onNavigateUp: () -> Boolean = {
        navController.navigateUp()
    }

    val onDestinationChanged: () -> Unit = {}

    val onGraphChanged: () -> Unit = {}
}
