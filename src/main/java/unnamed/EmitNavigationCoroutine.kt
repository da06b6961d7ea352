/*
 * Emits a journey section bean to navigationState inside viewModelScope, so non-suspending callers
 * can trigger navigation.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean
import kotlinx.coroutines.launch

fun SmartCardJourneyViewModel.emitNavigation(journeyBean: JourneySectionNavigationBean) {
    viewModelScope.launch {
        navigationState.emit(journeyBean)
    }
}
