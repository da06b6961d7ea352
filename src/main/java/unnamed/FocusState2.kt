/*
 * Input focus states: focused, or unfocused while empty or non-empty.
 */
package unnamed

enum class FocusState2 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
