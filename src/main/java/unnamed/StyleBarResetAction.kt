/*
 * Waits 100 ms, then refreshes the style bar selection of the owner fragment's editor; a null
 * binding at that point throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StyleBarResetAction(private val owner: PersonalNoteListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val v = owner.binding!!
        v.editorOwner.editText.setStyleBarSelection()
    }
}
