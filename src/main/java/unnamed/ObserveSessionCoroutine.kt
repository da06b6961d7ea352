/*
 * Builds a coroutine block that reacts to the shared portal state becoming UNAUTHORIZED. It clears
 * the stored token, calls updateSession(true) and shows a session-expired dialog whose OK action
 * runs MultiTargetThunk kind 2.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.CoroutineScope

fun observeSession(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle starts this collection each time the activity reaches STARTED and
        // cancels it when the activity falls below that state.
        PortalStateHolder.state.collect {
            if (it == ErrorCode.UNAUTHORIZED) {
                Timber.v("GALAXY GLOBAL_SSO_TAG------------ : Lumora Token expired")
                PortalStateHolder.token.value = null
                activity.updateSession(true)
                activity.uiHelper.dialogHelper.showStatus(
                    activity,
                    R.string.app_name,
                    R.string.login_session_expired,
                    R.string.alert_ok,
                    { MultiTargetThunk(activity, 2)() },
                    false
                )
            }
        }
    }
}
