/*
 * Filters a list of filter options by a query string and returns the input unchanged when the
 * query is empty.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption
import kotlin.jvm.functions.Function2

class SearchFilter:Function2<String, List<FilterOption>, List<FilterOption>> {
    override fun invoke(query:String, options:List<FilterOption>):List<FilterOption> {
        var options = options
        // For an empty query the same list instance is returned. Otherwise a new list keeps the
        // original order and drops every option whose value is null or fails query.p.
        if (query.length != 0) {
            val result = ArrayList<FilterOption>()
            for (filterOption in options) {
	            val searchString =
                filterOption.value
                if (searchString != null && query.p(searchString)) {
                    result.add(filterOption)
                }
            }
            options = result
        }
        return options
    }
}
