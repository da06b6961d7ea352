package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.MeetingNoteViewModel

/**
 * The personal notes' view model (PersonalNotesHostFragment, its pages
 * PersonalNoteListFragment and the markdown sheet share MeetingNoteViewModel; they take the view
 * model factory from the app component themselves). Joined to [AppComponent] as
 * `val personalNotes = PersonalNotesComponent(this)`.
 */
class PersonalNotesComponent(private val app: AppComponent) {

    init {
        app.viewModelProviders[MeetingNoteViewModel::class.java] = Provider<ViewModel> {
            MeetingNoteViewModel(app.userProvider.get(), app.checkIns.checkInsRepository.get())
        }
    }
}
