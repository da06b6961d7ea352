/*
 * Holds the UI state of one channel tab: its names and ids, horizontal carousels, smart cards and
 * optional about-tab details. The tab's isLoading is a MutableStateFlow that can be toggled in
 * place, while each carousel holds a plain Boolean.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.MutableStateFlow

data class ChannelTabUiState(
    val tabName: String,
    val tabId: String,
    val uniqueId: String,
    val carousalList: List<ChannelHorizontalCarousels>,
    val smartCardList: List<SmartCardModel> = emptyList(),
    val aboutTabDetails: ChannelDetailApiModel? = null,
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
) {
    /**
     * One carousel section of a tab; the section name and subtitle are each an Int paired with a
     * nullable String, and the subtitle pair itself may be null.
     */
    data class ChannelHorizontalCarousels(
        val sectionName: Pair<Int, String?>,
        val sectionSubTitle: Pair<Int, String?>?,
        val totalCardsCount: Int?,
        val carousel: ChannelDetailApiModel.Carousel,
        val smartCardList: List<SmartCardModel>,
        val isLoading: Boolean,
    )


}
