/*
 * Swaps the view model's carousel state for a new ArgsDataState built from the API type and
 * carousel name.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

class CarouselStateUpdater2(
    private val viewModel: CarousalsViewAllViewModel,
    private val apiType: CarouselApiType,
    private val carouselName: String
) {

    fun update() {
        val value = viewModel.carouselState
        // Retry until the new state is swapped in atomically
        while (true) {
            // The current value is only the expected value for compareAndSet; the new state never
            // depends on it.
            val current = value.value
            val next = ArgsDataState(
                apiType = apiType,
                structureId = carouselName
            )
            if (value.compareAndSet(current, next)) break
        }
    }
}
