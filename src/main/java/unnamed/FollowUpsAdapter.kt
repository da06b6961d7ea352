package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import io.noties.markwon.Markwon
import unnamed.TextFormatUtils.toTitleCaseForLocale
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.TimeZone
import kotlin.math.roundToInt

class FollowUpsAdapter(
    private val nowMillis: Long,
    private val markwon: Markwon,
    @ColorInt private val tintColor: Int,
    private val glide: ImageRequestFactory,
    private val user: User,
    private val localization: CheckInsLocalization?,
    private val callback: FollowUpActionLambda,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val navigateToTopicDetailCallback: (FollowUpModel) -> Unit,
) : ListAdapter<FollowUpModel, FollowUpsAdapter.FollowUpViewHolder>(
    FollowUpDiffCallback()
) {
    inner class FollowUpViewHolder(val binding: CheckInsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FollowUpViewHolder {
        return FollowUpViewHolder(
            CheckInsListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(
        holder: FollowUpViewHolder,
        position: Int,
    ) {
        getItem(position)?.let { followUp ->
            holder.binding.bindTo(
                followUp,
                markwon,
                tintColor,
                glide,
                user,
                localization,
                callback,
                nowMillis,
                ::navigateToTopicDetails,
                holder,
            )
        }
    }

    companion object {
        private val commentPlaceholderRegex = Regex("@@(\\d+)\\|@(.+?)@@")
        private val datePlaceholderRegex = Regex("\\\$\\\$date\\|false\\\$\\\$")

        private fun CheckInsListItemBinding.bindTo(
            followUpModel: FollowUpModel,
            markwon: Markwon,
            @ColorInt tintColor: Int,
            glide: ImageRequestFactory,
            user: User,
            localization: CheckInsLocalization?,
            callback: FollowUpActionLambda,
            nowMillis: Long,
            navigateToTopicDetails: (followUpModel: FollowUpModel) -> Unit,
            holder: FollowUpViewHolder,
        ) {

            // The listener is cleared before the checked state is set below, so these programmatic
            // state changes do not report a change for the reused row. It is attached again at the
            // end of bindTo.
            selectionCheckBox.setOnCheckedChangeListener(null)
            // Only the first match of each placeholder is removed. For example, "@@12|@Name@@ Call
            // back" becomes " Call back". The lazy ".+?" ends the match at the first closing "@@".
            var commentWithoutPlaceholder: String? =
                followUpModel.content?.replaceFirst(commentPlaceholderRegex, "")
            commentWithoutPlaceholder =
                commentWithoutPlaceholder?.replaceFirst(datePlaceholderRegex, "")
            val isFollowUpActionLoading = followUpModel.isLoading

            actionText.apply {
                // While an action is loading, the row shows the state being moved to. A completed
                // item shows unchecked with plain text, and any other item shows checked with
                // struck-through text.
                if (isFollowUpActionLoading) {
                    if (followUpModel.completed == true) {
                        markwon.setMarkdown(this, commentWithoutPlaceholder.orEmpty())
                        selectionCheckBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                    } else {
                        val text = if (commentWithoutPlaceholder.isNullOrBlank()) {
                            ""
                        } else {
                            "~~${commentWithoutPlaceholder.replace("~", "").trim()}~~"
                        }
                        if (text.isNotEmpty()) {
                            markwon.setMarkdown(this, text)
                        }
                        selectionCheckBox.setCheckedState(MaterialCheckBox.STATE_CHECKED)
                    }
                } else {
                    markwon.setMarkdown(this, commentWithoutPlaceholder?.trim().orEmpty())
                    selectionCheckBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                }
            }

            // When ownerId is null the box is always enabled. Otherwise it is enabled only when
            // createdBy, as a Long, equals the current user's id, so a null createdBy disables it.
            selectionCheckBox.isEnabled =
                followUpModel.ownerId?.let { followUpModel.createdBy?.toLong() == user.id } ?: true

            // format date
            followUpModel.dueDate?.let { dueDate ->
                dueDateText.show()
                dueDateLabel.show()
                // The "yyyy-M-d" pattern accepts months and days with one or two digits. The
                // output spells out the month name and always uses a two-digit day.
                val normalizedDueDate = DateUtils.reformatDateWithTimeZone(
                    dateStringToParseFormat = "yyyy-M-d",
                    dateString = dueDate,
                    timeZone = try {
                        // TimeZone.getTimeZone returns GMT for an unknown ID instead of throwing.
                        // The catch covers other failures, such as a null ID.
                        TimeZone.getTimeZone(user.timeZoneCode)
                    } catch (ex: java.lang.Exception) {
                        TimeZone.getDefault()
                    },
                    dateStringToGetFormat = "MMMM dd, yyyy"
                )
                dueDateText.text = normalizedDueDate
            } ?: run {
                dueDateText.hide()
                dueDateLabel.hide()
            }

            titleText.text = followUpModel.conversation.target.title

            // Enabled states use tintColor whether checked or not. Disabled states use gray at 38%
            // of its alpha: 255 × 0.38 = 96.9, which rounds to 97.
            selectionCheckBox.buttonTintList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                    ),
                    intArrayOf(
                        tintColor,
                        tintColor,
                        ColorUtils.setAlphaComponent(Color.GRAY, (Color.alpha(Color.GRAY) * 0.38f).roundToInt()),
                        ColorUtils.setAlphaComponent(Color.GRAY, (Color.alpha(Color.GRAY) * 0.38f).roundToInt()),
                    ),
                )

            //set icon image
            val assignedId = followUpModel.assigneeId
            if (assignedId != null) {
                // user2 is taken whenever user1's id does not match. Its own id is not checked.
                val assignee = (followUpModel.conversation.target).let {
                    if (it.user1.target.id == assignedId.toLong()) {
                        it.user1
                    } else {
                        it.user2
                    }
                }.target

                assignee?.let { contact ->
                    statusText.text =
                        "${localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.assignedToLabel").toTitleCaseForLocale()} ${contact.firstName} ${contact.lastName}"
                    iconImage.apply {
                        val isTablet = resources?.getBoolean(R.bool.isTablet) ?: false
                        // The initials avatar is set first, so it stays in place when there is no
                        // picture URL or it cannot be resolved. In either case, return@apply skips
                        // the image request.
                        setImageDrawable(
                            AvatarDrawables.createInitialsAvatar(
                                firstName = contact.firstName.orEmpty(),
                                lastName = contact.lastName.orEmpty(),
                                isLarge = isTablet,
                            )
                        )
                        val pictureUrl = PictureUrlUtils.buildPictureUrl(
                            contact.pictureUrl ?: return@apply,
                            user.portal
                        ) ?: return@apply
                        glide.loadBitmap(context, pictureUrl)
                            ?.centerCrop()
                            ?.circleCrop()
                            ?.placeholder(
                                AvatarDrawables.createInitialsAvatar(
                                    firstName = contact.firstName.orEmpty(),
                                    lastName = contact.lastName.orEmpty(),
                                    isLarge = isTablet,
                                )
                            )
                            ?.error(
                                AvatarDrawables.createInitialsAvatar(
                                    firstName = contact.firstName.orEmpty(),
                                    lastName = contact.lastName.orEmpty(),
                                    isLarge = isTablet,
                                )
                            )
                            ?.override(300, 300)
                            ?.into(this)
                    }
                }

            } else {
                statusText.text =
                    localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.unassignedLabel")
                        .toTitleCaseForLocale()
                iconImage.apply {
                    setImageDrawable(
                        context.getDrawable(R.drawable.ic_unassigned_checkin)
                    )
                }
            }

            dueDateLabel.text =
                "${localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.dueDateLabel")} : "
            // nowMillis is fixed when the adapter is built. Due status is therefore measured
            // against that moment, not against the time the row is bound.
            val currentTime = nowMillis
            val followUpStatus =
                followUpModel.dueDate?.let {
                    // Any due date at or after currentTime counts as DUE_SOON. DUE_LATER is
                    // reached only when there is no due date.
                    if (DateUtils.parseDateToMillis(it) < currentTime) {
                        FollowUpStatus.PAST_DUE
                    } else if (
                        DateUtils.parseDateToMillis(it) >= currentTime
                    ) {
                        FollowUpStatus.DUE_SOON
                    } else {
                        FollowUpStatus.DUE_LATER
                    }
                } ?: FollowUpStatus.DUE_LATER

            root.let { root ->
                detailsText.let { text ->
                    when (followUpStatus) {
                        FollowUpStatus.PAST_DUE -> {
                            text.text =
                                localization?.items?.get("Perf.Check-Ins.FollowUps.overdueLabel")
                                    .toTitleCaseForLocale()
                            text.setTextColor(
                                root.context.getColor(R.color.checkin_follow_up_status_past_due_text_color)
                            )
                            text.backgroundTintList = ColorStateList.valueOf(
                                root.context.getColor(R.color.checkin_follow_up_status_past_due_background_color)
                            )
                        }

                        FollowUpStatus.DUE_SOON -> {
                            text.text =
                                localization?.items?.get("Perf.Check-Ins.FollowUps.dueSoonLabel")
                                    .toTitleCaseForLocale()
                            text.setTextColor(
                                root.context.getColor(R.color.checkin_follow_up_status_due_soon_text_color)
                            )
                            text.backgroundTintList = ColorStateList.valueOf(
                                root.context.getColor(R.color.checkin_follow_up_status_due_soon_background_color)
                            )
                        }

                        FollowUpStatus.DUE_LATER -> {
                            text.text =
                                localization?.items?.get("Perf.Check-Ins.FollowUps.dueLaterLabel")
                                    .toTitleCaseForLocale()
                            text.setTextColor(
                                root.context.getColor(R.color.gray_text)
                            )
                            text.backgroundTintList = ColorStateList.valueOf(
                                root.context.getColor(R.color.gray_background)
                            )
                        }
                        else -> Unit
                    }
                }
            }

            // Navigation happens only when the conversation has a remoteId.
            rootLayout.setOnClickListener { navigateToTopicDetails(followUpModel) }

            selectionCheckBox.setOnCheckedChangeListener { checkBox, isChecked ->
                callback(followUpModel, isChecked)
            }
        }
    }

    /**
     * Navigate to the details page for a given topic
     *
     * @param followUp the selected [FollowUpModel]
     */
    private fun navigateToTopicDetails(
        followUp: FollowUpModel,
    ) {
        navigateToTopicDetailCallback(followUp)
    }
}
