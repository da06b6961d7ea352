package unnamed

/**
 * Action that ignores the given list.
 */
 val IgnoreListAction = { item: Any? ->
    item as List<*>?
    // Ignore
    Unit
}
