package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import javax.inject.Provider
import unnamed.TrainingDetailsViewModel

/**
 * The training details (issue 18, J1) in the object graph: their view model (TrainingDetailsViewModel) for
 * [AppComponent.viewModelFactory] and member injection of [LoDetailsModernBaseFragment], as Dagger's generated
 * injectors would do it. Joined to [AppComponent] as `val loDetailsScreens = LoDetailsScreens(this)` with the branch
 * `in loDetailsScreens -> loDetailsScreens.inject(target)`.
 */
class LoDetailsScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[TrainingDetailsViewModel::class.java] = Provider<ViewModel> {
            TrainingDetailsViewModel(
                app.userProvider.get(), app.appAnalytics.get(), app.networkUtilWrapper.get(),
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingCommandFactory.get()
            )
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is LoDetailsModernBaseFragment

    fun inject(target: Any?) {
        val fragment = target as LoDetailsModernBaseFragment
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.trainingDetailRepository = app.session.trainingDetailRepository.get()
    }
}
