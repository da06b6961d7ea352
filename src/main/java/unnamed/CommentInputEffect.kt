package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

suspend fun CommentInputEffect(
    editCommentState: Triple<String, String, Boolean>,
    commentText: MutableState<String>,
    textFieldValue: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
)  {

    // The first element is not used here; only the text and the edit flag are.
    val (_, content, shouldShow) = editCommentState
    // When the flag is false nothing is cleared; the click handlers clear the field themselves.
    if (shouldShow) {
        // Set the text to edit
        commentText.value = content
        // Place the cursor at the end of the text
        textFieldValue.value = TextFieldValue(content, TextRange(content.length, content.length))

        // Focus the text field and show the keyboard
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
