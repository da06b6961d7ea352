package unnamed

/**
 * Told which row of a [GenericListAdapter] was tapped.
 */
fun interface GenericListCallback {
    fun onItemSelected(position: Int)
}
