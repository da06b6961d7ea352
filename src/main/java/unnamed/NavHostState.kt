package unnamed

/**
 * The listeners are built once and all hold this state.
 */
class NavHostState(val navController: y72) {
    val onNavigateListener = ClickOrTopicFunction(this, 0)
    val onSelectListener = NavSelectListener(this, 0)
    val onBackListener = NavBackListener(this)
}
