/*
 * Takes each non-loading state that has a smart card and a section list, and finds the section
 * whose id matches the navigation's sectionId. That section's completedPercentage, as an Int, is
 * copied into navigationState as sectionProgress. This happens only while hasLoadedPathway is set,
 * and the flag is then cleared, so later emissions change nothing until it is set again. A missing
 * piece returns early.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SectionProgressCollector(
    val fragment: JourneySectionListFragment,
) : FlowCollector<DetailViewUiState> {
    override suspend fun emit(value: DetailViewUiState) {
        if (!value.loading) {
            val pathway = value.smartCard ?: return
            val navigation = fragment.listViewModel.navigation
            val journeySections = pathway.journeySectionList ?: return
            val position = journeySections
                .firstOrNull { it.id == navigation.value.sectionId }
                ?.completedPercentage
                ?.let { (it as Number).toInt() }
                ?: return
            val listViewModel = fragment.listViewModel
            if (listViewModel.hasLoadedPathway) {
                listViewModel.navigationState.value = listViewModel.navigation.value.copy(sectionProgress = position)
                fragment.listViewModel.hasLoadedPathway = false
            }
        }
    }
}
