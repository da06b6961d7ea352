/*
 * RecyclerView adapter for team members, showing a name, an optional title, a photo, an assignment
 * checkbox and a switch for including subordinates. It changes the shared item objects directly:
 * listeners attached while binding update each item, and assignAll marks every item assigned and
 * then calls k with the item count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch

class TeamMemberSelectionAdapter(
    private val onItemSelectionChanged: FragmentLambda,
    private val items: List<AssignTeamMembersResponse.AssignTeamMember>,
    private val tintColor: Int,
    profileDisabledRes: Int,
    private val glide: ImageRequestFactory,
    private val portal: Portal,
    private val colorUtils: ColorUtils
) : RecyclerView.Adapter<TeamMemberSelectionAdapter.TeamMemberViewHolder>() {

    /**
     * Subordinates are included only for items that have them, so assignAll(true) leaves the flag
     * false for members without reports.
     */
    fun assignAll(subordinatesIncluded: Boolean) {
        items.forEach { item ->
            item.isSubordinatesIncluded = subordinatesIncluded && item.hasSubordinates
            item.isAssigned = true
        }
        k(items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        // The item is looked up through the holder's c() rather than through the position
        // parameter.
        val item = items[holder.c()]
        holder.nameView.text = item.fullName
        val designationView = holder.designationView

        // A null, empty or whitespace-only title hides the designation line instead of showing
        // blank text.
        if (!item.title.isNullOrBlank()) {
            designationView.show()
            designationView.text = item.title
        } else {
            designationView.hide()
        }

        // The calls are null-safe, so if loadDrawable returns null, nothing is loaded. A null
        // thumbnail URL passes a null photo URL, and the profile placeholder is set for all three
        // option cases.
        glide.loadDrawable(
            holder.itemView.context,
            item.thumbImgUrl?.getPhotoUrl(portal)
        )?.applyOptions(
            ImageRequestOptions.create()
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .fallback(R.drawable.ic_profile_placeholder)
        )?.into(holder.profileImage)

        holder.cardView.setOnClickListener(SelectAllClickListener2(holder))
        // The new listener captures this item and holder and replaces the one left from an earlier
        // bind of the recycled row.
        holder.checkBox.setOnCheckedChangeListener(
            TeamMemberCheckedListener(item, holder, this)
        )
        holder.checkBox.setButtonTintList(colorUtils.getColorStateList(tintColor))

        with(holder.reportsSwitch) {
            // Position 0 gets no switch. Its listener is cleared first, so setting isChecked
            // further down cannot reach a stale item.
            if (position == 0) {
                setOnCheckedChangeListener(null)
                hide()
            } else {
                colorUtils.applySwitchTint(this, tintColor)
                show(item.hasSubordinates)
                // The listener is attached before isChecked is set, so restoring the state can
                // call it for this same item.
                setOnCheckedChangeListener(SubordinatesIncludedCheckedListener(item))
                isChecked = item.isSubordinatesIncluded
            }
        }

        // Setting the checkbox here can fire the listener attached above. Unassigned rows also
        // turn the switch off.
        if (item.isAssigned) {
            holder.checkBox.isChecked = true
        } else {
            holder.checkBox.isChecked = false
            holder.reportsSwitch.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder =
        TeamMemberViewHolder(
            TeamMemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Keeps references to the row's views, taken from the binding once when the row is inflated.
     */
    inner class TeamMemberViewHolder(binding: TeamMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cardView: MaterialCardView = binding.materialCardTaskTargetItem

        val checkBox: MaterialCheckBox = binding.checkBox

        val profileImage: AppCompatImageView = binding.imageViewProfilePicture

        val nameView: AppCompatTextView = binding.textViewName

        val designationView: AppCompatTextView = binding.textViewDesignation

        val reportsSwitch: MaterialSwitch = binding.switchReports

    }
}
