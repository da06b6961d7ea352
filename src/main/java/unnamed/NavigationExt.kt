/*
 * Navigates only when the current destination defines the action; otherwise does nothing.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null)
        navigate(directions.actionId, directions.arguments)
}
