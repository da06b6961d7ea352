package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.R

/**
 * Data binding of fragment_channel_detail.xml (ChannelDetailFragment): the views by id; ChannelDetailBinding is its
 * implementation (DataBinderMapperImpl binds the layout with it).
 */
abstract class FragmentChannelDetailBinding protected constructor(
    component: DataBindingComponent?,
    root: View,
    @JvmField val channelDetailComposeView: ComposeView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout
) : ViewDataBinding(component, root, 0) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChannelDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_channel_detail, parent, attachToParent)

        /** Used by the app's DataBinderMapperImpl for R.layout.fragment_channel_detail (the layout's root is the swipe layout). */
        @JvmStatic
        fun bind(view: View, component: DataBindingComponent?): FragmentChannelDetailBinding =
            ChannelDetailBinding(component, view, view.findViewById(R.id.channelDetailComposeView), view as SwipeRefreshLayout)
    }
}
