package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

@Composable
fun SmartCardCarousel(
    paddingValues: PaddingValues,
    viewModel: DiscoverViewModel2,
    navigation: ChannelCallbacks,
    carouselApiType: CarouselApiType,
    carouselName: String?,
    title: String?,
    sharedViewModel: SharedViewModel,
    onSmartCardClick: (SmartCardModel) -> Unit
) {

    // Reloads when either key changes, even though only the API type is passed on.
    LaunchedEffect(key1 = carouselApiType, key2 = carouselName) {
        viewModel.getCarouselState(carouselApiType)
    }

    Surface(
        color = colorResource(id = R.color.gray_background)
    ) {
        SmartCardComposable(
            viewModel,
            paddingValues = paddingValues,
            title = title,
            onItemSelected = onSmartCardClick,
            navigation
        )
    }
    // Starts as null, so nothing is refreshed until the flow emits.
    val smartCards = sharedViewModel.smartCardFlow.collectAsState(initial = null)

    // Each non-null value refreshes the saved items once, then clears the flow so the same signal
    // isn't handled again.
    LaunchedEffect(key1 = smartCards.value) {
        smartCards.value?.let {
            viewModel.getSaved()
            sharedViewModel.clearSmartCardFlow()
        }
    }
}
