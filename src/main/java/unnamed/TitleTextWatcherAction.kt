/*
 * Enables the save button only while the title text is neither null nor blank.
 */
package unnamed

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment

class TitleTextWatcherAction(val fragment: EditTopicDetailFragment) : (String?) -> Unit {
    override fun invoke(sequence: String?) {
        fragment.binding!!.saveButton.isEnabled = !(sequence.isNullOrBlank())
    }
}
