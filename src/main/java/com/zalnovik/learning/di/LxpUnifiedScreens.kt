package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.services.CurriculumCompletionProgressService
import javax.inject.Provider
import unnamed.CurriculumDetailViewModel
import unnamed.CurriculumDetailViewModelV2
import unnamed.DocViewerViewModel
import unnamed.LanguageSelectionViewModel
import unnamed.OfflineAccessViewModel
import unnamed.TrainingActionsViewModel

/**
 * The unified LMS details (issue 15, E3-E5) in the object graph: the view models of the unified curriculum detail
 * (its header's CurriculumDetailViewModel over the curriculum's completion progress service, and the others it makes)
 * for [AppComponent.viewModelFactory]. Joined to [AppComponent] as `val lxpUnified = LxpUnifiedScreens(this)`.
 */
class LxpUnifiedScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[CurriculumDetailViewModel::class.java] = Provider<ViewModel> {
            CurriculumDetailViewModel(app.userProvider.get(), CurriculumCompletionProgressService(app.networkClient.get()))
        }
        app.viewModelProviders[CurriculumDetailViewModelV2::class.java] = Provider<ViewModel> { CurriculumDetailViewModelV2() }
        app.viewModelProviders[TrainingActionsViewModel::class.java] = Provider<ViewModel> { TrainingActionsViewModel() }
        app.viewModelProviders[LanguageSelectionViewModel::class.java] = Provider<ViewModel> { LanguageSelectionViewModel() }
        app.viewModelProviders[OfflineAccessViewModel::class.java] = Provider<ViewModel> { OfflineAccessViewModel() }
        app.viewModelProviders[DocViewerViewModel::class.java] = Provider<ViewModel> { DocViewerViewModel() }
    }
}
