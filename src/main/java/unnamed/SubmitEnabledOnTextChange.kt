/*
 * Enables submit only for non-null text with at least one non-whitespace character. binding!!
 * throws when the fragment's binding is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment

class SubmitEnabledOnTextChange(val fragment: CheckInsReviewFragment) : Observer<String?> {
    override fun onChanged(text: String?) {
        fragment.binding!!.buttonSubmit
                .setEnabled(text != null && !text.isBlank())
    }
}
