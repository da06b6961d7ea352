package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.checkIns.settings.AddTopicCoroutine
import com.zalnovik.learning.checkIns.settings.EditTopicAction
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.checkIns.settings.UiState
import kotlinx.coroutines.launch

/**
 * Save of the edit-topic screen. A new topic (viewMode ADD_MODE) is added with its title at the
 * order it was given; an existing one is sent with its title, guidance (the editor's markdown),
 * order, id and version, archived when the archive box is ticked (restore mode sends it active).
 * The result goes to the view model's mUiState.
 */
class SaveButtonClickListener(
    private val fragment: EditTopicDetailFragment,
    private val button: MaterialButton,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.getViewModel()
        val conversationId = fragment.checkInIdArgument
        val mode = fragment.intent<String>("viewMode")
        val order = fragment.intent<Int?>("topicOrder") ?: 0
        val archive = mode != "RESTORE_MODE" &&
            fragment.requireView().findViewById<android.widget.CompoundButton>(com.zalnovik.learning.R.id.materialCheckBoxArchive).isChecked
        viewModel.mUiState.value = UiState.Loading
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (mode == "ADD_MODE") {
                AddTopicCoroutine(viewModel, conversationId, viewModel.mTitle.value, order, null).addTopic()
            } else {
                EditTopicAction(
                    viewModel, conversationId, viewModel.mIsDirty.value, order, viewModel.mTitle.value.orEmpty(),
                    fragment.intent<String>("topicId"), archive, fragment.intent<Int?>("topicVersion") ?: 0,
                ).execute()
            }
            viewModel.mUiState.value = viewModel.mutableUiState.value
        }
    }
}
