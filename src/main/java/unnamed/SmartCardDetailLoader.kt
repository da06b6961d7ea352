/*
 * Fetches a smart card's detail from the repository by the model's key and loId. load runs the
 * fetch as an async child of the given scope and suspends until it ends. It discards the result,
 * and await rethrows any failure.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SmartCardDetailLoader(val repository: ISmartCardDetailViewRepository, val model: SmartCardModel) {

    suspend fun load(coroutineScope: CoroutineScope) {
        coroutineScope.async {
            SmartCardDetailFetcher(repository, model).fetch()
        }.await()
    }

    class SmartCardDetailFetcher(val repository: ISmartCardDetailViewRepository, val model: SmartCardModel) {

        suspend fun fetch() = repository.fetchSmartCardDetail(model.key, model.loId, null, false)
    }
}
