/*
 * Adds providers for eight goal-screen view models to the app's shared map; nothing is built until
 * the view-model factory asks for a class. Every lambda takes the goal repository from app.session
 * at request time. Several also reach app.lxpDetail, app.userRepository and app.dialogLauncher, so
 * those must be usable whenever a goal screen opens.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.GoalViewModelFactory
import unnamed.InjectedProvider
import unnamed.AttachmentViewModel
import unnamed.GoalFormViewModel
import unnamed.GoalViewModel
import unnamed.GoalProgressViewModel
import unnamed.GoalDetailsViewModel
import unnamed.SearchTeamMemberViewModel
import unnamed.ColorUtils
import unnamed.GoalListViewModel
import unnamed.TeamMemberGoalListViewModel

/**
 * The goals part of the object graph: the view models the goal screens get from
 * [AppComponent.viewModelFactory], over the session's goal repository ([SessionComponent.goalRepository]).
 * Joined to [AppComponent] as `val goals = GoalsComponent(this)`.
 */
class GoalsComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        GoalListViewModel::class.java to Provider<ViewModel> {
            GoalListViewModel(app.userProvider.get(), app.appAnalytics.get(), app.session.goalRepository.get())
        },
        TeamMemberGoalListViewModel::class.java to Provider<ViewModel> {
            TeamMemberGoalListViewModel(app.session.goalRepository.get())
        },
        AttachmentViewModel::class.java to Provider<ViewModel> {
            // The attachment view model is the one that takes the network client, login bridge,
            // link opener and cookie store together. Each request makes fresh gets of all nine
            // dependencies.
            AttachmentViewModel(app.userProvider.get(), app.session.goalRepository.get(), app.networkClient.get(),
                app.session.loginBridgeService.get(), app.externalLinkOpener.get(), app.appAnalytics.get(),
                app.imageRequestFactory.get(), app.dialogLauncher.get(), app.cookieStore.get())
        },
        GoalDetailsViewModel::class.java to Provider<ViewModel> {
            GoalDetailsViewModel(app.session.goalRepository.get(), app.userProvider.get())
        },
        SearchTeamMemberViewModel::class.java to Provider<ViewModel> {
            // Built through GoalViewModelFactory, which receives a new ColorUtils per call and the
            // image request provider without wrapping. The result is cast to ViewModel and fails
            // with ClassCastException if it is anything else.
            GoalViewModelFactory(
                app.imageRequestFactoryProvider, InjectedProvider { app.session.goalRepository.get() }, InjectedProvider { app.userProvider.get() },
                InjectedProvider { ColorUtils() }
            ).get() as ViewModel
        },
        GoalFormViewModel::class.java to Provider<ViewModel> {
            // Reads app.lxpDetail.urlUtils, so the goal form depends on the LXP detail component
            // as well as on the session.
            GoalFormViewModel(app.session.goalRepository.get(), app.userProvider.get(), app.appAnalytics.get(), app.dialogLauncher.get(),
                app.userRepository.get(), app.networkClient.get(), app.lxpDetail.urlUtils.get(), app.session.loginBridgeService.get(),
                app.cookieStore.get(), app.imageRequestFactory.get())
        },
        GoalViewModel::class.java to Provider<ViewModel> { GoalViewModel(app.session.goalRepository.get()) },
        GoalProgressViewModel::class.java to Provider<ViewModel> {
            GoalProgressViewModel(app.session.goalRepository.get(), app.appAnalytics.get())
        },
    )

    /**
     * Runs after viewModels is set, as declaration order requires, and stores providers only.
     */
    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
