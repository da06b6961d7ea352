package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Lists employees and reports clicks on them to the callback.
 */
class CheckInsUserAdapter(callback: (CheckInsUserModel) -> Unit) :
    ListAdapter<CheckInsUserModel, RecyclerView.ViewHolder>(DiffCallback()) {
    private val onItemClick: (CheckInsUserModel) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder creates only LxpCardViewHolder; any other holder would throw here.
        val viewHolder = holder as LxpCardViewHolder
        val model = item!!
        val onItemClick = this.onItemClick
        val binding = viewHolder.itemBinding
        binding.titleView.setText(model.firstName + " " + model.lastName)
        val position = model.position
        // A null or blank position hides the subtitle with GONE, so the row collapses to the
        // title.
        if (position != null && !position.isBlank()) {
            binding.subtitleView.setVisibility(View.VISIBLE)
            binding.subtitleView.setText(model.position)
        } else {
            binding.subtitleView.setVisibility(View.GONE)
        }

        val icon = binding.icon
        val resources = icon.resources
        // Missing resources count as not a tablet.
        val isTablet = if (resources != null) resources.getBoolean(R.bool.isTablet) else false

        // The initials avatar is set first, so a row without a usable picture URL shows it instead
        // of a recycled row's image.
        icon.setImageDrawable(
            AvatarDrawables.createInitialsAvatar(model.firstName ?: "", model.lastName ?: "", isTablet)
        )
        val imageUrl = model.pictureUrl
        if (imageUrl != null) {
            val url = PictureUrlUtils.resolvePictureUrl(imageUrl, viewHolder.user.portal)
            if (url != null) {
                val glide = viewHolder.glide
                val context = viewHolder.itemView.context
                val request = glide.loadDrawable(context, url)
                if (request != null) {
                    val baseRequest: GlideRequest =
                        (request.dontAnimate() as AppGlideRequest).centerCrop() as AppGlideRequest
                    // The same initials avatar serves as placeholder and error image. The picture
                    // is loaded at 300×300 and cropped to a circle.
                    val placeholderRequest: GlideRequest = baseRequest.placeholder(
                        AvatarDrawables.createInitialsAvatar(
                            model.firstName ?: "",
                            model.lastName ?: "",
                            isTablet
                        )
                    ) as AppGlideRequest

                    (((placeholderRequest.error(
                        AvatarDrawables.createInitialsAvatar(
                            model.firstName ?: "",
                            model.lastName ?: "",
                            isTablet
                        )
                    ) as AppGlideRequest).override(300, 300) as AppGlideRequest)
                        .transform(CircleCropTransform.DEFAULT) as AppGlideRequest).into(icon)
                }
            }
        }

        // A new listener on every bind ties clicks to this row's current model after recycling.
        binding.root.setOnClickListener(EmployeeClickListener(onItemClick, model))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = InflaterUtils.inflaterFrom(parent, "parent")
        ImageTextViewHolder.VIEW_TYPE
        val mapper: DataBinderMapperImpl = BindingMappers.mapper
        // The view is not attached to the parent here; RecyclerView adds it itself.
        val binding = BaseViewHolder.inflateBinding(
            inflater,
            R.layout.search_employee_row,
            parent,
            false,
            null
        ) as ImageTextViewHolder
        return LxpCardViewHolder(binding)
    }
}
