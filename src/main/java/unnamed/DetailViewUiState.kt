/*
 * Detail screen state; each field defaults to null or false.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

data class DetailViewUiState(
    val smartCard: SmartCardModel? = null,
    val error: ErrorCode? = null,
    val loading: Boolean = false,
    val errorMsg: String? = null
)
