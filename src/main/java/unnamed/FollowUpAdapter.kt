/*
 * Shows a list that mixes topic header rows with follow-up rows. Each follow-up row is a card with
 * a completion check box, markdown text, an assignee avatar, a due date and a due-status chip.
 * ListAdapter diffs the list through RowDiffCallback. getItemViewType maps each item's subtype to
 * a view type, which onCreateViewHolder then inflates. onBindViewHolder rebuilds every view of a
 * follow-up row from its model and the constructor values, and it attaches the click and check
 * listeners last, giving the check listener this adapter and the row position.
 */
package unnamed

import unnamed.TextFormatUtils.toTitleCaseForLocale
import com.zalnovik.learning.models.checkIns.FollowUpModel
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.TimeZone
import kotlin.math.roundToInt
import io.noties.markwon.Markwon
import unnamed.SearchItem.FollowUpItem
import unnamed.SearchItem.TopicHeader

/**
 * currentTimeMillis is the one instant that every row's due date is compared against, so statuses
 * reflect the time the adapter was built. user supplies the id, time zone and portal used for
 * permissions, dates and picture URLs. localization may be null, and then labels fall back to
 * empty or null text.
 */
class FollowUpAdapter(val currentTimeMillis: Long,
                      val markwon: Markwon,
                      val accentColor: Int,
                      val glide: ImageRequestFactory,
                      val user: User,
                      val localization: CheckInsLocalization?,
                      val callback: FollowUpStatusHandler,
                      val networkUtilWrapper: NetworkUtilWrapper,
                      val navigateToTopicDetailCallback: (FollowUpModel) -> Unit) :
    ListAdapter<SearchItem, RecyclerView.ViewHolder>(RowDiffCallback()) {

    /**
     * Builds the holder for a view type produced by getItemViewType. Both bindings inflate without
     * attaching to the parent, because RecyclerView attaches the rows itself. Any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SectionType.HEADER.type -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = TopicHeaderBinding.inflate(inflater, parent, false)
                TopicHeaderViewHolder(binding)
            }
            SectionType.FOLLOW_UP.type -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CheckInListItemBinding.inflate(inflater, parent, false)
                FollowUpViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The when is used as an expression with no else branch, so TopicHeader and FollowUpItem must
     * cover every SearchItem subtype. A new subtype needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        return when (getItem(position)) {
            is TopicHeader -> SectionType.HEADER.type
            is FollowUpItem -> SectionType.FOLLOW_UP.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            when (item) {
                is TopicHeader -> (holder as TopicHeaderViewHolder).binding.titleText.text =
                    item.topic.title
                is FollowUpItem -> {
                    val followUp = item.followUp
                    (holder as FollowUpViewHolder).binding.apply {
                        // Recycled holders still carry the previous row's listener. Clearing it
                        // first keeps the setCheckedState calls below from reporting a change for
                        // the wrong follow-up.
                        selectionCheckBox.setOnCheckedChangeListener(null)

                        // Strip the first @@id|@...@@ tag and the first $$date|false$$ token from the content
                        val notePattern = "@@(\\d+)\\|@(.+?)@@".toRegex()
                        val datePattern = "\\\$\\\$date\\|false\\\$\\\$".toRegex()
                        // Null content leaves msg null. For example, "@@7|@x@@ Call $$date|false$$
                        // back" becomes " Call  back". Only the first of each token is removed,
                        // and the lazy .+? ends the tag at its first closing @@.
                        val msg = (followUp.content?.let { notePattern.replaceFirst(it, "") })
                            ?.let { datePattern.replaceFirst(it, "") }
                        val checkBox = selectionCheckBox
                        val actionText = actionText
                        val followUpsStatus = followUpsStatus
                        val dueDateText = dueDateText
                        // While isLoading is set, the row shows the state it is moving to: a
                        // completed item shows unchecked with plain text, and an open item shows
                        // checked with struck-through text. Once loading ends, the display matches
                        // completed, and the status chip is hidden only for completed items.
                        if (followUp.isLoading) {
                            if (followUp.completed == true) {
                                markwon.setMarkdown(actionText, msg ?: "")
                                checkBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                            } else {
                                if(!msg.isNullOrBlank())
                                    // All tildes are removed and the text is trimmed so the added
                                    // ~~ delimiters wrap the text directly. For example, " a~b "
                                    // is rendered from "~~ab~~". Blank text skips markdown and
                                    // clears the view.
                                    markwon.setMarkdown(actionText, "~~${msg.replace("~", "").trim()}~~")
                                else
                                    actionText.text = ""
                                checkBox.setCheckedState(MaterialCheckBox.STATE_CHECKED)
                            }
                        } else {
                            if (followUp.completed == true) {
                                followUpsStatus.hide()
                                if(!msg.isNullOrBlank())
                                    markwon.setMarkdown(actionText, "~~${msg.replace("~", "").trim()}~~")
                                else
                                    actionText.text = ""
                                checkBox.setCheckedState(MaterialCheckBox.STATE_CHECKED)
                            } else {
                                followUpsStatus.show()
                                markwon.setMarkdown(actionText, msg ?: "")
                                checkBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                            }
                        }

                        val conversation = followUp.conversation.target
                        // Editing is refused for archived conversations, and for follow-ups that
                        // have an owner but were created by someone other than the current user.
                        // Otherwise the user's entry in participantData, keyed by the id as a
                        // string, must have access "FullAccess". A missing map or entry yields
                        // false, and a null isArchived counts as not archived.
                        checkBox.isEnabled= when {
                            conversation.isArchived == true -> false
                            followUp.ownerId != null && followUp.createdBy?.toLong() != user.id -> false
                            else -> (conversation.participantData)?.get(user.id.toString())?.let {
                                it.access == "FullAccess"
                            } ?: false
                        }

                        followUp.dueDate?.let {
                            dueDateLabel.show()
                            dueDateText.show()
                            // Reformats a stored "yyyy-M-d" value into "MMMM dd, yyyy" in the
                            // user's time zone, so the month number becomes the full month name
                            // and the day gets two digits. TimeZone.getTimeZone returns GMT for an
                            // unknown ID rather than throwing, so the catch covers only lookups
                            // that throw.
                            dueDateText.text = DateUtils.reformatDateWithTimeZone(
                                "MMMM dd, yyyy",
                                "yyyy-M-d",
                                try {
                                    TimeZone.getTimeZone(user.timeZoneCode)
                                } catch (exception: Exception) {
                                    TimeZone.getDefault()
                                },
                                followUp.dueDate
                            )
                        } ?: run {
                            // Rows without a due date hide both views, so a recycled row never
                            // keeps an earlier row's date.
                            dueDateLabel.hide()
                            dueDateText.hide()
                        }

                        titleText.text = conversation.title

                        // Color.GRAY is opaque, so its alpha becomes round(0.38 × 255) = 97, which
                        // gives the same gray at about 38% opacity for disabled boxes.
                        val disabledColor =
                            androidx.core.graphics.ColorUtils.setAlphaComponent(Color.GRAY, (0.38f * Color.alpha(Color.GRAY)).roundToInt())
                        // ColorStateList uses the first spec that matches the view's state, and a
                        // negative attribute means that state must be absent. These four specs
                        // cover every checked/enabled combination, and they line up index for
                        // index with the colors array below. The result is the accent color when
                        // the box is enabled and gray when it is disabled.
                        val colorStates = arrayOf(
                            intArrayOf(
                                -android.R.attr.state_checked,  // unchecked and enabled
                                android.R.attr.state_enabled
                            ),
                            intArrayOf(
                                android.R.attr.state_checked,  // checked and enabled
                                android.R.attr.state_enabled
                            ), intArrayOf(
                                -android.R.attr.state_checked,  // unchecked and disabled
                                -android.R.attr.state_enabled
                            ), intArrayOf(
                                android.R.attr.state_checked,  // checked and disabled
                                -android.R.attr.state_enabled
                            ),
                        )

                        val colors = intArrayOf(
                            accentColor,
                            accentColor,
                            disabledColor,
                            disabledColor,

                            )

                        checkBox.buttonTintList = ColorStateList(colorStates, colors)

                        if (followUp.assigneeId != null) {
                            val icon = iconImage
                            // The assignee is user1 only when its id equals assigneeId converted
                            // to a Long. Any other id falls back to user2.
                            val assignedTo = if (conversation.user1.target.id == followUp.assigneeId?.toLong()) conversation.user1 else
                                conversation.user2
                            if (assignedTo.target != null) {

                                val isTablet = icon.resources?.getBoolean(R.bool.isTablet) ?: false
                                fun createInitialImage() {
                                    val image = AvatarDrawables.createInitialsAvatar(
                                        assignedTo.target?.firstName ?: "",
                                        assignedTo.target?.lastName ?: "",
                                        isTablet
                                    )

                                    icon.setImageDrawable(image)
                                }
                                // Initials appear at once and stay if there is no picture URL or
                                // no request. A loaded picture replaces them, and the placeholder
                                // and error drawables are fresh initials avatars, so a slow or
                                // failed load still shows initials.
                                createInitialImage()
                                statusText.text =
                                    (localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.assignedToLabel") ?: "") + " ${assignedTo.target?.firstName} ${assignedTo.target?.lastName}"
                                assignedTo.target?.pictureUrl?.let { imageUrl ->
                                    val imageUrls = PictureUrlUtils.buildPictureUrl(
                                        imageUrl,
                                        user.portal
                                    )
                                    // If either buildPictureUrl or glide.loadBitmap returns null,
                                    // no request starts. Otherwise the image is sized to 300 by
                                    // 300 and cropped to a circle.
                                    imageUrls?.let {
                                        glide.loadBitmap(icon.context, imageUrls)?.let {
                                            it.centerCrop()
                                                .dontAnimate()
                                                .placeholder(
                                                    AvatarDrawables.createInitialsAvatar(
                                                        assignedTo.target?.firstName ?: "",
                                                        assignedTo.target?.lastName ?: "",
                                                        isTablet
                                                    )
                                                )
                                                .error(
                                                    AvatarDrawables.createInitialsAvatar(
                                                        assignedTo.target?.firstName ?: "",
                                                        assignedTo.target?.lastName ?: "", isTablet
                                                    )
                                                )
                                                .override(300, 300).circleCrop().into(icon)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without localization this text is null, which a TextView shows as
                            // empty.
                            statusText.text =
                                localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.unassignedLabel")
                            val icon = iconImage
                            icon.setImageDrawable(icon.context.getDrawable(R.drawable.ic_unassigned_checkin))
                        }


                        // Without localization this reads " : ".
                        dueDateLabel.text =
                            (localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.dueDateLabel") ?: "") + " : "

                        val today = currentTimeMillis

                        // A due date earlier than currentTimeMillis is PAST_DUE, any other due
                        // date is DUE_SOON, and only rows without a due date are DUE_LATER. For
                        // example, a date parsing to one millisecond before the adapter's instant
                        // is past due, and one at or after that instant is due soon.
                        val followUpStatus = when {
                            followUp.dueDate != null && DateUtils.parseDateToMillis(followUp.dueDate) < today -> FollowUpStatus.PAST_DUE
                            followUp.dueDate != null && DateUtils.parseDateToMillis(followUp.dueDate) >= today -> FollowUpStatus.DUE_SOON
                            else -> FollowUpStatus.DUE_LATER
                        }

                        val viewCardGroup = root
                        // Each branch sets the localized, title-cased label on the status chip,
                        // together with a matching text color and background tint. These are set
                        // even when the chip was hidden above for a completed item.
                        when (followUpStatus) {
                            FollowUpStatus.PAST_DUE -> {
                                val detailV = followUpsStatus
                                detailV.text =
                                    (localization?.items?.get("Perf.Check-Ins.FollowUps.overdueLabel")).toTitleCaseForLocale()
                                detailV.setTextColor(viewCardGroup.context.getColor(R.color.checkin_follow_up_status_past_due_text_color))
                                detailV.backgroundTintList =
                                    ColorStateList.valueOf(
                                        (viewCardGroup.context.getColor(R.color.checkin_follow_up_status_past_due_background_color))
                                    )
                            }
                            FollowUpStatus.DUE_SOON -> {
                                val detailV = followUpsStatus
                                detailV.text =
                                    (localization?.items?.get("Perf.Check-Ins.FollowUps.dueSoonLabel")).toTitleCaseForLocale()
                                detailV.setTextColor(
                                    (viewCardGroup.context.getColor(R.color.checkin_follow_up_status_due_soon_text_color))
                                )
                                detailV.backgroundTintList =
                                    ColorStateList.valueOf(
                                        (viewCardGroup.context.getColor(R.color.checkin_follow_up_status_due_soon_background_color))
                                    )
                            }
                            FollowUpStatus.DUE_LATER -> {
                                val detailV = followUpsStatus
                                detailV.text =
                                    (localization?.items?.get("Perf.Check-Ins.FollowUps.dueLaterLabel")).toTitleCaseForLocale()
                                detailV.setTextColor((viewCardGroup.context.getColor(R.color.gray_text)))
                                detailV.backgroundTintList =
                                    ColorStateList.valueOf(
                                        (viewCardGroup.context.getColor(R.color.gray_background))
                                    )
                            }
                            else -> Unit
                        }

                        // Both listeners are attached only after every view state has been set, so
                        // the checked-state changes made above never reach FollowUpCheckListener.
                        // The check listener is given this adapter and position, which updateItem
                        // accepts.
                        rootLayout.setOnClickListener(FollowUpClickListener(this@FollowUpAdapter, followUp))
                        checkBox.setOnCheckedChangeListener(
                            FollowUpCheckListener(
                                callback,
                                followUp,
                                this@FollowUpAdapter,
                                position,
                                holder
                            )
                        )


                    }
                }
            }
        }
    }

    /** Binds the row at [position] again (after its check box was toggled online). */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    class TopicHeaderViewHolder(val binding: TopicHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner, so each holder keeps a reference to its adapter. TopicHeaderViewHolder is
     * nested and does not.
     */
    inner class FollowUpViewHolder(val binding: CheckInListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
