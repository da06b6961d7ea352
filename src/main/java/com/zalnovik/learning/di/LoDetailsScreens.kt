/*
 * Registers three view model providers for the training details and curriculum screens in the
 * app's shared map, then sets fields on four fragment types when asked. Construction only
 * registers the providers. Each provider lambda reads app.session and the other app providers at
 * get() time, so every call builds a new view model from what they return at that moment. inject
 * handles only the targets for which contains returns true.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.details.modernUI.DetailsSectionModernFragment
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import javax.inject.Provider
import com.zalnovik.learning.services.CurriculumCompletionProgressService
import unnamed.DetailsFragmentViewModel
import unnamed.TrainingCurriculumViewModel
import unnamed.TrainingDetailsViewModel

/**
 * The training details and the curriculum details in the object graph: their view models
 * (TrainingDetailsViewModel, DetailsFragmentViewModel, TrainingCurriculumViewModel) for [AppComponent.viewModelFactory]
 * and member injection of [LoDetailsModernBaseFragment], its metadata list [DetailsSectionModernFragment],
 * [CurriculumDetailsModernFragment] and [CurriculumItemsModernFragment], as Dagger's generated
 * injectors would do it. Joined to [AppComponent] as `val loDetailsScreens = LoDetailsScreens(this)` with the branch
 * `in loDetailsScreens -> loDetailsScreens.inject(target)`.
 */
class LoDetailsScreens(private val app: AppComponent) {

    init {
        // Assigning by key replaces any provider already stored under the same class, so the
        // component that registers a shared key last is the one the factory uses.
        app.viewModelProviders[TrainingDetailsViewModel::class.java] = Provider<ViewModel> {
            TrainingDetailsViewModel(
                app.userProvider.get(), app.appAnalytics.get(), app.networkUtilWrapper.get(),
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingCommandFactory.get()
            )
        }
        app.viewModelProviders[DetailsFragmentViewModel::class.java] = Provider<ViewModel> {
            DetailsFragmentViewModel(
                app.secureStorage.get(), app.session.trainingDetailRepository.get(), app.session.trainingRepository.get(),
                app.session.trainingActionsRepository.get(), app.session.trainingMetaRepository.get()
            )
        }
        // Unlike the other two providers, this one also builds a new
        // CurriculumCompletionProgressService over the network client on every call, instead of
        // taking one from the app.
        app.viewModelProviders[TrainingCurriculumViewModel::class.java] = Provider<ViewModel> {
            TrainingCurriculumViewModel(
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(), app.session.trainingOfflineInformationRepository.get(),
                app.appExecutors.get(), app.session.curriculumRepository.get(), app.userProvider.get(),
                CurriculumCompletionProgressService(app.networkClient.get()), app.appAnalytics.get()
            )
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is LoDetailsModernBaseFragment || target is DetailsSectionModernFragment ||
            target is CurriculumDetailsModernFragment || target is CurriculumItemsModernFragment

    fun inject(target: Any?) {
        // The three specific fragment types are tested before the final cast, and each sets its
        // own fields. CurriculumItemsModernFragment gets only the factory; the other two also get
        // the session's training detail repository.
        if (target is CurriculumDetailsModernFragment) {
            target.viewModelFactory = app.viewModelFactory.get()
            target.trainingDetailRepository = app.session.trainingDetailRepository.get()
            return
        }
        if (target is CurriculumItemsModernFragment) {
            target.viewModelFactory = app.viewModelFactory.get()
            return
        }
        if (target is DetailsSectionModernFragment) {
            target.viewModelFactory = app.viewModelFactory.get()
            target.trainingDetailRepository = app.session.trainingDetailRepository.get()
            return
        }
        // Any target that reaches this line must be a LoDetailsModernBaseFragment. Another type
        // makes the cast throw ClassCastException, and a null target also makes it throw, so
        // callers check contains first.
        val fragment = target as LoDetailsModernBaseFragment
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.trainingDetailRepository = app.session.trainingDetailRepository.get()
    }
}
