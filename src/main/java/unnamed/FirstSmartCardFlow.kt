/*
 * Maps a flow of nullable card lists to a flow of each list's first card, with one emission per
 * upstream list: the first card, or null when the list is empty; a null list throws.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstSmartCardFlow(private val source: Flow<List<SmartCardModel>?>) :
    Flow<SmartCardModel?> {
    override suspend fun collect(collector: FlowCollector<SmartCardModel?>) {
        source.collect(object : FlowCollector<List<SmartCardModel>?> {
            override suspend fun emit(value: List<SmartCardModel>?) {
                collector.emit(value!!.firstOrNull())
            }
        })
    }
}
