/*
 * Binds paged team-member search results into rows, with a radio button and a card stroke showing
 * the single selected index. selectedPosition is read each time a row binds, so a change appears
 * only after updateSelection redraws the rows it affects. Each row's click is handed to a
 * TeamMemberClickListener that holds the adapter, the member and the bound position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter

class SearchTeamMemberAdapter(
    @JvmField val callback: TeamMemberSelectedListener,
    val user: User,
    val glide: ImageRequestFactory,
    val colorUtils: ColorUtils,
    val tintColor: Int
) : PagingDataAdapter<SearchTeamMemberResponse.SearchTeamMember, RecyclerView.ViewHolder>(SearchTeamMemberDiffCallback()) {

    /**
     * The index of the selected row. -1 matches no position, so no row shows as selected.
     */
    var selectedPosition: Int = -1

    /** Redraws the row at [position] (its selection changed); -1 is no row. */
    fun updateSelection(position: Int) {
        // Out-of-range indices, including -1 and any index at or past itemCount, are ignored
        // rather than passed to notifyItemChanged.
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null, for example for a placeholder from paging. Such a row is left
        // as it was last bound.
        getItem(position)?.let { model ->
            (holder as MemberViewHolder).binding.apply {
                // The placeholder is set before any load, so a recycled row never keeps the
                // previous member's photo when this member has no usable URL.
                image.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_profile_placeholder)
                )

                model.imgUrl?.let { url ->
                    if (url.isNotBlank()) {
                        // The picture URL is built from the member's URL and the user's portal.
                        // The loader may return null, and in that case the placeholder stays.
                        glide.loadDrawable(
                            image.context, PictureUrlUtils.buildPictureUrl(
                                url, user.portal
                            )
                        )?.let {
                            it.circleCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.ic_profile_placeholder)
                                .error(R.drawable.ic_profile_placeholder)
                                .override(300, 300)
                                .into(image)
                        }
                    }
                }
                // Null name parts are dropped before joining. For example, firstName "A" with a
                // null lastName gives "A", and both null give an empty name.
                val memberName = listOfNotNull(model.firstName, model.lastName).joinToString(" ")
                name.text = memberName

                model.title.also { title ->
                    jobTitle.text = title
                    jobTitle.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
                }

                // Only the row whose position equals selectedPosition is checked and stroked in
                // tintColor. Every other row gets a stroke color of 0.
                val isSelected = position == selectedPosition
                radioBtn.apply {
                    val colorStateList = colorUtils.getColorStateList(tintColor)
                    buttonTintList = colorStateList
                    isChecked = isSelected
                }
                card.strokeColor = if (isSelected) tintColor else 0
                // The listener captures the position from this bind.
                cardParent.setOnClickListener(
                    TeamMemberClickListener(
                        this@SearchTeamMemberAdapter, model,
                        position
                    )
                )
            }
        }
    }

    /**
     * Every holder is created as a MemberViewHolder, which is what allows the cast in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MemberViewHolder(
        SearchMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    inner class MemberViewHolder(val binding: SearchMemberBinding) : RecyclerView.ViewHolder(binding.root)
}
