package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.ActionSelectionViewModel

/**
 * Pick a reason in the object graph: the transcript action view model the more-actions sheet fills
 * and the reasons screen reads, for [AppComponent.viewModelFactory] (the
 * screen, TrainingActionsWithReasonsFragment, takes the factory itself). Joined to [AppComponent] as
 * `val reasonScreens = ReasonScreens(this)`.
 */
class ReasonScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[ActionSelectionViewModel::class.java] = Provider<ViewModel> {
            ActionSelectionViewModel(
                app.userProvider.get(),
                app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(),
                app.session.trainingCommandFactory.get(),
                app.appAnalytics.get(),
                app.networkConnectivityLiveData.get()
            )
        }
    }
}
