package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * The trending cards of a carousel's "view all" list (CarousalsViewAllViewModel.pagingState), as its callers read it:
 * loading until the first answer, then the cards or the error.
 */
data class TrendingCardUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val list: List<SmartCardModel> = emptyList(),
)
