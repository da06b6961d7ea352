/*
 * Builds a map from view-model class to a provider and merges it into app.viewModelProviders while
 * the object is constructed, so AppComponent.viewModelFactory can later create these view models
 * by class. Each provider resolves its dependencies, including app.session's skills repository,
 * only when it is asked for a view model, not when this object is built. contains and inject must
 * list the same fragments, since inject throws for anything else, and every served fragment
 * receives the same factory.
 */
package com.zalnovik.learning.di

import unnamed.InjectedProvider
import unnamed.ObservableFactory
import unnamed.SessionFactory
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.skills.dashboard.SkillsDashBoardFragment
import com.zalnovik.learning.skills.details.SkillDetailsFragment
import com.zalnovik.learning.skills.proficiency.ProficiencyListFragment
import com.zalnovik.learning.skills.rate.RateSkillFragment
import com.zalnovik.learning.skills.suggestedSkills.SuggestedSkillsFragment
import com.zalnovik.learning.skills.yourSkills.DeclaredSkillsFragment
import com.zalnovik.learning.skills.yourSkills.DevelopingSkillsFragment
import javax.inject.Provider
import unnamed.AuthCookieRequestBuilder
import unnamed.ItemActions
import unnamed.SkillsDashboardViewModel
import unnamed.SkillsViewModel
import unnamed.SkillDetailsViewModel
import unnamed.SkillSearchViewModel

/**
 * The skills screens in the object graph: their view models for
 * [AppComponent.viewModelFactory] (shared through the skills graph navigationSkills) and member injection of
 * the screens. Joined to [AppComponent] as `val skillsScreens = SkillsScreens(this)` with the branch
 * `in skillsScreens -> skillsScreens.inject(target)`.
 */
class SkillsScreens(private val app: AppComponent) {

    /**
     * Property initializers and init blocks run in declaration order, so this map exists before
     * init copies it into the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        SkillsDashboardViewModel::class.java to Provider<ViewModel> {
            // A new instance is built on each get(); any caching is left to the ViewModelProvider
            // that asks the factory.
            SkillsDashboardViewModel(
                app.session.skillsRepository.get(),
                app.userProvider.get(),
                app.networkConnectivityLiveData.get(),
                app.appAnalytics.get()
            )
        },
        SkillSearchViewModel::class.java to Provider<ViewModel> {
            // The same three dependencies as SkillsViewModel below, in a different argument order.
            SkillSearchViewModel(app.userProvider.get(), app.session.skillsRepository.get(), app.networkClient.get())
        },
        SkillsViewModel::class.java to Provider<ViewModel> {
            SkillsViewModel(app.userProvider.get(), app.session.skillsRepository.get(), app.networkClient.get())
        },
        SkillDetailsViewModel::class.java to Provider<ViewModel> {
            // A fresh AuthCookieRequestBuilder per view model, wrapping whatever cookie store the
            // app hands out at that moment.
            SkillDetailsViewModel(AuthCookieRequestBuilder(app.cookieStore.get()), app.userProvider.get(), app.session.skillsRepository.get(), app.networkClient.get())
        },
        ItemActions::class.java to Provider<ViewModel> {
            // Whatever SessionFactory.get() returns is cast to ViewModel; if the object is not
            // one, the factory's request for ItemActions fails with ClassCastException.
            SessionFactory(
                ObservableFactory(InjectedProvider { app.cookieStore.get() }),
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { app.networkClient.get() }
            ).get() as ViewModel
        },
    )

    init {
        // putAll overwrites entries with the same class key, so if two screen classes register one
        // class, the one constructed later in AppComponent wins.
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is SkillsDashBoardFragment || target is DeclaredSkillsFragment || target is DevelopingSkillsFragment ||
            target is SuggestedSkillsFragment || target is ProficiencyListFragment ||
            target is RateSkillFragment || target is SkillDetailsFragment

    /**
     * Each branch sets the same view-model factory; the fragments then build their view models
     * from it by class.
     */
    fun inject(target: Any?) {
        // A target not listed in contains falls to the else branch and throws, naming its class
        // (or null).
        when (target) {
            is SkillsDashBoardFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is DeclaredSkillsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is DevelopingSkillsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is SuggestedSkillsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is ProficiencyListFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is RateSkillFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is SkillDetailsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No skills injector for ${target?.javaClass?.name}")
        }
    }
}
