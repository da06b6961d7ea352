/*
 * Binds paged team members into goal rows, each showing the member's photo, name and title. A
 * member with a nonzero goal count also gets progress and total weight, where the goal
 * localizations include them. That member's goal button is enabled and hands the member to the
 * callback. A member without a goal gets a disabled button, a gray background and a no-goal
 * message. init takes the image loader and the current user from the app component, and photo URLs
 * are built with that user's portal.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import java.util.Locale
import javax.inject.Inject
import androidx.paging.PagingDataAdapter
import android.view.LayoutInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TeamGoalMemberAdapter(private val callback: TeamGoalMemberSelectionCallback, private val goalData: GoalPreferenceResponse.Data?,
                            private val defaultColor: Int) : PagingDataAdapter<TeamGoalTeamMemberResponse.TeamGoalTeamMember, RecyclerView.ViewHolder>(
    TeamGoalMemberDiffCallback()
) {

    /**
     * Fills the injected fields from LearningApp.component; both must be set before a row with a
     * photo is bound, the only place they are read.
     */
    init {
        LearningApp.component?.let {
            glide = it.imageRequestFactory.get()
            currentUser = it.userProvider.get()
        }
    }

    @Inject
    lateinit var glide: ImageRequestFactory

    @Inject
    lateinit var currentUser: User

    private val localizations = goalData?.localizations
    /**
     * Decimal places for the progress and weight text, or 2 when goal data or its precision is
     * missing; with 2, the value 45.678 prints as 45.68.
     */
    private val precision = goalData?.precision ?: 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Paging can return null for an item not loaded yet, and such a row is left unchanged.
        if (item != null) {
            val viewHolder = holder as TeamMemberViewHolder
            with(viewHolder.binding) {
                // A null goal count is treated as 0, so only members with a nonzero count get
                // progress, weight and an active button.
                val displayEffectiveGoal = (item.goalCount ?: 0) != 0
                val photo = item.photo
                if (!photo.isNullOrBlank()) {
                    val pictureUrl = PictureUrlUtils.buildPictureUrl(photo, currentUser.portal)
                    glide.loadDrawable(userProfile.context, pictureUrl)
                        ?.circleCrop()
                        ?.centerCrop()
                        ?.error(R.drawable.ic_profile_placeholder)
                        ?.placeholder(R.drawable.ic_profile_placeholder)
                        ?.override(300, 300)
                        ?.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        ?.into(userProfile)
                } else {
                    // Resets the recycled image view before the placeholder is shown.
                    userProfile.clear()
                    userProfile.setImageResource(R.drawable.ic_profile_placeholder)
                }
                // Missing names are dropped before joining, so a member with only a first name
                // gets no trailing space.
                name.text = listOfNotNull(item.firstName, item.lastName).joinToString(" ")
                title.text = item.title
                val displayProgress =
                    item.progressPercent != null && localizations?.progress?.included == true && displayEffectiveGoal
                userGoalProgress.isVisible = displayProgress
                completePercent.isVisible = displayProgress
                val root = root
                if (displayProgress) {
                    // Uses the member's color when one is given, otherwise the adapter's default;
                    // Color.parseColor throws on a malformed string.
                    userGoalProgress.setIndicatorColor(
                        if (!item.progressColor.isNullOrEmpty()) Color.parseColor(item.progressColor) else
                            defaultColor
                    )
                    // The bar takes an integer, and toInt truncates, so 45.9 percent fills to 45.
                    userGoalProgress.progress = item.progressPercent?.toInt() ?: 0
                    // The text is the formatted percent, the percentage symbol, a space, then the
                    // complete label.
                    completePercent.text = "${item.progressPercent?.let { String.format("%.${precision}f", it) }}${root.context.getString(R.string
                        .percentage_sym)} ${
                        root.context.getString(R.string.res_complete)}"
                }

                val displayTotalWeight = item.totalWeight != null && localizations?.weight?.included == true && displayEffectiveGoal
                totalWeight.isVisible = displayTotalWeight
                if (displayTotalWeight) {
                    // A label from the goal localizations takes precedence over the default weight
                    // string.
                    val weightLabel = goalData?.localizations?.weight?.localization ?: root.context.getString(R.string.res_weight)
                    totalWeight.text = "${root.context.getString(R.string.res_total)} $weightLabel: ${item.totalWeight?.let { String.format("%.${precision}f", it) }}${root.context.getString(R.string.percentage_sym)}"
                }
                goalButton.isEnabled = displayEffectiveGoal
                if (displayEffectiveGoal) {
                    // A recycled row may keep an earlier listener, but a disabled button does not
                    // fire it.
                    goalButton.setOnClickListener { callback(item) }
                    // Clearing the background undoes the gray that an earlier no-goal member set
                    // on this recycled view.
                    goalBackground.background = null
                } else {
                    goalBackground.setBackgroundColor(root.context.getColor(R.color.gray_very_light))
                }
                noGoalMsg.isVisible = !displayEffectiveGoal
                val goalLabel = goalData?.localizations?.goals?.localization ?: root.context.getString(R.string.res_goal)
                // The goal label is lowercased with Locale.ROOT and put into the no-goal template.
                // The text is set on every row, even when the message is hidden.
                val infoText = String.format(root.context.getString(R.string.res_no_goal_in_selected_period),goalLabel.lowercase (Locale.ROOT))
                noGoalMsg.text = infoText
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TeamListForGoalsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamMemberViewHolder(binding)
    }

    inner class TeamMemberViewHolder(val binding: TeamListForGoalsBinding) : RecyclerView.ViewHolder(binding.root)

}
