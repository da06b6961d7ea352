/*
 * Suspend collector that writes each emitted PagingData of smart cards into the view model's
 * mutableSmartCards, replacing the previous value.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SharedStateCollector(private val viewModelHolder: ContentViewModel) : suspend (PagingData<SmartCardModel>) -> Unit {
    override suspend operator fun invoke(value: PagingData<SmartCardModel>) {
        viewModelHolder.mutableSmartCards.value = value
    }
}
