/*
 * A base type that carries one of four overflow modes, fixed at construction.
 */
package unnamed

abstract class OverflowModeHolder(val overflowMode: OverflowMode) {

    enum class OverflowMode {
        Visible, Clip, ExpandIndicator, ExpandOrCollapseIndicator
    }
}
