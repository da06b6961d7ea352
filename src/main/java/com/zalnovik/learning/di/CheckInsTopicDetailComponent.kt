/*
 * Adds the topic-detail and goal-filter view-model providers to the app's shared map and sets the
 * injected fields of three fragments. The provider lambdas read app.checkIns and app.session only
 * when a view model is requested, so building this component does not need those to be ready
 * first. inject is meant only for targets that contains accepts; any other target throws.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.GoalsPresenterFactory
import unnamed.InjectedProvider
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import unnamed.CheckInTopicDetailViewModel
import unnamed.TopicCommentFragment

/**
 * The topic detail (its Collaborate and Comments tabs) and the goal filter of a check-in: their view
 * models, added to [AppComponent.viewModelFactory]'s map, and their injection. Joined to [AppComponent]
 * as `val checkInsTopicDetail = CheckInsTopicDetailComponent(this)` and, in AppComponent.inject(target),
 * `in checkInsTopicDetail -> checkInsTopicDetail.inject(target)`.
 */
class CheckInsTopicDetailComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInTopicDetailViewModel::class.java to Provider<ViewModel> {
            // Combines the check-ins repository with the session's goal repository. Each request
            // builds a new view model with fresh gets of all five dependencies.
            CheckInTopicDetailViewModel(
                app.networkUtilWrapper.get(),
                app.userProvider.get(),
                app.checkIns.checkInsRepository.get(),
                app.imageRequestFactory.get(),
                app.session.goalRepository.get()
            )
        },
        CheckInGoalFilterViewModel::class.java to Provider<ViewModel> {
            // Built by a GoalsPresenterFactory created per request, then cast to ViewModel. The
            // factory is given the shared repository factory rather than a repository.
            GoalsPresenterFactory(InjectedProvider { app.userProvider.get() }, app.checkIns.checkInsRepositoryFactory, app.imageRequestFactoryProvider).get() as ViewModel
        },
    )

    /**
     * Declared after viewModels so that the map is set when putAll runs.
     */
    init {
        app.viewModelProviders.putAll(viewModels)
    }

    operator fun contains(target: Any?): Boolean =
        target is TopicDetailFragment || target is TopicCommentFragment || target is CheckInGoalFilterFragment

    /**
     * The topic and comment fragments get both the factory and the connectivity LiveData; the goal
     * filter gets only the factory.
     */
    fun inject(target: Any?) {
        when (target) {
            is TopicDetailFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            }
            is TopicCommentFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            }
            is CheckInGoalFilterFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No topic-detail injector for ${target?.javaClass?.name}")
        }
    }
}
