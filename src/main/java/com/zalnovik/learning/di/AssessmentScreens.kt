/*
 * Wires the assessment flow into the shared object graph by registering three view-model builders
 * in app.viewModelProviders and filling the fields of the assessment fragments. Every repository
 * is built lazily inside a provider lambda, so nothing touches the network client until a view
 * model is requested. The registration happens in init, so constructing this object is enough to
 * make the builders available. After that, inject hands the fragments the shared factory, through
 * which those builders are meant to be reached.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.assessment.AssessmentFragment
import com.zalnovik.learning.assessment.LearningAssessmentIntroFragment
import com.zalnovik.learning.repositories.AssessmentAttemptsRepository
import com.zalnovik.learning.repositories.AssessmentInfoRepository
import com.zalnovik.learning.repositories.AssessmentQuestionResponseRepository
import com.zalnovik.learning.repositories.AssessmentQuestionsRepository
import com.zalnovik.learning.repositories.AssessmentRegistrationRepository
import com.zalnovik.learning.repositories.AssessmentSectionsRepository
import com.zalnovik.learning.repositories.AssessmentSideNavigationRepository
import com.zalnovik.learning.services.AssessmentAttemptsService
import com.zalnovik.learning.services.AssessmentInfoService
import com.zalnovik.learning.services.AssessmentQuestionResponseService
import com.zalnovik.learning.services.AssessmentQuestionsService
import com.zalnovik.learning.services.AssessmentRegistrationService
import com.zalnovik.learning.services.AssessmentSectionsService
import com.zalnovik.learning.services.AssessmentSideNavigationService
import com.zalnovik.learning.services.TranscriptService
import javax.inject.Provider
import unnamed.AssessmentQuestionsViewModel
import unnamed.AssessmentSideNavViewModel
import unnamed.AssessmentViewModel
import unnamed.AssessmentViewModelFactory
import unnamed.CoroutineScopeFactory
import unnamed.InjectedProvider

/**
 * The online assessment in the object graph: its repositories over the assessment services (made by the
 * network client), the side navigation's view model (AssessmentSideNavViewModel), the intro's view model through its generated factory (AssessmentViewModelFactory) and the pages'
 * AssessmentQuestionsViewModel for [AppComponent.viewModelFactory], and member injection of the intro and the pages.
 * Joined to [AppComponent] as `val assessmentScreens = AssessmentScreens(this)` with the branch
 * `in assessmentScreens -> assessmentScreens.inject(target)`.
 */
class AssessmentScreens(private val app: AppComponent) {

    /**
     * Reads the client from app.networkClient on every call and asks it for an implementation of
     * the given service interface.
     */
    private fun <T> service(type: Class<T>): T = app.networkClient.get().createService(type)

    /**
     * Each get() runs the lambda again and builds a new attempts repository, so the intro factory
     * and the questions view model do not share an instance through this provider.
     */
    val attemptsRepository = Provider {
        AssessmentAttemptsRepository(app.networkUtilWrapper.get(), service(AssessmentAttemptsService::class.java))
    }

    /**
     * app.viewModelProviders must already exist when this object is constructed, since this block
     * writes into it.
     */
    init {
        // The factory is built once, but each InjectedProvider only runs its lambda when the
        // factory asks for that dependency.
        val factory = AssessmentViewModelFactory(
            InjectedProvider { AssessmentInfoRepository(app.networkUtilWrapper.get(), service(AssessmentInfoService::class.java)) },
            InjectedProvider {
                // Unlike the others, the transcript service is constructed directly around the
                // client rather than through service().
                AssessmentRegistrationRepository(
                    app.networkUtilWrapper.get(), TranscriptService(app.networkClient.get()),
                    service(AssessmentRegistrationService::class.java), app.userProvider.get()
                )
            },
            InjectedProvider { attemptsRepository.get() },
            InjectedProvider { app.userProvider.get() },
            InjectedProvider { app.appAnalytics.get() }
        )
        // The factory's result is cast to ViewModel so it fits the map's value type.
        app.viewModelProviders[AssessmentViewModel::class.java] = Provider<ViewModel> { factory.get() as ViewModel }
        app.viewModelProviders[AssessmentSideNavViewModel::class.java] = Provider<ViewModel> {
            // Builds a fresh side-navigation repository and service for each new view model.
            AssessmentSideNavViewModel(
                AssessmentSideNavigationRepository(app.networkUtilWrapper.get(), service(AssessmentSideNavigationService::class.java))
            )
        }
        app.viewModelProviders[AssessmentQuestionsViewModel::class.java] = Provider<ViewModel> {
            // The sections, questions and response repositories are created anew per view model,
            // while CoroutineScopeFactory is passed as-is rather than through a provider.
            AssessmentQuestionsViewModel(
                AssessmentSectionsRepository(app.networkUtilWrapper.get(), service(AssessmentSectionsService::class.java)),
                AssessmentQuestionsRepository(service(AssessmentQuestionsService::class.java)),
                AssessmentQuestionResponseRepository(app.networkUtilWrapper.get(), service(AssessmentQuestionResponseService::class.java)),
                attemptsRepository.get(),
                app.session.trainingIdListRepository.get(),
                app.userProvider.get(),
                CoroutineScopeFactory,
                app.dialogLauncher.get()
            )
        }
    }

    /**
     * Accepts exactly the two fragment types that inject assigns fields on.
     */
    operator fun contains(target: Any?): Boolean = target is LearningAssessmentIntroFragment || target is AssessmentFragment

    fun inject(target: Any?) {
        // Any target outside the two branches passes through with nothing assigned.
        when (target) {
            is LearningAssessmentIntroFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is AssessmentFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                // Both fields are set on the page fragment, whereas the intro only receives the
                // view-model factory.
                target.systemMessageUtil = app.dialogLauncher.get()
            }
        }
    }
}
