/*
 * UI state for trending cards; the defaults describe loading, with no error and no cards.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

data class TrendingCardUIState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val list: List<SmartCardModel> = emptyList(),
)
