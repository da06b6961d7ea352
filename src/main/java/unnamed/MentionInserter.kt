package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserUiModel

// Replaces the text from the last '@' with the chosen user's handle and puts the cursor at the end.
class MentionInserter(
    val textState: MutableState<String>,
    val selectionState: MutableState<TextFieldValue>,
    val suggestionsVisible: MutableState<Boolean>
    ) : (SearchUserUiModel) -> Unit {
        override fun invoke(user: SearchUserUiModel) {
            val current = textState.value
            // The text must contain '@'. The '@' and everything after it are dropped, e.g. "Hi
            // @jo" becomes "Hi " + handle + " ".
            val base = current.substring(0, current.lastIndexOf('@'))
            val updated = base + user.handle + " "
            textState.value = updated
            // A collapsed selection at the end places the cursor after the trailing space.
            selectionState.value = TextFieldValue(updated, TextRange(updated.length, updated.length))
            suggestionsVisible.value = false
        }
}
