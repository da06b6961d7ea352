/*
 * Passes each received FilterBean directly to the view model's applyFilter.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean

class FilterBeanForwarder(private val receiver: FilterViewModel) : (FilterBean) -> Unit {
    override fun invoke(bean: FilterBean) {
        receiver.applyFilter(bean)
    }
}
