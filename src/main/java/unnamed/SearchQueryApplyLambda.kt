/*
 * Applies the search text through the view model, flagging offline mode when the context reports
 * no network.
 */
package unnamed

import android.content.Context

class SearchQueryApplyLambda(private val presenter: SearchViewModel, private val context: Context) : (String) -> Unit {
    override operator fun invoke(t: String) {
        presenter.applySearch(t, !context.isNetworkAvailable())
    }
}
