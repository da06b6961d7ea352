/*
 * Wraps an item binding, exposing itemView as the layout container. Its constructor fills the
 * image request factory and current user from the app component.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import android.view.View

class ItemBindingViewHolder(
	val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

	@Inject
	lateinit var glide: ImageRequestFactory

	@Inject
	lateinit var user: User

	override val containerView: View
		get() = itemView

	init {
		// With no component, both fields stay uninitialised and the first access throws
		// UninitializedPropertyAccessException.
		LearningApp.component?.let {
			glide = it.appComponent.imageRequestFactory()
			user = it.currentUser.get()
		}
	}
}
