package unnamed

import androidx.navigation.NavController

/**
 * Both handlers hold this helper, so they share one navController.
 */
class SelectionNavigationHelper(val navController: NavController) {
    val backHandler: SelectionDialogInvoker = SelectionDialogInvoker(this)
    val destinationListener: ProviderLambda4 = ProviderLambda4(this, 1)
}
