/*
 * One function object serves two callers, selected by kind. Kind 0 turns a search query into paged
 * session parts for an InstructorSessionViewModel and returns them as LiveData. Any other kind
 * scans a SparseBooleanArray of flags and sets a SuccessDescriptorFragment's action button from
 * them, returning Unit.
 */
package unnamed

import android.util.SparseBooleanArray
import com.zalnovik.learning.goals.SuccessDescriptorFragment
import com.zalnovik.learning.models.IltSessionPartByLocatorRequestData
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.models.IltSessionPartRequestData
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

class SessionPartLoader(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val query = obj as String?
                val viewModel = target as InstructorSessionViewModel
                // An empty query loads by session key. Any other query loads by locator number; one
                // that is no Int (too long for a locator number) finds no part: an empty list. Both
                // requests ask for page 1, size 50. A null query throws.
                val sessionParts = if (query!!.length == 0) {
                    val requestData = IltSessionPartRequestData(InstructorSessionViewModel.sessionRequestKey(), 1, 50)
                    // cachedIn keeps loaded pages in the view model's scope, so later observers
                    // share them; asLiveData then collects on the main dispatcher.
                    viewModel.repository.getSessionPart(requestData).cachedIn(viewModel.viewModelScope)
                        .asLiveData(Dispatchers.Main)
                } else {
                    val locatorNumber = query.toIntOrNull() ?: return MutableLiveData(PagingData.empty<IltSessionPartDetails>())
                    val requestData = IltSessionPartByLocatorRequestData(locatorNumber, 1, 50)
                    // Same caching and LiveData conversion as the session-key branch, so both
                    // queries are observed the same way.
                    viewModel.repository.getSessionPartByLocatorNumber(requestData).cachedIn(viewModel.viewModelScope)
                        .asLiveData(Dispatchers.Main)
                }
                return sessionParts
            }
            else -> {
                // A null array throws at the size call.
                val sparseBooleanArray = obj as SparseBooleanArray?
                val size = sparseBooleanArray!!.size()
                var i = 0
                // Entries are read in index order. A false value enables the button when the view
                // model is editable, then moves on. The first true value disables the button and
                // ends the scan. For example, values false, true leave the button first enabled,
                // then disabled.
                while (i < size) {
                    sparseBooleanArray.keyAt(i)
                    val valueAt = sparseBooleanArray.valueAt(i)
                    val fragment = target as SuccessDescriptorFragment
                    if (!valueAt) {
                        if (fragment.viewModel.isEditable) {
                            fragment._binding!!.actionButton.isEnabled = true
                        }
                        i++
                        continue
                    }
                    fragment._binding!!.actionButton.isEnabled = false
                    return Unit
                }
                // Reached when no value is true: an empty array changes nothing, otherwise the
                // false entries have set the button.
                return Unit
            }
        }
    }
}
