/*
 * Holds one observee row binding. At construction it fills its injected user and dataManager
 * fields from the global LearningApp.component.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class ItemViewHolder(val itemBinding: ItemObserveeBinding) :
	RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

	@Inject
	lateinit var user: User

	@Inject
	lateinit var dataManager: DataManager

	override val containerView: View
		get() = itemView

	init {
		// If component is null, the block is skipped and both lateinit fields stay unset, so
		// reading them later throws UninitializedPropertyAccessException.
		LearningApp.component?.let { learnerComponent ->
			learnerComponent.appComponent.clientManagerProvider.get()
			user = learnerComponent.currentUser.get()
			learnerComponent.trainingViewModelProvider.get()
			dataManager = learnerComponent.appComponent.createGlobalSessionCache()

		}
	}
}
