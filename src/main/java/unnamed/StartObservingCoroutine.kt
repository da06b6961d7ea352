/*
 * Starts the view model's load job in its viewModelScope with an InteractorStateCallback, and once
 * the job completes saves the personal note for the key and text under the id it returns.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class StartObservingCoroutine(
    private val owner: MeetingNoteViewModel,
    private val key: String,
    private val text: String
) {
    fun start() {
        owner.loadJobHolder.start(
            callback = InteractorStateCallback(owner),
            whenCompleted = { newId ->
                owner.savePersonalNote(key, text, newId)
            },
            scope = owner.viewModelScope,
        )
    }
}
