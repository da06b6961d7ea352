/*
 * Binds GenericChooserBean.GenericList items to radio-button tiles in a list whose updates are
 * diffed by GenericChooserDiffCallback. Each tile shows the item title. When the item carries a
 * user, the title turns bold and gets a left initials avatar, which a circular photo loaded
 * through the injected image factory replaces if a picture URL can be built. Only the row at
 * selectedPosition, fixed at construction, is drawn checked on a selectedColor background. Clicks
 * on a tile go to a GenericItemClickListener built from this adapter and the bound position.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.goals.GenericChooserBean

class GenericListAdapter(
    val callback: GenericListCallback,
    private val checkedColor: Int,
    private val selectedColor: Int,
    private val selectedPosition: Int?,
    private val glide: ImageRequestFactory
) : ListAdapter<GenericChooserBean.GenericList, GenericListAdapter.GenericListViewHolder>(GenericChooserDiffCallback()) {

    override fun onBindViewHolder(holder: GenericListViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            radioBtnFilter.text = item.title
            // Drawable and typeface are reset first because view holders are reused; without this,
            // a row that earlier showed a user would keep its avatar and bold text.
            radioBtnFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            radioBtnFilter.typeface = Typeface.DEFAULT
            item.user?.let { user ->
                radioBtnFilter.setCompoundDrawablesWithIntrinsicBounds(
                    AvatarDrawables.createInitialsAvatar(
                        user.firstName.orEmpty(),
                        user.lastName.orEmpty(),
                        radioBtnFilter.resources?.getBoolean(R.bool.isTablet) ?: false
                    ), null, null, null
                )
                // The photo request runs only when photoUrl is set and a URL can be built from it
                // and the user's portal; otherwise the initials avatar set above stays.
                user.photoUrl?.let {
                    PictureUrlUtils.buildPictureUrl(
                        it,
                        Portal(user.portalString)
                    )?.let { url ->
                        val avatarSize = radioBtnFilter.context.dpToPx(16)
                        // The gap between avatar and title is 16dp converted to pixels.
                        radioBtnFilter.compoundDrawablePadding = avatarSize
                        glide.loadBitmap(
                            radioBtnFilter.context, url
                        )?.apply {
                            // The initials avatar serves both as the placeholder while loading and
                            // as the fallback on error, and the bitmap is requested at 300 by 300
                            // and cropped to a circle.
                            centerCrop().circleCrop().placeholder(AvatarDrawables.createInitialsAvatar(
                                user.firstName.orEmpty(),
                                user.lastName.orEmpty(),
                                radioBtnFilter.resources?.getBoolean(R.bool.isTablet)
                                    ?: false
                            ))
                                .error(AvatarDrawables.createInitialsAvatar(
                                    user.firstName.orEmpty(),
                                    user.lastName.orEmpty(),
                                    radioBtnFilter.resources?.getBoolean(R.bool.isTablet)
                                        ?: false
                                ))
                                .override(300, 300)
                                .into(
                                    RadioButtonDrawableTarget(
                                        radioBtnFilter
                                    )
                                )
                        }
                    }
                }
                radioBtnFilter.typeface = Typeface.DEFAULT_BOLD
            }
            // The checked state is listed first, so a checked button takes checkedColor and any
            // unchecked one falls through to gray.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                checkedColor,
                Color.GRAY
            )
            radioBtnFilter.buttonTintList = ColorStateList(states, colors)
            // For example, with selectedPosition 2 only row 2 is checked and filled with
            // selectedColor, and a null selectedPosition leaves every row unchecked; both branches
            // set background and check state so a recycled view never keeps another row's look.
            if (selectedPosition == null || position != selectedPosition) {
                goalCardParent.background = null
                radioBtnFilter.isChecked = false
            } else {
                goalCardParent.setBackgroundColor(selectedColor)
                radioBtnFilter.isChecked = true
            }
            goalCardParent.setOnClickListener(GenericItemClickListener(this@GenericListAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListViewHolder {
        // The layout is inflated without attaching, because RecyclerView adds the view to parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_bottomsheet_list_tile, parent, false)
        return GenericListViewHolder(
            GenericChooserTileBinding.bind(view)
        )
    }

    class GenericListViewHolder(val binding: GenericChooserTileBinding) :
        RecyclerView.ViewHolder(binding.root)
}
