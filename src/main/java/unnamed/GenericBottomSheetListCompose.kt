/*
 * Describes one row of a bottom-sheet list, keyed by actionId, with optional icons and flags.
 */
package unnamed

data class GenericBottomSheetListCompose(
    val title: String,
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val actionId: String,
    val isDisabled: Boolean = false,
    val isInternetRequired: Boolean = false,
    val isSelected: Boolean = false,
)
