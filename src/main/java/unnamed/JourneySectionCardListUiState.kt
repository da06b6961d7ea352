/*
 * Immutable state for a card list: no cards, no error and not loading by default.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

data class JourneySectionCardListUiState(
    val journeySectionCardList:List<SmartCardModel>? = null,
    val error: ErrorCode? = null,
    val loading : Boolean = false

)
