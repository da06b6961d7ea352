package unnamed

/**
 * Returns a callback that invokes [c] when the focus state returned by [f] is [WindowFocusState.Inactive].
 */
fun androidx.compose.ui.focus.b.FocusInactiveCallback(): () -> Unit = {
    if (f.L1() == WindowFocusState.Inactive) {
        // Any other focus state makes the callback do nothing.
        c()
    }
}
