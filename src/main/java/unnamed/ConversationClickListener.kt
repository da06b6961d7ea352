/*
 * Click handler that asks the settings fragment's view model to update one fixed conversation.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.models.checkIns.ConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationClickListener(
    val settingsScreen: CheckInsSettingsFragment, val conversation: ConversationModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = settingsScreen.viewModel
        // Runs on the IO dispatcher inside viewModelScope, so the update is cancelled if the view
        // model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateConversation(conversation)
        }
    }
}
