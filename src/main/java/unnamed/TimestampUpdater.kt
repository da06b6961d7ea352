/*
 * Triggers a carousel load by writing a new ArgsDataState, stamped with the current time in
 * milliseconds as a string, into the view model's carousel state.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.flow.update

class TimestampUpdater(
    private val cacheHolder: TrendingCardUiState,
    private val stateOwner: CarousalsViewAllViewModel,
    private val enabledFlow: androidx.compose.runtime.State<Boolean?>,
    private val apiType: CarouselApiType
) {
    /**
     * Pushes a fresh timestamped carousel state when enabled and nothing is cached yet.
     */
    suspend fun update() {
        // A null enabled value counts as disabled, and the millisecond stamp gives each write a
        // different value even for the same apiType.
        if (enabledFlow.value == true && cacheHolder.list.isEmpty()) {
            stateOwner.carouselState.update {
                ArgsDataState(apiType, System.currentTimeMillis().toString())
            }
        }
    }
}
