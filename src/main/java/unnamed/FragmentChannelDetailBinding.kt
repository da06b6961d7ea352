package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * Binding of fragment_channel_detail.xml (ChannelDetailFragment).
 */
class FragmentChannelDetailBinding private constructor(private val rootView: SwipeRefreshLayout) : ViewBinding {
    val swipeRefreshLayout: SwipeRefreshLayout = rootView
    val channelDetailComposeView: ComposeView = rootView.findViewById(R.id.channelDetailComposeView)

    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChannelDetailBinding =
            FragmentChannelDetailBinding(inflater.inflate(R.layout.fragment_channel_detail, parent, attachToParent) as SwipeRefreshLayout)
    }
}
