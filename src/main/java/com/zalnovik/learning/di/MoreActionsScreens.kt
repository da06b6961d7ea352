package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.common.MoreActionsFragment
import javax.inject.Provider
import unnamed.TrainingViewModel

/**
 * The more-actions sheet in the object graph: its view model (TrainingViewModel, which the callers fill)
 * for [AppComponent.viewModelFactory] and member injection of [MoreActionsFragment], as Dagger's generated injectors
 * would do it. Joined to [AppComponent] as `val moreActionsScreens = MoreActionsScreens(this)` after
 * `val lmsHomeScreens = LmsHomeScreens(this)`, with the branch `in moreActionsScreens -> moreActionsScreens.inject(target)`.
 */
class MoreActionsScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[TrainingViewModel::class.java] = Provider<ViewModel> {
            TrainingViewModel(app.userProvider.get(), app.appAnalytics.get(), app.session.trainingCommandFactory.get())
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is MoreActionsFragment

    fun inject(target: Any?) {
        (target as MoreActionsFragment).viewModelFactory = app.viewModelFactory.get()
    }
}
