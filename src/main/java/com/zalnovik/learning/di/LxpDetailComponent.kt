/*
 * Builds the LXP smart-card detail graph. Per-call providers create the detail service, the
 * box-store card repository, the pathway and journey repositories and UrlUtils, and one shared
 * smart-card detail repository feeds several view models here and those of LxpUnifiedScreens. The
 * view model providers are collected in one map, which the init block copies into
 * app.viewModelProviders. inject sets the factory on UnifiedDetailIntermediateFragment. At
 * construction nothing is built but provider lambdas and the lazy holder; the objects are made
 * when a provider's get() is called.
 */
package com.zalnovik.learning.di

import unnamed.InjectedProvider
import unnamed.ProviderThunk
import unnamed.SmartCardDetailViewModelFactory
import unnamed.CardDetailViewModelFactory
import unnamed.SmartCardViewModelProvider
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.unified.UnifiedDetailIntermediateFragment
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.repositories.lxp.SmartCardDetailViewRepository_Factory
import unnamed.CoroutineScopeFactory
import com.zalnovik.learning.services.lxp.ISmartCardDetailViewService
import com.zalnovik.learning.services.lxp.SmartCardDetailViewService
import javax.inject.Provider
import com.zalnovik.learning.repositories.lxp.IJourneyRepository
import com.zalnovik.learning.repositories.lxp.IPathwayRepository
import com.zalnovik.learning.repositories.lxp.JourneyRepository
import com.zalnovik.learning.repositories.lxp.PathwayRepository
import com.zalnovik.learning.services.lxp.JourneyService
import com.zalnovik.learning.services.lxp.PathwayService
import unnamed.CardDetailViewModel
import unnamed.ProjectSubmissionViewModel
import unnamed.VideoPlayerViewModel
import com.zalnovik.learning.repositories.lxp.ProjectRepository
import com.zalnovik.learning.services.lxp.ProjectService
import unnamed.QuizViewModel
import unnamed.UrlUtils
import unnamed.PathwayViewModel
import unnamed.SmartCardJourneyViewModel
import unnamed.SmartCardPagerViewModel
import unnamed.SocialActionViewModel
import unnamed.SmartCardRepository
import unnamed.SmartCardRepositoryImpl
import unnamed.StatusErrorMapper
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils

/**
 * The LXP detail screens in the object graph: the smart-card detail service and
 * repository (SCD) with the card store, the screens' view models for [AppComponent.viewModelFactory],
 * and member injection of the screens. Joined to [AppComponent] as `val lxpDetail = LxpDetailComponent(this)`.
 */
class LxpDetailComponent(private val app: AppComponent) {

    /**
     * Each get() makes a new service and nothing is cached, unlike smartCardDetailViewRepository
     * below.
     */
    val smartCardDetailViewService: Provider<ISmartCardDetailViewService> =
        Provider { SmartCardDetailViewService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val smartCardRepository: Provider<SmartCardRepository> =
        Provider { SmartCardRepositoryImpl(app.boxStore.get(), SmartCardDbUtils) }

    /** One per process, as its rate limiter keeps the cards fetched in the last minute. */
    val smartCardDetailViewRepository: Provider<ISmartCardDetailViewRepository> = run {
        // Kotlin's lazy defaults to synchronized mode, so concurrent first calls still build the
        // repository once and every later get() returns that object. The factory receives the
        // service, card-store and user providers themselves rather than instances, and gets the
        // coroutine scope factory object wrapped in a Provider.
        val instance = lazy {
            SmartCardDetailViewRepository_Factory.create(
                smartCardDetailViewService, smartCardRepository, app.userProvider, Provider { CoroutineScopeFactory }
            ).get()
        }
        Provider { instance.value }
    }

    val pathwayRepository: Provider<IPathwayRepository> = Provider {
        // The value from ProviderThunk's invoke() is cast to PathwayService, so any other type it
        // returns ends in a ClassCastException when a pathway repository is requested.
        PathwayRepository(ProviderThunk(app.apiClientProvider.get(), 2).invoke() as PathwayService, app.userProvider.get())
    }

    val journeyRepository: Provider<IJourneyRepository> = Provider {
        JourneyRepository(JourneyService(app.apiClientProvider.get(), StatusErrorMapper()))
    }

    /** The smart-card detail's file downloads (LXPDetailFragment.downloadFile). */
    val urlUtils: Provider<UrlUtils> = Provider {
        UrlUtils(app.externalLinkOpener.get(), app.session.loginBridgeService.get(), app.cookieStore.get())
    }

    /**
     * Entries are created as lambdas when this map is built, but their bodies run only on get().
     * Card detail, social action, pathway and journey view models all call
     * smartCardDetailViewRepository.get() and so share one repository instance.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        QuizViewModel::class.java to Provider<ViewModel> { QuizViewModel() },
        CardDetailViewModel::class.java to Provider<ViewModel> {
            // The view model comes from a factory object whose dependencies are InjectedProvider
            // lambdas that forward to this component or the app. The factory's get() result is
            // cast to ViewModel to fit the map's value type, and the social action and journey
            // entries below follow the same pattern.
            CardDetailViewModelFactory(
                InjectedProvider { smartCardDetailViewRepository.get() },
                InjectedProvider { app.networkUtilWrapper.get() },
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { app.appAnalytics.get() }
            ).get() as ViewModel
        },
        SocialActionViewModel::class.java to Provider<ViewModel> {
            SmartCardDetailViewModelFactory(
                InjectedProvider { smartCardDetailViewRepository.get() }, InjectedProvider { app.appAnalytics.get() }
            ).get() as ViewModel
        },
        PathwayViewModel::class.java to Provider<ViewModel> {
            PathwayViewModel(
                pathwayRepository.get(),
                smartCardDetailViewRepository.get(),
                app.networkUtilWrapper.get(),
                app.userProvider.get(),
                app.appAnalytics.get()
            )
        },
        SmartCardPagerViewModel::class.java to Provider<ViewModel> { SmartCardPagerViewModel() },
        VideoPlayerViewModel::class.java to Provider<ViewModel> { VideoPlayerViewModel() },
        ProjectSubmissionViewModel::class.java to Provider<ViewModel> {
            // The upload handler receives app.app and a FileUploadRepository over the media hub
            // service, both created anew on each call, so two project submission view models never
            // share an upload repository.
            ProjectSubmissionViewModel(
                ProjectRepository(app.projectService.get()),
                app.networkUtilWrapper.get(),
                unnamed.FileUploadHandler(
                    app.app,
                    com.zalnovik.learning.repositories.lxp.FileUploadRepository(app.mediaHubService.get()),
                    unnamed.CoroutineScopeFactory
                )
            )
        },
        SmartCardJourneyViewModel::class.java to Provider<ViewModel> {
            SmartCardViewModelProvider(
                InjectedProvider { smartCardDetailViewRepository.get() },
                InjectedProvider { app.networkUtilWrapper.get() },
                InjectedProvider { journeyRepository.get() },
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { app.appAnalytics.get() }
            ).get() as ViewModel
        },
    )

    /**
     * This init must stay below viewModels, because Kotlin runs initializers in textual order and
     * placed earlier it would copy a map that is not yet assigned. putAll replaces entries already
     * stored under the same class keys.
     */
    init {
        app.viewModelProviders.putAll(viewModels)
    }

    fun inject(fragment: UnifiedDetailIntermediateFragment) {
        fragment.viewModelFactory = app.viewModelFactory.get()
    }

    operator fun contains(target: Any?): Boolean = target is UnifiedDetailIntermediateFragment

    fun inject(target: Any?) {
        // The is check smart-casts target, so the call resolves to the
        // UnifiedDetailIntermediateFragment overload instead of recursing into this method. Any
        // other target, including null, throws with its class name, or null, in the message.
        when (target) {
            is UnifiedDetailIntermediateFragment -> inject(target)
            else -> throw IllegalArgumentException("No LXP detail injector for ${target?.javaClass?.name}")
        }
    }
}
