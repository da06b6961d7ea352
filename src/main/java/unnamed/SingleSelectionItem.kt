/*
 * Models a single-selection bottom sheet row, with the disabled and internet-required flags
 * defaulting to false.
 */
package unnamed

data class SingleSelectionBottomSheetComposeList(
    val title: String,
    val actionId: String,
    val isDisabled: Boolean = false,
    val isInternetRequired: Boolean = false,
    val isSelected: Boolean,
)
