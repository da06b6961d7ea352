/*
 * Shows a paged list of goals as selectable cards, each with a radio button, title, owner name,
 * due date, owner photo and a details button. The single selection is tracked by goal id in
 * selectedGoalId and drawn during binding as a checked radio button plus a colored card stroke.
 * The goal whose id equals goalId gets its own view type with an empty layout, so it is never
 * drawn as a card. Clicks go to listener objects built on each bind from the item, this adapter
 * and the holder.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.goals.AlignGoalListResponse.AlignGoalModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.paging.PagingDataAdapter

class AlignGoalListAdapter(
    @JvmField val radioClickListener: AlignGoalSelectionHandler,
    @JvmField val detailClickListener: (AlignGoalModel) -> Unit,
    val userDateFormat: String,
    val glide: ImageRequestFactory,
    val portal: Portal,
    val selectedStrokeColor: Int,
    val goalId: String
) : PagingDataAdapter<AlignGoalModel, ViewHolder>(AlignGoalDiffCallback()) {
    /**
     * Id of the selected goal, compared with item ids during binding; -1 means no goal is
     * selected.
     */
    @JvmField
    var selectedGoalId = -1

    /** The adapter position of the selected goal (-1: none shown). */
    fun getSelectedPosition(): Int = snapshot().indexOfFirst { it?.id == selectedGoalId }

    /** No goal selected (another user's goals are listed). */
    fun clearSelection() {
        // The position is read before the id is reset, since afterwards no row would match; that
        // row is then rebound so its radio button and stroke clear.
        val position = getSelectedPosition()
        selectedGoalId = -1
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the holder's current adapter position instead of the position argument; a null
        // item is a paging placeholder and is left unbound.
        val currentPosition = holder.bindingAdapterPosition
        val item: AlignGoalModel? = getItem(currentPosition)
        if (item == null) return


        // Must agree with getItemViewType: the goal matching goalId was created as an
        // EmptyViewHolder, so casting it to AlignGoalViewHolder would throw. For example goalId
        // "42" and item id 42 compare equal as strings.
        if (item.id.toString() == goalId) {
            holder as EmptyViewHolder
        } else {
            val viewHolder = holder as AlignGoalViewHolder
            val isSelected: Boolean = (item.id == selectedGoalId)
            viewHolder.radioButton?.isChecked = isSelected
            if (item.id == selectedGoalId) {
                viewHolder.cardView.strokeColor = selectedStrokeColor
            } else {
                viewHolder.cardView.strokeColor = Color.TRANSPARENT
            }
            viewHolder.titleView?.text = item.title
            // Joins only the name parts that are present; with neither present the name is an
            // empty string.
            val name: String = listOfNotNull(item.user?.firstName, item.user?.lastName).joinToString(" ")
            viewHolder.nameView?.text = name
            viewHolder.dateView?.text = item.dueDate

            // The same profile placeholder is used while loading, on error and as the fallback, so
            // a user with no photo still shows an image (the request factory takes no empty URL: no
            // photo shows the placeholder without a request).
            val photoUrl = item.user?.photo?.ifBlank { null }?.let { PictureUrlUtils.buildPictureUrl(it, portal) }
            if (photoUrl.isNullOrBlank()) viewHolder.profileImageView.setImageResource(R.drawable.ic_profile_placeholder)
            else glide.loadDrawable(
                holder.itemView.context,
                photoUrl)
                ?.placeholder(R.drawable.ic_profile_placeholder)
                ?.error(R.drawable.ic_profile_placeholder)
                ?.fallback(R.drawable.ic_profile_placeholder)
                ?.into(viewHolder.profileImageView)

            // Listeners are set on every bind because recycled holders are rebound to other items.
            viewHolder.radioButton.setOnClickListener(GoalClickListener(item, this, holder))
            viewHolder.detailsButton.setOnClickListener(AlignGoalDetailsClickListener(this, item))
            // A tap on the card picks the goal as its radio button does.
            viewHolder.cardView.setOnClickListener(GoalCardOrFilterSaveClickListener(viewHolder, 0))
        }
    }

    /**
     * Type 2 is the goal matching goalId and gets the empty layout; every other item, placeholders
     * included, is type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item != null && item.id.toString() == goalId -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            val view: View = layoutInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        } else {
            val binding: ItemAlignGoalCellBinding =
                ItemAlignGoalCellBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            AlignGoalViewHolder(binding)
        }
    }

    inner class EmptyViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class AlignGoalViewHolder(binding: ItemAlignGoalCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cardView: MaterialCardView = binding.materialCardTaskTargetItem
        val radioButton: RadioButton
        /** The view a tap on the card stands for: the radio button. */
        val clickableView: View get() = radioButton

        /** The holder's position in the adapter, as the radio click reports it. */
        fun getItemPosition(): Int = bindingAdapterPosition

        /**
         * Runs before the later property initializers, in declaration order; the tint colors a
         * checked button with selectedStrokeColor and an unchecked one gray, the negated attribute
         * matching the state's absence.
         */
        init {
            this.radioButton = binding.radioButton
            // Update the tint color of the RadioButton
            radioButton.setButtonTintList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),  // checked state
                        intArrayOf(-android.R.attr.state_checked)  // unchecked state
                    ),
                    intArrayOf(
                        selectedStrokeColor,  // color when checked
                        Color.GRAY // color when unchecked
                    )
                )
            )
        }

        val titleView: AppCompatTextView = binding.textViewTitle
        val profileImageView: AppCompatImageView = binding.imageViewProfilePicture
        val nameView: AppCompatTextView = binding.textViewName
        val dateView: AppCompatTextView = binding.textViewDate
        /**
         * The details text uses the same color as the selection stroke.
         */
        val detailsButton: MaterialButton = binding.buttonViewDetails.apply {
            setTextColor(selectedStrokeColor)
        }

    }
}
