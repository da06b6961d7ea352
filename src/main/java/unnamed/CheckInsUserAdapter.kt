/*
 * Binds check-in users to rows that show a name, an optional position, an avatar and a radio
 * button, and allows one selected row at a time. The selected adapter position lives in
 * selectedPosition. A click stores that position, rebinds every row so only the chosen radio
 * button stays checked, and then reports the item and position through callback.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class CheckInsUserAdapter(
    val callback: (item: CheckInsUserModel, selectedPos: Int) -> Unit,
    val tintColor: Int
) : ListAdapter<CheckInsUserModel, RecyclerView.ViewHolder>(CheckInsUserDiffCallback()) {

    /**
     * Adapter position of the selected row; -1 means no row is selected, so no radio button is
     * checked.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckinUserRowBinding.inflate(inflater, parent, false)
        return CheckInUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CheckInUserViewHolder
        // Reads the item at the holder's current adapter position rather than the position
        // argument, and binds nothing if getItem yields null.
        val item = getItem(itemHolder.bindingAdapterPosition) ?: return
        val binding = itemHolder.binding

        // Missing name parts become empty strings, so firstName "Ann" with a null lastName shows
        // "Ann " with a trailing space.
        binding.nameText.text = "${item.firstName.orEmpty()} ${item.lastName.orEmpty()}"
        if (item.position.isNullOrBlank().not()) {
            binding.positionText.visibility = View.VISIBLE
            binding.positionText.text = item.position
        } else {
            binding.positionText.visibility = View.GONE
        }
        // Falls back to the small avatar size when the view has no resources.
        val isTablet = binding.avatarImage.resources?.getBoolean(R.bool.isTablet) ?: false
        // The initials avatar is set first, so it stays visible when there is no picture URL, when
        // no URL can be built, or while a load is pending.
        binding.avatarImage.setImageDrawable(
            AvatarDrawables.createInitialsAvatar(
                item.firstName.orEmpty(),
                item.lastName.orEmpty(),
                isLarge = isTablet
            )
        )
        if (item.pictureUrl != null) {
            val portalAuth = itemHolder.user.portal
            val url = PictureUrlUtils.buildPictureUrl(item.pictureUrl, portalAuth)
            if (url != null) {
                // Every step is chained with ?., so a null at any point skips the rest of the
                // load. The image is cropped to a circle at 300 by 300 pixels, its source data is
                // kept in the disk cache, and the initials avatar is shown both while loading and
                // on error.
                itemHolder.glide
                    .loadDrawable(itemHolder.itemView.context, url)
                    ?.circleCrop()
                    ?.dontAnimate()
                    ?.placeholder(
                        AvatarDrawables.createInitialsAvatar(
                            item.firstName.orEmpty(),
                            item.lastName.orEmpty(),
                            isLarge = isTablet
                        )
                    )
                    ?.error(
                        AvatarDrawables.createInitialsAvatar(
                            item.firstName.orEmpty(),
                            item.lastName.orEmpty(),
                            isLarge = isTablet
                        )
                    )
                    ?.override(300, 300)
                    ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                    ?.into(binding.avatarImage)
            }
        }
        binding.radioButton.isChecked = selectedPosition == itemHolder.bindingAdapterPosition
        // notifyDataSetChanged rebinds all rows so the previously checked row clears. The callback
        // runs after that rebind is requested, with the newly stored position.
        val clickListener = {
            selectedPosition = itemHolder.bindingAdapterPosition
            this.notifyDataSetChanged()
            callback(item, selectedPosition)
        }
        binding.rowLayout.setOnClickListener { clickListener() }
        // A tap on the radio button is forwarded to the row, so both taps share one selection
        // path.
        binding.radioButton.setOnClickListener { itemHolder.binding.rowLayout.performClick() }

        // The checked state maps to tintColor and the unchecked state to gray. The checked entry
        // comes first because the first matching state wins.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(tintColor, Color.GRAY)
        val colorStateList = ColorStateList(states, colors)
        binding.radioButton.buttonTintList = colorStateList
    }
}
