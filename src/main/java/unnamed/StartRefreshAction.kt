package unnamed

import androidx.compose.runtime.MutableState

/**
 * Pull-to-refresh: raising loading starts the refresh effect of the home screen.
 */
class StartRefreshAction(private val loading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        loading.value = true
    }
}
