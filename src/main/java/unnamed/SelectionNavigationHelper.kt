/*
 * Holds a NavController and builds two helpers that both receive this holder, one of them also
 * given 1.
 */
package unnamed

import androidx.navigation.NavController

class SelectionNavigationHelper(val navController: NavController) {
    val backHandler: SelectionDialogInvoker = SelectionDialogInvoker(this)
    val destinationListener: PopBackStackAction = PopBackStackAction(this, 1)
}
