/*
 * Handles a returned team-member selection. It reads the member from the bundle, stores it as
 * selectedManagedBy on the fragment's view model, then fills the managed-by name, title and photo
 * views. The title view is shown only for a non-blank title.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse

class ManagedBySelectionListener(
    private val fragment: CreateUpdateGoalFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // From API 33 on, the member is read through the helper; older versions read the
        // parcelable under MANAGED_BY_SCREEN_SELECTED_ITEM.
        val selectedUser = if (Build.VERSION.SDK_INT >= 33) {
            BundleApi33.getSelectedMember(bundle) as SearchTeamMemberResponse.SearchTeamMember?
        } else {
            bundle.getParcelable<SearchTeamMemberResponse.SearchTeamMember>("MANAGED_BY_SCREEN_SELECTED_ITEM")
        }
        fragment.viewModel.selectedManagedBy = selectedUser

        // The not-null assertion throws if the fragment's view binding is gone, so this must run
        // while the view exists.
        val binding = fragment._binding!!
        // A null selection or null name parts are written as the text null, giving "null null"
        // when nothing was selected.
        binding.textViewManagedBy.text = selectedUser?.firstName + " " + selectedUser?.lastName

        if (!selectedUser?.title.isNullOrBlank()) {
            binding.textViewDesignationManagedBy.text = selectedUser?.title
            binding.textViewDesignationManagedBy.show()
        } else {
            binding.textViewDesignationManagedBy.hide()
        }

        // With a blank or null URL nothing is loaded, and the image view keeps its previous
        // drawable.
        if (!selectedUser?.imgUrl.isNullOrBlank()) {
            val imageLoader = fragment.viewModel.imageLoader
            val profileImgUrl = selectedUser?.imgUrl?.let {
                PictureUrlUtils.buildPictureUrl(it, fragment.viewModel.user.portal)
            }
            // The same profile placeholder is used while loading, on error, and for a null URL.
            imageLoader.loadDrawable(fragment.requireContext(), profileImgUrl)?.apply(
                ImageRequestOptions.create().error(R.drawable.ic_profile_placeholder)
                    .fallback(R.drawable.ic_profile_placeholder)
                    .placeholder(R.drawable.ic_profile_placeholder)
            )?.into(binding.imageViewManagedBy)
        }
    }
}
