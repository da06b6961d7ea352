/*
 * Registers four transcript view-model providers straight into app.viewModelProviders and fills
 * the transcript fragments' injected fields. Unlike the other screen classes there is no separate
 * viewModels map; each provider resolves app.session's repositories only when a view model is
 * requested. inject has no else branch, so a target outside contains is left untouched instead of
 * raising an error.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.transcript.DownloadsListFragment
import com.zalnovik.learning.transcript.SaveForLaterListFragment
import com.zalnovik.learning.transcript.TrainingListFragment
import javax.inject.Provider
import unnamed.LearningFilterViewModel
import unnamed.LearningsViewModel
import unnamed.OfflineTrainingViewModel
import unnamed.TrainingListViewModel

/**
 * The transcript (My learnings, the due and saved lists, downloads, the learning options sheet) in the object
 * graph: their view models for [AppComponent.viewModelFactory] and member injection of the lists
 * ([TrainingListFragment]: LearningsFragment, PastDueFragment, DueSoonFragment, NoDueFragment,
 * SaveForLaterListFragment, DownloadsListFragment) and of [LearningOptionsFragment]. Joined to [AppComponent] as
 * `val transcriptScreens = TranscriptScreens(this)` with the branch `in transcriptScreens -> transcriptScreens.inject(target)`.
 */
class TranscriptScreens(private val app: AppComponent) {

    /**
     * Each assignment replaces any provider already stored under that class, so construction order
     * in AppComponent decides which one stays.
     */
    init {
        // LearningsViewModel reads the training-id lists and offline information, plus
        // connectivity.
        app.viewModelProviders[LearningsViewModel::class.java] = Provider<ViewModel> {
            LearningsViewModel(
                app.session.trainingIdListRepository.get(),
                app.session.trainingOfflineInformationRepository.get(),
                app.userProvider.get(),
                app.appAnalytics.get(),
                app.networkConnectivityLiveData.get()
            )
        }
        // TrainingListViewModel and OfflineTrainingViewModel share the same repositories; the
        // offline one also takes the dialog launcher.
        app.viewModelProviders[TrainingListViewModel::class.java] = Provider<ViewModel> {
            TrainingListViewModel(
                app.session.trainingRepository.get(), app.session.trainingIdListRepository.get(),
                app.session.trainingActionsRepository.get(), app.session.trainingMetaRepository.get(),
                app.session.trainingOfflineInformationRepository.get(), app.appExecutors.get(), app.userProvider.get(),
                app.appAnalytics.get()
            )
        }
        app.viewModelProviders[OfflineTrainingViewModel::class.java] = Provider<ViewModel> {
            OfflineTrainingViewModel(
                app.session.trainingRepository.get(), app.session.trainingIdListRepository.get(),
                app.session.trainingActionsRepository.get(), app.session.trainingMetaRepository.get(),
                app.session.trainingOfflineInformationRepository.get(), app.dialogLauncher.get(), app.appExecutors.get(),
                app.userProvider.get(), app.appAnalytics.get()
            )
        }
        app.viewModelProviders[LearningFilterViewModel::class.java] = Provider<ViewModel> {
            LearningFilterViewModel(app.userProvider.get())
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is TrainingListFragment || target is LearningOptionsFragment

    /**
     * The TrainingListFragment branch covers all list fragments; the subclass checks inside add
     * their extra fields.
     */
    fun inject(target: Any?) {
        when (target) {
            is TrainingListFragment -> {
                // Every list fragment gets the factory first, before any subclass-only field.
                target.viewModelFactory = app.viewModelFactory.get()
                // Only the saved-for-later list receives the box store.
                if (target is SaveForLaterListFragment) target.boxStore = app.boxStore.get()
                // The two checks are independent ifs, not else-branches, so each is tested in
                // turn.
                if (target is DownloadsListFragment) {
                    target.trainingOfflineInformationRepository = app.session.trainingOfflineInformationRepository.get()
                }
            }
            is LearningOptionsFragment -> {
                // The options sheet gets the factory and the connectivity live data, both through
                // the same app component.
                target.viewModelFactory = app.viewModelFactory.get()
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            }
        }
    }
}
