package unnamed

import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

import com.zalnovik.learning.R

/**
 * Callback for the "Read more" action on an observation note.
 *
 * Opens the generic bottom sheet with the note text and the observation notes title.
 */
class ObservationNoteReadMoreCallback(private val contextFragment: ObservationNoteListFragment) :
    (String) -> Unit {
    override fun invoke(observation: String) {
        Timber.v("ObservationNoteItemListFragment -> () callback read more")
        // The bottom sheet destination reads the keys textViewData and title from this bundle. No
        // NavOptions are passed.
        NavHostFragment.findNavController(contextFragment).navigate(
            R.id.graphGenericBottomSheetView,
            BundleBuilder.createBundle(
                Pair("textViewData", observation),
                Pair("title", contextFragment.getString(R.string.observation_notes))
            ),
            null
        )
    }
}
