/*
 * Binds paged notification items to rows. Each bind builds a popup menu of read/unread and defer
 * actions and fills in the text and the unread marker. It also loads a circular thumbnail and
 * shows approve or deny buttons from the item's pending state and allowed actions. Click listeners
 * pass the row position and item to the callback. When the holder has a user, the buttons are
 * tinted with the first theme color. Every row uses one view type and one holder class.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import timber.log.Timber

class NotificationAdapter(private val callback: NotificationActionCallback) : PagingDataAdapter<NotificationListResponse.Notification, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    init {
        LearningApp.component
    }

    /**
     * Every row has the same layout, so a single constant view type is returned for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes the item at this position is loaded, because a null item throws here.
        val item = getItem(position)!!
        val vh = holder as NotificationViewHolder
        val context = vh.itemView.context
        val binding = vh.itemBinding

        val popup = PopupMenu(context, binding.trailingIcon)

        val l = popup.menu
        // The holder's binding is replaced on every bind, so it refers to this bind's menu,
        // activity and callback.
        vh.binding = MenuActionHandler(
            menu = l,
            activity = vh.itemView.context as BaseSessionActivity,
            actionListener = callback
        )

        val actions = mutableListOf<ApprovalAction>()

        // Exactly one of mark-read or mark-unread is offered, the opposite of the item's current
        // state.
        if (item.isReadState) {
            actions.add(ApprovalAction.MARK_UNREAD)
        } else {
            actions.add(ApprovalAction.MARK_READ)
        }

        // Defer is offered only when an action is pending and the allowed actions include its
        // value, so a read item with defer allowed gets the list MARK_UNREAD, DEFER.
        if (item.isActionPending &&
            item.trainingActionForUser.contains(ApprovalAction.DEFER.value)
        ) {
            actions.add(ApprovalAction.DEFER)
        }

        val binder = vh.binding
        if (binder != null) {
            l.clear()
            val a = binder.activity
            actions.forEachIndexed { _, action ->
                val title = when (action) {
                    ApprovalAction.MARK_READ -> {
                        a.getString(R.string.mark_as_read)
                    }
                    ApprovalAction.MARK_UNREAD -> {
                        a.getString(R.string.mark_as_unread)
                    }
                    ApprovalAction.DEFER -> {
                        a.getString(R.string.defer_action)
                    }
                    else -> {
                        action.value
                    }
                }

                // Every action goes into group 102 with no id or order, in list order.
                val menuItem = l.add(102, Menu.NONE, Menu.NONE, title)

                menuItem.setOnMenuItemClickListener(NotificationMenuClickListener(binder, item = item, action = action, adapterPosition = position))

                // Hiding each item here is undone by the group-visibility call below, which shows
                // all of group 102.
                menuItem.isVisible = false
            }

            val isConnected = a.isNetworkAvailable()
            l.setGroupVisible(102, true)
            // Group 101 follows network availability, and this method adds no item to that group.
            if (isConnected) {
                l.setGroupVisible(101, true)
            } else {
                l.setGroupVisible(101, false)
            }
        }

        val listener = OverflowMenuClickListener(vh, popup)
        binding.trailingIcon.apply {
            setOnClickListener(listener)
            // The overflow icon is announced with its row's description followed by the localized
            // more-options label.
            contentDescription = "${item.notificationDescription}. ${this.context.getString(R.string.more_options)}"
        }

        binding.detailLabel.text = item.notificationTitle
        binding.subtitleLabel.text = item.notificationDescription
        binding.titleLabel.text = item.createdDateString
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep the
        // same layout.
        binding.isUnread.visibility = if (item.isReadState) View.INVISIBLE else View.VISIBLE

        Timber.v("bind view itemURL ${item.notificationDescription}----------${item.thumbnailImage}")
        // The image request is built only when loadDrawable returns non-null. It is then cropped
        // to a circle with a placeholder, sized to 300 by 300 and loaded into the status icon.
        vh.glide.loadDrawable(binding.rowContainer.context, item.thumbnailImage)?.apply {
            centerCrop().circleCrop()?.placeholder(R.drawable.ic_training_placeholder)?.override(300, 300)?.transform(
                CircleCrop()
            )?.into(binding.statusIcon)
        }

        // Approve and deny use the same rule as defer: each is shown only when an action is
        // pending and its value is among the allowed actions, and otherwise it is removed from the
        // layout.
        val showApprove = item.isActionPending &&
                item.trainingActionForUser.contains(ApprovalAction.APPROVE.value)
        binding.buttonApprove.visibility = if (showApprove) View.VISIBLE else View.GONE

        val showDecline = item.isActionPending &&
                item.trainingActionForUser.contains(ApprovalAction.DENY.value)

        binding.buttonDeny.visibility = if (showDecline) View.VISIBLE else View.GONE

        // Each listener captures the position and item from the time of binding.
        binding.buttonApprove.setOnClickListener(NotificationApproveClickListener(position, callback, vh, item))
        binding.buttonDeny.setOnClickListener(NotificationActionClickListener(position, callback, vh, item))
        binding.rowContainer.setOnClickListener(NotificationRowClickListener(position, callback, vh, item))

        // Theme styling applies only when the holder has a user: approve gets a solid tint, and
        // deny gets the text color and a 1-pixel stroke in the same first color.
        vh.user?.let {
            val allColors = getThemeColors(it.theme.target, vh.itemView.context)
            binding.buttonApprove.backgroundTintList = ColorStateList.valueOf(allColors.first)
            binding.buttonDeny.setTextColor(allColors.first)
            // The resource must be a GradientDrawable or this cast throws.
            val drawable = vh.itemView.context.applicationContext.getDrawable(R.drawable.action_decline_rounded) as GradientDrawable
            drawable.setStroke(1, allColors.first)
            binding.buttonDeny.background = drawable
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = NotificationRowBinding.inflate(inflater, parent,false)
        return NotificationViewHolder(binding)
    }
}
