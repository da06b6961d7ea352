/*
 * On a part click, builds a list of label-resource and text pairs, publishes it to the fragment's
 * filter view model, then opens the details dialog. The title always comes first. Location,
 * instructors and description follow in that order, each only when non-blank.
 */
package unnamed

import timber.log.Timber

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.ilt.IltPart

class PartDetailsClickHandler(
    private val fragment: PartListFragment
) : (IltPart, Int) -> Unit {

    override fun invoke(part: IltPart, position: Int) {
        Timber.v("CLICK ON part view details ${part.title}")
        val details = mutableListOf<Pair<Int, String>>()
        details.add(Pair(R.string.ilt_part_name_name, part.title))
        if (!part.locationString.isNullOrBlank()) {
            details.add(Pair(R.string.res_location, part.locationString))
        }
        if (!part.instructorsString.isNullOrBlank()) {
            details.add(Pair(R.string.tabs_instructor_scan_qr_code, part.instructorsString))
        }
        if (!part.description.isNullOrBlank()) {
            details.add(Pair(R.string.playlist_description, part.description))
        }
        // Written before navigating, so the list is already in the LiveData when the dialog opens.
        fragment.learningFilterViewModel.pairsLiveData.value = details
        // The request type and the resolved title travel to the dialog as arguments.
        val bundle = BundleBuilder.createBundle("requestType" to "SHOW_PART_DETAILS_LIST", "title" to fragment.getString(R.string.res_part_details))
        fragment.findNavController()
            .navigate(R.id.navigateToDetailsListDialogFragment, bundle, null)

    }

}
