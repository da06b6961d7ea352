/*
 * Holds a NavController together with listeners built on it. The navigate listener opens the
 * showLinksMenu destination by action id, and the select and back listeners receive this holder so
 * they can reach the controller.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.zalnovik.learning.R

class NavHostState(val navController: NavController) {
    val onNavigateListener: () -> Unit = { navController.navigate(ActionOnlyNavDirections(R.id.showLinksMenu)) }
    val onSelectListener = NavSelectListener(this, 0)
    val onBackListener = NavBackListener(this)
}
