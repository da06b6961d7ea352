package unnamed

/**
 * "Start discovering" of the empty home: asks the activity to switch to the Discover tab.
 */
class StartDiscoveringAction(private val mainActivityViewModel: MainActivityViewModel) : () -> Unit {
    override fun invoke() {
        mainActivityViewModel.navigateToDiscover.value = true
    }
}
