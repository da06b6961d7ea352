package unnamed

/**
 * Scrolls to a specific index.
 *
 * @param controller The TabSelectionState
 * @param targetIndex The target index
 */
internal suspend fun scrollToIndex(controller: TabSelectionState, targetIndex: Int) {
    val listState = controller.listState
    val config = RetryConfig.defaultConfig
    val firstVisible = listState.scrollPosition.firstVisibleIndex()
    // Relative distance from the first visible item, e.g. target 7 with item 3 first visible gives
    // 4.
    val offset = targetIndex - firstVisible

    runScrollRetry(label = listState, config = config, scrollOffset = offset)
}
