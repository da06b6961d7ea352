/*
 * One class serves two callbacks: fragment results, which branch on classId, and task completion,
 * which resolves a boolean CompletableDeferred. What target must be depends on the callback used:
 * a GoalListFragment when classId is 0, a MyChecklistFragment for any other classId, and a
 * CompletableDeferred<Boolean> for onComplete. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.goals.GenericChooserBean
import kotlinx.coroutines.CompletableDeferred

/**
 * Shared listener for fragment results and remote config fetch completion; [classId] selects which
 * fragment result handler runs, [target] is the object the handler works on.
 */
class CallbackHandler(val target: Any, val classId: Int) : OnFragmentResultListener, ResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (classId) {
            0 -> {
                if (result.containsKey("sortSelectedItem")) {
                    // API 33 added the typed getParcelable overload, so older versions use the
                    // untyped call with a safe cast, which yields null for a value of another
                    // type.
                    val selectedItem = if (Build.VERSION.SDK_INT >= 33) {
                        result.getParcelable("sortSelectedItem", GenericChooserBean::class.java)
                    } else {
                        result.getParcelable<Parcelable>("sortSelectedItem") as? GenericChooserBean
                    }
                    if (selectedItem != null) {
                        val selectedPos = selectedItem.selectedPos
                        val fragment = target as GoalListFragment
                        // Picking the sort position that is already selected changes nothing, so
                        // the filter is not reapplied.
                        if (selectedPos != fragment.selectedSortPosition) {
                            fragment.setSortSelection(selectedItem)
                            // A copy of the current more-filter selection is passed, and it is
                            // null when none is set.
                            fragment.applyMoreFilter(fragment.viewModel.moreFilterSelected.value?.copy())
                        }
                    }
                }
            }
            else -> {
                val fragment = target as MyChecklistFragment
                val tag = fragment.logTag
                Logger.log("$tag, MyChecklistFragment -> (receiveCallbackOnSortOptionSelected) setFragmentResultListener called ")
                if (result.containsKey("selectedSortKey")) {
                    // The list returns to the top before the new sort lands, and binding!! throws
                    // if the view is already destroyed.
                    fragment.binding!!.checklistRecycler.scrollToPosition(0)
                    Logger.log("$tag, MyChecklistFragment -> (receiveCallbackOnSortOptionSelected) ${fragment.sortViewModel.selectedSort.value}")
                    // The sort chosen in sortViewModel is copied into the list's view model, and
                    // !! throws if no sort was selected.
                    fragment.viewModel.selectedSortOption.value = fragment.sortViewModel.selectedSort.value!!
                }
            }
        }
    }

    override fun onComplete(it: CompletedTask) {
        val successful = it.isSuccessful()
        @Suppress("UNCHECKED_CAST")
        val deferred = target as CompletableDeferred<Boolean>
        // The deferred is completed on both branches so an awaiting caller always resumes, and a
        // second completion has no effect.
        if (successful) {
            deferred.complete(true)
            Logger.log("firebaseRemoteConfig fetched SUCCESS--------")
        } else {
            deferred.complete(false)
            Logger.log("firebaseRemoteConfig fetched FAIL--------")
        }
    }
}
