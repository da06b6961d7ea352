package unnamed

import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import kotlinx.coroutines.flow.update

class FilterOptionsCollector(val optionsConfigBean: FilterOptionsConfigBean,
                             private val combiner: SearchFilter, private val selected: ArrayList<*>) : suspend (String) -> Unit {

    // Replaces the bean's option list with the items built for the given query
    override suspend fun invoke(query: String) {
        // update retries its lambda if the list changes concurrently, so combiner may run more
        // than once for one query.
        optionsConfigBean.optionsList.update { combiner.invoke(query, selected) }
    }
}
