/*
 * Passes search text to the view model untrimmed, except that whitespace-only text becomes an
 * empty query.
 */
package unnamed

class ChannelSearchQueryListener(
    private val searchTarget: ChannelListViewModel
) : (String) -> Unit {


    override fun invoke(query: String) {
        if (query.trim().isNotEmpty()) {
            searchTarget.setQuery(query)
        } else {
            searchTarget.setQuery("")
        }
    }
}
