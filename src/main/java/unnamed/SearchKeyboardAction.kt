/*
 * Keyboard action that runs a connectivity check with the context and then passes the captured
 * query to the view model's search.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Keyboard action callback that passes [query] to [MyLearningViewModel.setSearchQuery].
 */
class SearchKeyboardAction(
    private val context: Context,
    private val handler: MyLearningViewModel,
    private val query: String
) : (KeyboardActionScope) -> kotlin.Unit {
    override operator fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The check runs first, before the search query changes.
        Helper.checkInternetConnectivityExcludeError(context)
        handler.setSearchQuery(query)
    }
}
