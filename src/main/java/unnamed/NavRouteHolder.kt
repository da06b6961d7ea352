package unnamed

import androidx.navigation.NavController

/**
 * The shared-with-me sheet's remembered route (written from DashboardSharedWithMeSheetLambda and its content
 * lambda): tertiaryRoute opens a tapped check-in's detail.
 */
class NavRouteHolder(navController: NavController) {
    @JvmField
    val tertiaryRoute = TrainingActionCallback(navController, 0)
}
