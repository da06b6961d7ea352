/*
 * Handles a tab selection by index. It stores the index in the pager holder and builds search
 * structures from that tab's id and its sub-section ids, with the channel as parent. It writes
 * them into the search state's internal content model, then records the selected tab index.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.common.Structures
import kotlinx.coroutines.flow.update

/**
 * Selects a channel tab and limits the search to that tab and its sub-sections.
 */
class StructuresUpdater(
    private val viewModel: ProviderLearningSearchViewModel,
    private val carousels: ArrayList<ChannelDetailApiModel.Carousel>,
    private val pager: MutableIntValue,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        val selectedIndex = index
        pager.setIntValue(selectedIndex)
        // An index outside the carousel list throws here, after the pager has already been
        // updated.
        val tab = carousels[pager.readIntValue()]

        val structures = buildStructures(tab, viewModel)
        // apply changes the existing model in place. When the model is null it stays null and the
        // structures are dropped.
        viewModel.searchState.update { state ->
            state.copy(
                internalContentSearchModel = state.internalContentSearchModel
                    ?.apply { this.structures = structures }
            )
        }

        val tabIndex = pager.readIntValue()
        viewModel.searchState.update { it.copy(selectedTabIndex = tabIndex) }
    }

    private fun buildStructures(
        tab: ChannelDetailApiModel.Carousel,
        vm: ProviderLearningSearchViewModel,
    ): Structures? {
        // A tab without an id yields null, so any earlier structures are cleared.
        val tabId = tab.id ?: return null

        val ids = arrayListOf<Int>()
        // The tab id comes first, then each sub-section id, skipping ones without an id. For
        // example, tab 12 with children 13, none and 14 gives [12, 13, 14].
        tabId.toInt()
            .also { ids.add(it) }

        (tab.subSections ?: emptyList())
            .forEach { child -> child.id?.toInt()?.also { ids.add(it) } }

        val parentIds = arrayListOf<Int>()
        parentIds.add(vm.channelId)

        return Structures().apply {
            structureIds = ids
            parentType = "channel"
            this.parentIds = parentIds
        }
    }
}
