/*
 * Each call to update replaces the view model's carousel state with a new ArgsDataState built from
 * the stored API type and query.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.flow.update

class CarouselStateUpdate(private val stateHolder: CarousalsViewAllViewModel,private  val apiType: CarouselApiType,private val query: String,
    ) {

    suspend  fun update(){
        stateHolder.carouselState.update { ArgsDataState(apiType,query) }

    }
}
