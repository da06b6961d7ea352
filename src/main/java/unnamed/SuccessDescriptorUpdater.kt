/*
 * Stores an edited title and description under an index on the fragment. While the UI is enabled,
 * it also tracks in a live flag map whether that description is blank.
 */
package unnamed

import android.util.SparseBooleanArray

import com.zalnovik.learning.goals.SuccessDescriptorFragment

class SuccessDescriptorUpdater(
    private val fragment: SuccessDescriptorFragment
) : (Int, String, String) -> Unit {

    override fun invoke(index: Int, title: String, description: String) {
        fragment.descriptions.put(index, Pair(title, description))
        if (fragment.uiState().isEnabled) {
            val blank = description.isBlank()
            val blankFlags = fragment.blankFlags
            val flags: SparseBooleanArray? = blankFlags.value
            // A post happens only when the stored flag differs from the new blankness or no map
            // exists yet.
            if (flags == null || flags.get(index) != blank) {
                val currentFlags: SparseBooleanArray? = blankFlags.value
                currentFlags?.put(index, blank)
                // Re-posting the same map object notifies observers of the in-place change.
                blankFlags.postValue(blankFlags.value)
            }
        }
    }
}
