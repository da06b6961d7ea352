package unnamed

import androidx.preference.Preference
import com.zalnovik.learning.settings.SettingsFragment

/**
 * target is cast differently per callback, so it must be the type the invoked method expects.
 */
class SettingsClickAdapter(
    private val target: Any?
) : CallbackHost.CompleterAttacher, FragmentResultOwner.Listener,
    Preference.d {

    override fun releaseSession(completer: CallbackHost.CallbackCompleter): Any {
        val session = target as ExoSession
        // Under session.text's lock, a completer may be attached only once per session.
        synchronized(session.text) {
            Checks2.check("Release completer expected to be null", session.completer == null)
            session.completer = completer
            return "Release[session=" + session + "]"
        }
    }

    override fun dispatchResult(resultObj: Any, eventObj: Payload2) {
        (resultObj as ImagePickerSession).onEvents(
                PlayerEvents.Event(eventObj),
        )
    }

    override fun b(it: Preference) {
        val thisRef = target as SettingsFragment

        val ctx = thisRef.activity
        // A detached fragment has no activity; the click is then ignored.
        if (ctx != null) {
            thisRef.viewModel.customTabsLauncherUiUtil
                .openUrl(ctx, "https://www.vendor.example/client-privacy-policy/")
        }
    }

}
