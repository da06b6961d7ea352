package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class ParentItemViewHolder(
    val itemBinding: ItemBinding,
    val appAnalytics: AppAnalytics,
    val parentName: String
) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    @Inject
    lateinit var dataSource: ImageRequestFactory

    init {
        // Dependencies are taken from the app component by hand
        LearningApp.component?.let {
            val component = it.appComponent
            component.provideNetworkConnectivityLiveData.get()
            dataSource = component.provideOfflineAPICaller()
        }
    }

    /**
     * LayoutContainer views resolve from itemView, the binding root.
     */
    override val containerView: View
        get() = itemView
}
