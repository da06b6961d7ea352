/*
 * Lists five regions of a screen layout, from top bar to bottom bar.
 */
package unnamed

enum class ScreenRegion {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
