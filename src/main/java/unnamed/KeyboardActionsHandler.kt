/*
 * Handles a keyboard action by starting a search for searchTerm through
 * OnlineActions.runWhenOnline.
 */
package unnamed

import android.content.Context

class KeyboardActionsHandler(
    @JvmField val searchTerm: String,
    @JvmField val applicationContext: Context,
    @JvmField val activityContract: Startable,
    @JvmField val contentSearchViewModel: ContentSearchViewModel
) : Function1<KeyboardActionReceiver, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionReceiver) {
        // Terms shorter than two characters are ignored: "a" does nothing and "ab" searches.
        if (searchTerm.length >= 2) {
            OnlineActions.runWhenOnline(applicationContext, SearchOnlineAction(activityContract, contentSearchViewModel, searchTerm))
        }
    }
}
