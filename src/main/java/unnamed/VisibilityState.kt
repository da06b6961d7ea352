/*
 * Lists the visibility phases: before entering, visible, and after exiting.
 */
package unnamed

enum class VisibilityState {
    PreEnter,
    Visible,
    PostExit
}
