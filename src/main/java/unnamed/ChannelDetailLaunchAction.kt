package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Launches the view model's request for the selected carousel on the IO dispatcher.
class ChannelDetailLaunchAction(private val fragment: ChannelDetailFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The carousel id is read now, so a later selection does not change this request.
        val carouselId = fragment.viewModel.selectedCarouselId
        // The job belongs to viewModelScope and is cancelled with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            resumeLearning(viewModel, carouselId)
        }
    }
}
