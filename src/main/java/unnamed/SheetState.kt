/*
 * Enumerates a sheet's states: hidden, expanded and partially expanded.
 */
package unnamed

public enum class SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
