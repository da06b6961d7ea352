package unnamed

/**
 * Told which item of a [BindingListAdapter] list was tapped.
 */
fun interface OptionSelectionListener<T> {
    fun onOptionSelected(data: T)
}
