/*
 * Row view holder that takes its user from the app component on creation; without a component,
 * user stays uninitialised and reading it throws.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject

class UserItemViewHolder(val binding: IltSessionPartRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var user: User

    init {
        val component = LearningApp.component
        if (component != null) {
            // The provided instance is not kept
            component.appAnalytics.get()
            user = component.userProvider.get()
        }
    }
}
