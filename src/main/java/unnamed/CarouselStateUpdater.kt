/*
 * Replaces the view model's carousel state with a new ArgsDataState built from the given API type
 * and key.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

class CarouselStateUpdater(private val viewModel: CarousalsViewAllViewModel, private val apiType: CarouselApiType, private val carouselKey: String) {

    fun update() {
        while (true) {
            val s = viewModel.carouselState
            // The loop retries until compareAndSet succeeds, so a write landing between the read
            // and the swap forces another attempt.
            if (s.compareAndSet(s.value, ArgsDataState(apiType, carouselKey))) break
        }
    }
}
