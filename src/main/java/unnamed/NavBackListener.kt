package unnamed

/**
 * Back from a home destination.
 */
class NavBackListener(private val state: NavHostState) : () -> Unit {
    override fun invoke() {
        state.navController.navigateUp()
    }
}
