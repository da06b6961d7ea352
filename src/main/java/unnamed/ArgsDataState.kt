/*
 * Arguments holding a carousel API type, which defaults to None, and an optional structure id.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

data class ArgsDataState(
    val apiType: CarouselApiType = CarouselApiType.None,
    val structureId: String? = null,
)
