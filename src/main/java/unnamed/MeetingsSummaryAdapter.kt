/*
 * Binds rows of upcoming check-in meetings. Each ConversationModel item leads through
 * meetingsSummary to a MeetingsSummaryModel, which supplies the next meeting date. Through that
 * model's conversation link it also reaches the other participant, whose name and avatar are
 * shown, and the conversation title. Tapping a row passes the adapter and that summary model to
 * MeetingSummaryClickListener.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A simple [androidx.recyclerview.widget.ListAdapter] for [ConversationModel] items showing upcoming meetings.
 */
class MeetingsSummaryAdapter(
    val callback: (model: MeetingsSummaryModel) -> Unit,
    val textColor: Int,
    val glide: ImageRequestFactory,
    val user: User
) : ListAdapter<ConversationModel, MeetingsSummaryAdapter.MeetingsSummaryViewHolder>(object :
    DiffUtil.ItemCallback<ConversationModel>() {
    /**
     * Both callbacks use equals. An edited conversation therefore counts as a different item, and
     * DiffUtil removes and reinserts its row instead of rebinding it in place.
     */
    override fun areItemsTheSame(
        oldItem: ConversationModel, newItem: ConversationModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ConversationModel, newItem: ConversationModel
    ): Boolean {
        return oldItem == newItem
    }
}) {

    // attachToParent is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingsSummaryViewHolder {
        val binding = ItemCheckinUpcomingMeetingCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MeetingsSummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MeetingsSummaryViewHolder, position: Int) {
        getItem(position)?.apply {
            // This requires meetingsSummary.target to be a non-null MeetingsSummaryModel; anything
            // else makes the cast throw.
            val meetingSummaryModel = meetingsSummary.target as MeetingsSummaryModel
            holder.binding.apply {
                // With no next meeting, the date view is hidden rather than left empty.
                if (meetingSummaryModel.nextMeetingDate != null) {
                    textViewDate.show()
                    TextViewCompat.setCompoundDrawableTintList(
                        textViewDate,
                        ColorStateList.valueOf(
                            textColor
                        )
                    )
                    textViewDate.setTextColor(textColor)
                    // The formatter is created on every bind. It shows the short weekday, the
                    // short month and a two-digit day in the device locale.
                    val dateFormat =
                        SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
                    // Dates are shown in the signed-in user's time zone, or in the device default
                    // if the lookup throws.
                    dateFormat.timeZone = try {
                        TimeZone.getTimeZone(user.timeZoneCode)
                    } catch (e: Exception) {
                        TimeZone.getDefault()
                    }
                    // The !! holds because the null check above guards this branch.
                    textViewDate.text = dateFormat.format(meetingSummaryModel.nextMeetingDate!!)
                } else {
                    textViewDate.hide()
                }
                (meetingSummaryModel.conversation.target as ConversationModel?)?.apply {
                    (user2.target as CheckInsUserModel?)?.run {
                        // A missing part becomes empty but the space stays. For example, firstName
                        // "A" with a null lastName gives "A ".
                        val userFullName = "${firstName ?: ""} ${lastName ?: ""}"
                        // isTablet is false when the view has no resources. It selects the
                        // initials avatar variant.
                        val isTablet = imageViewAvatar.resources?.getBoolean(R.bool.isTablet) ?: false
                        // The initials avatar is set immediately, so the row shows something even
                        // if no picture loads.
                        imageViewAvatar.setImageDrawable(
                            AvatarDrawables.createInitialsAvatar(
                                firstName.orEmpty(),
                                lastName.orEmpty(),
                                isTablet
                            )
                        )

                        // Load the profile picture with initials as stand-in
                        pictureUrl?.let {
                            // A picture is requested only when pictureUrl is non-null and
                            // buildPictureUrl, given the signed-in user's portal, returns a URL.
                            PictureUrlUtils.buildPictureUrl(it, user.portal)?.let { imageUrl ->
                                glide.run {
                                    // If loadBitmap returns null, nothing is loaded and the
                                    // initials avatar stays. Otherwise the image is center-cropped
                                    // to 300x300 and circle-cropped, with the initials used as
                                    // placeholder and on error.
                                    this.loadBitmap(imageViewAvatar.context, imageUrl)
                                        ?.let { request ->
                                            request
                                                .centerCrop()
                                                .placeholder(
                                                    AvatarDrawables.createInitialsAvatar(
                                                        firstName.orEmpty(),
                                                        lastName.orEmpty(),
                                                        isTablet
                                                    )
                                                )
                                                .error(
                                                    AvatarDrawables.createInitialsAvatar(
                                                        firstName.orEmpty(),
                                                        lastName.orEmpty(),
                                                        isTablet
                                                    )
                                                )
                                                .override(300, 300)
                                                .transform(CircleCrop())
                                                .into(imageViewAvatar)
                                        }
                                }
                            }
                        }

                        textViewName.text = userFullName
                    }
                    textViewTitle.text = title
                }
                // A new listener is attached on every bind, so a recycled row always opens its
                // current meeting.
                containerMeeting.setOnClickListener(
                    MeetingSummaryClickListener(
                        this@MeetingsSummaryAdapter,
                        meetingSummaryModel
                    )
                )
            }
        }
    }

    // The holder keeps the generated binding so onBindViewHolder can reach the cell's views.
    class MeetingsSummaryViewHolder(
        val binding: ItemCheckinUpcomingMeetingCellBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
