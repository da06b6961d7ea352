package unnamed

import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment

class SubmitEnabledOnTextChange(val fragment: CheckInsReviewFragment) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        // Throws if binding is null. Enabled only for non-null text containing a non-whitespace
        // character.
        fragment.binding!!.submitButton
                .setEnabled(text != null && !text.isBlank())
    }
}
