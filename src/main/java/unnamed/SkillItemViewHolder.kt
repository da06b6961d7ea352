/*
 * Holds one row view for a RecyclerView and exposes itemView as the LayoutContainer root. Its
 * injected fields are filled by hand at construction. listener is lateinit, so it must be assigned
 * before it is read.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

internal class SkillItemViewHolder(val itemBinding: GoalTaskViewHolder) : RecyclerView.ViewHolder(itemBinding.rootLayout),
    LayoutContainer {
    lateinit var listener: SkillItemListener

    @Inject()
    lateinit var appConfig: AppAnalytics

    @Inject()
    lateinit var user: User

    @Inject()
    lateinit var resourceProvider: ImageRequestFactory

    override val containerView: View
        get() = this.itemView

    /**
     * When LearningApp.component is null, the three injected fields stay unset, and reading any of
     * them throws UninitializedPropertyAccessException. user comes from the outer component, while
     * the other two come from its appComponent.
     */
    init {
        val appComponentTemp: LearnerComponent? = LearningApp.component
        if (appComponentTemp != null) {
            val appComponent = appComponentTemp.appComponent
            this.appConfig = appComponent.appAnalyticsProvider.get()
            this.user = appComponentTemp.userProvider.get()
            this.resourceProvider = appComponent.imageRequestFactory()
        }
    }}
