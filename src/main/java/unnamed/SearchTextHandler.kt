/*
 * Stores each new search text and checks its last whitespace-separated word. A word starting with
 * @ sets the mention flag and sends the text after @ to onMention; any other word clears the flag
 * but keeps the old query.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SearchTextHandler(
    private val searchText: MutableState<String>,
    private val hasMention: MutableState<Boolean>,
    private val mentionQuery: MutableState<String>,
    private val onMention: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        searchText.value = text

        // Detect @mention in the last word
        val words = text.split("\\s+".toRegex())
        // Kotlin's split keeps a trailing empty piece, so text ending in whitespace gives an empty
        // last word and the mention is dropped.
        val lastWord = words.lastOrNull() ?: ""

        if (lastWord.startsWith("@")) {
            hasMention.value = true
            mentionQuery.value = lastWord.substring(1)
            onMention(mentionQuery.value)
        } else {
            hasMention.value = false
        }
    }
}
