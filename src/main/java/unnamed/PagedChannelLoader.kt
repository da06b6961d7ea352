package unnamed

import com.zalnovik.learning.models.lxp.common.PageConfig

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the paginated channel cards or structured items for [pageConfig],
 * chosen by the cached section type.
 * With a page size of 0 an empty result is emitted without a repository call.
 */
class PagedChannelLoader(private val viewModel: ChannelDetailViewModel, private val sectionKey: String) {
    suspend fun load(collector: FlowCollector<ChannelUiState?>, pageConfig: PageConfig) {

        // With a page size of 0 no repository call is made
        if (pageConfig.pageSize == 0) {
            // A single state with an empty channel list and no-op receivers.
            collector.emitAll(
                flowOf(ChannelUiState(
                    flowOf(ChannelListResult.ChannelList(channels = emptyList())),
                    ChannelUiState.NOOP_UI_RECEIVER,
                    ChannelUiState.NOOP_HINT_RECEIVER,
                    ChannelUiState.Companion.EmptyCachedEvent
                )))
        } else {

            // A section missing from the cache is loaded as structured items.
            val sectionType =
                viewModel.structuredItemCache[sectionKey] ?: SectionType.STRUCTURED_ITEMS
            when (sectionType) {
                // Carousel pages are fetched by the selected carousel id, not by the section key.
                SectionType.CHANNEL_CAROUSEL -> collector.emitAll(
                    viewModel.channelRepository.getChannelCardsPaginated(
                        viewModel.selectedCarouselId,
                        pageConfig,
                        viewModel.getSelectedFilterKeys()
                    )
                )

                SectionType.STRUCTURED_ITEMS -> collector.emitAll(
                    viewModel.channelRepository.getStructuredItemsPaginated(
                        sectionKey,
                        pageConfig,
                        viewModel.getSelectedFilterKeys()
                    )
                )
            }
        }
    }
}
