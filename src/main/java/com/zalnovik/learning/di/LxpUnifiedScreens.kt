package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.services.CurriculumCompletionProgressService
import javax.inject.Provider
import unnamed.CurriculumDetailViewModel
import unnamed.CurriculumDetailsStateViewModel
import unnamed.DocViewerViewModel
import unnamed.LanguageSelectionViewModel
import unnamed.LoDetailsViewModel
import unnamed.MultiNavViewModel
import unnamed.OfflineAccessViewModel
import unnamed.TrainingActionsViewModel

/**
 * The unified LMS details in the object graph: the unified LO detail's view models (LoDetailsViewModel
 * over the LMS training's repositories and the smart-card detail, the card pager's MultiNavViewModel) and member
 * injection of its fragment; the view models of the unified curriculum detail (its header's CurriculumDetailViewModel
 * over the curriculum's completion progress service, and the others it makes) for [AppComponent.viewModelFactory].
 * Joined to [AppComponent] as `val lxpUnified = LxpUnifiedScreens(this)` with the branch
 * `in lxpUnified -> lxpUnified.inject(target)`.
 */
class LxpUnifiedScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[LoDetailsViewModel::class.java] = Provider<ViewModel> {
            LoDetailsViewModel(
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(), app.session.trainingOfflineInformationRepository.get(),
                app.userProvider.get(), app.lxpDetail.smartCardDetailViewRepository.get(), app.appAnalytics.get(), app.appContext
            )
        }
        app.viewModelProviders[MultiNavViewModel::class.java] = Provider<ViewModel> {
            MultiNavViewModel(app.lxpDetail.smartCardDetailViewRepository.get())
        }
        app.viewModelProviders[CurriculumDetailViewModel::class.java] = Provider<ViewModel> {
            CurriculumDetailViewModel(app.userProvider.get(), CurriculumCompletionProgressService(app.networkClient.get()))
        }
        app.viewModelProviders[CurriculumDetailsStateViewModel::class.java] = Provider<ViewModel> { CurriculumDetailsStateViewModel() }
        app.viewModelProviders[TrainingActionsViewModel::class.java] = Provider<ViewModel> { TrainingActionsViewModel() }
        app.viewModelProviders[LanguageSelectionViewModel::class.java] = Provider<ViewModel> { LanguageSelectionViewModel() }
        app.viewModelProviders[OfflineAccessViewModel::class.java] = Provider<ViewModel> { OfflineAccessViewModel() }
        app.viewModelProviders[DocViewerViewModel::class.java] = Provider<ViewModel> { DocViewerViewModel() }
    }

    /** Whether [inject] serves this target. */
    operator fun contains(target: Any?): Boolean = target is UnifiedLoDetailFragment

    fun inject(target: Any?) {
        val fragment = target as UnifiedLoDetailFragment
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
        fragment.lxpRepository = app.lxpDetail.smartCardDetailViewRepository.get()
        fragment.analyticsManager = app.appAnalytics.get()
        fragment.lxpCache = app.lxpDetail.smartCardRepository.get()
        fragment.imageLoader = app.imageRequestFactory.get()
        fragment.configStore = app.secureStorage.get()
    }
}
