package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import javax.inject.Provider
import unnamed.DownloadsViewModel

/**
 * The screens the LXP detail opens (issue 16: quiz E10-E11, poll E12, live-event attendees E18) and the LXP
 * downloads (E23) in the object graph: their view models for [AppComponent.viewModelFactory] and member injection of
 * the screens. Joined to [AppComponent] as `val lxpQuizPoll = LxpQuizPollScreens(this)`.
 */
class LxpQuizPollScreens(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        DownloadsViewModel::class.java to Provider<ViewModel> {
            DownloadsViewModel(app.trainingOfflineInformationRepository.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    operator fun contains(target: Any?): Boolean = target is GalaxyDownloadFragment

    fun inject(target: Any?) {
        when (target) {
            is GalaxyDownloadFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No quiz/poll injector for ${target?.javaClass?.name}")
        }
    }
}
