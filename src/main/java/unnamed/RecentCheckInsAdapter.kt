/*
 * Lists recent check-in users: each row gets the full name, an initials avatar that a circular
 * Glide image replaces when a picture URL resolves, and a click listener that reports the user and
 * row position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class RecentCheckInsAdapter(
  @JvmField val callback: (CheckInsUserModel, Int) -> Unit
) : ListAdapter<CheckInsUserModel, RecyclerView.ViewHolder>(CheckInsUserDiffCallback()) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // A null entry throws NullPointerException here.
    val item = getItem(position)!!
    // The cast holds because onCreateViewHolder only creates RecentCheckInsViewHolder.
    val viewHolder = holder as RecentCheckInsViewHolder
    val listener = callback
    val binding = viewHolder.binding

    // A null name part prints as empty text here, as in the avatar calls.
    binding.nameText.text = "${item.firstName.orEmpty()} ${item.lastName.orEmpty()}"

    val imageView = binding.avatarImage
    // Treated as not a tablet when the view has no resources.
    val isTablet = imageView.resources?.getBoolean(R.bool.isTablet) ?: false

    // Set before any loading, so a row without a usable picture URL shows initials instead of
    // whatever the recycled view held.
    imageView.setImageDrawable(
        AvatarDrawables.createInitialsAvatar(item.firstName.orEmpty(),
            item.lastName.orEmpty(),
            isTablet))

    val imageUrl = item.pictureUrl
    if (imageUrl != null) {
      // A null result from the URL builder or from loadDrawable skips the remote image and leaves
      // the initials.
      val finalUrl = PictureUrlUtils.buildPictureUrl(imageUrl, viewHolder.user.portal)

      if (finalUrl != null) {
        val glideRequestManager = viewHolder.glide
            .loadDrawable(viewHolder.itemView.context, finalUrl)
        if (glideRequestManager != null) {
          glideRequestManager.circleCrop()
              .dontAnimate()
              .error(AvatarDrawables.createInitialsAvatar(item.firstName.orEmpty(),
                  item.lastName.orEmpty(),
                  isTablet))
              .placeholder(AvatarDrawables.createInitialsAvatar(item.firstName.orEmpty(),
                  item.lastName.orEmpty(),
                  isTablet))
              .override(300, 300)
              .transform(CircleCrop())
              .into(imageView)
        }
      }
    }

    // The callback receives the position as it was at bind time.
    binding.root.setOnClickListener(
        RecentCheckInUserClickListener(listener, item, position)
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    val binding: RecentCheckInsRowBinding =
      DataBindingUtil.inflate(inflater, R.layout.recent_checkins_row, parent, false)

    return RecentCheckInsViewHolder(binding)
  }

}
