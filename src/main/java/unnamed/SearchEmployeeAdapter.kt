/*
 * Binds employee rows showing the full name, an optional position line and a round avatar, and
 * forwards a click on a row to the callback with that row's model. onCreateViewHolder inflates the
 * row binding into an EmployeeRowViewHolder, which onBindViewHolder then relies on for the
 * binding, the Glide handle and the user's portal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Lists employees and reports clicks on them to the callback.
 */
class SearchEmployeeAdapter(callback: (CheckInsUserModel) -> Unit) :
    ListAdapter<CheckInsUserModel, RecyclerView.ViewHolder>(CheckInsUserDiffCallback()) {
    private val onItemClick: (CheckInsUserModel) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders come from onCreateViewHolder, which builds only EmployeeRowViewHolder, so the
        // cast holds for these rows.
        val viewHolder = holder as EmployeeRowViewHolder
        val model = item!!
        val onItemClick = this.onItemClick
        val binding = viewHolder.itemBinding
        // Missing names become empty strings, so a first name Ann with no last name shows as Ann
        // followed by a space.
        binding.titleView.setText(model.firstName.orEmpty() + " " + model.lastName.orEmpty())
        val position = model.position
        // Rows are recycled, so the subtitle is made visible again here; a blank position uses
        // GONE so the line takes no space.
        if (position != null && !position.isBlank()) {
            binding.subtitleView.setVisibility(View.VISIBLE)
            binding.subtitleView.setText(model.position)
        } else {
            binding.subtitleView.setVisibility(View.GONE)
        }

        val icon = binding.icon
        val resources = icon.resources
        val isTablet = if (resources != null) resources.getBoolean(R.bool.isTablet) else false

        // The initials avatar is set before any load, so it stays when there is no picture URL or
        // no URL can be built from it.
        icon.setImageDrawable(
            AvatarDrawables.createInitialsAvatar(model.firstName ?: "", model.lastName ?: "", isTablet)
        )
        val imageUrl = model.pictureUrl
        if (imageUrl != null) {
            val url = PictureUrlUtils.buildPictureUrl(imageUrl, viewHolder.user.portal)
            if (url != null) {
                val glide = viewHolder.glide
                val context = viewHolder.itemView.context
                val request = glide.loadDrawable(context, url)
                if (request != null) {
                    // Placeholder and error both use the initials avatar, so a loading or failed
                    // picture shows the initials instead.
                    request.dontAnimate().centerCrop()
                        .placeholder(
                            AvatarDrawables.createInitialsAvatar(
                                model.firstName ?: "",
                                model.lastName ?: "",
                                isTablet
                            )
                        )
                        .error(
                            AvatarDrawables.createInitialsAvatar(
                                model.firstName ?: "",
                                model.lastName ?: "",
                                isTablet
                            )
                        )
                        .override(300, 300)
                        .transform(CircleCrop())
                        .into(icon)
                }
            }
        }

        // The listener captures the model bound now and is replaced on each bind.
        binding.root.setOnClickListener { onItemClick(model) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SearchEmployeeRowBinding>(
            inflater,
            R.layout.search_employee_row,
            parent,
            false,
            null
        )
        return EmployeeRowViewHolder(binding)
    }
}
