/*
 * Supplies the poll, quiz-card and attendee repositories as providers that build a new service and
 * repository on every get(). Construction registers four view models keyed by class in
 * app.viewModelProviders. The only member injection is the view model factory on
 * GalaxyDownloadFragment.
 */
package com.zalnovik.learning.di

import unnamed.InjectedProvider
import unnamed.ProviderFactory
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import javax.inject.Provider
import com.zalnovik.learning.repositories.lxp.IPollRepository
import com.zalnovik.learning.repositories.lxp.PollRepository
import com.zalnovik.learning.services.lxp.PollService
import unnamed.DownloadsViewModel
import unnamed.LxpQuizCardViewModel
import unnamed.PollCardViewModel
import com.zalnovik.learning.repositories.lxp.IQuizCardRepository
import com.zalnovik.learning.repositories.lxp.QuizCardRepository
import com.zalnovik.learning.services.lxp.QuizService
import unnamed.StatusErrorMapper
import com.zalnovik.learning.repositories.lxp.AttendeesRepository
import com.zalnovik.learning.repositories.lxp.IAttendeesRepository
import com.zalnovik.learning.services.lxp.AttendeesService
import unnamed.AttendeesViewModel

/**
 * The screens the LXP detail opens (quiz, poll, live-event attendees) and the LXP
 * downloads in the object graph: their view models for [AppComponent.viewModelFactory] and member injection of
 * the screens. Joined to [AppComponent] as `val lxpQuizPoll = LxpQuizPollScreens(this)`.
 */
class LxpQuizPollScreens(private val app: AppComponent) {

    /**
     * Each of the three repositories wraps its own service with a new StatusErrorMapper, and none
     * is cached, so two view models never share one.
     */
    val pollRepository: Provider<IPollRepository> = Provider {
        PollRepository(PollService(app.apiClientProvider.get(), StatusErrorMapper()))
    }

    val quizCardRepository: Provider<IQuizCardRepository> = Provider {
        QuizCardRepository(QuizService(app.apiClientProvider.get(), StatusErrorMapper()))
    }

    val attendeesRepository: Provider<IAttendeesRepository> = Provider {
        AttendeesRepository(AttendeesService(app.apiClientProvider.get(), StatusErrorMapper()))
    }

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        AttendeesViewModel::class.java to Provider<ViewModel> { AttendeesViewModel(attendeesRepository.get()) },
        PollCardViewModel::class.java to Provider<ViewModel> {
            PollCardViewModel(pollRepository.get(), app.appAnalytics.get())
        },
        LxpQuizCardViewModel::class.java to Provider<ViewModel> {
            // ProviderFactory builds the quiz card view model from InjectedProvider wrappers that
            // call quizCardRepository and app analytics only when the factory asks for them; its
            // result is cast to ViewModel.
            ProviderFactory(InjectedProvider { quizCardRepository.get() }, InjectedProvider { app.appAnalytics.get() }).get() as ViewModel
        },
        DownloadsViewModel::class.java to Provider<ViewModel> {
            // The downloads view model reads the offline information repository from the app
            // itself, not from app.session as the view models in the other screens do.
            DownloadsViewModel(app.trainingOfflineInformationRepository.get(), app.userProvider.get())
        },
    )

    /**
     * This must follow viewModels, since initializers run in textual order.
     */
    init {
        app.viewModelProviders.putAll(viewModels)
    }

    operator fun contains(target: Any?): Boolean = target is GalaxyDownloadFragment

    fun inject(target: Any?) {
        // A null target gives the message "No quiz/poll injector for null", because the safe calls
        // in target?.javaClass?.name yield null.
        when (target) {
            is GalaxyDownloadFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No quiz/poll injector for ${target?.javaClass?.name}")
        }
    }
}
