package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User

/**
 * One notification row; the image loader, analytics and the signed-in user come from the app's
 * component.
 */
class NotificationViewHolder(val itemBinding: NotificationRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * The row's overflow menu and the handler its items report to, set on each bind.
     */
    var binding: MenuActionHandler? = null

    val glide: ImageRequestFactory = LearningApp.component!!.imageRequestFactory.get()

    val appAnalytics: AppAnalytics = LearningApp.component!!.appAnalytics.get()

    val user: User? = LearningApp.component?.user
}
