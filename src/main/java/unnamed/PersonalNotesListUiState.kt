/*
 * Immutable state made of the active note filter, two separately nullable note lists, a loading
 * flag and an optional Int message.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.PersonalNote

data class PersonalNotesListUiState(
    val personalNoteFilterInfo: PersonalNoteFilter,
    val currentMeetingPersonalNote: List<PersonalNote>?,
    val filteredPersonalNoteList: List<PersonalNote>?,
    val isLoading: Boolean,
    val userMessage: Int?
)
