package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.ILXPGlobalSearchRepository
import com.zalnovik.learning.repositories.lxp.LXPGlobalSearchRepository
import com.zalnovik.learning.services.lxp.ILXPGlobalSearchService
import com.zalnovik.learning.services.lxp.LXPGlobalSearchService
import com.zalnovik.learning.services.lxp.ProviderService
import javax.inject.Provider
import unnamed.SearchViewModel
import unnamed.StatusErrorMapper

/**
 * The LXP global search in the object graph: its service and repository, its view
 * model for [AppComponent.viewModelFactory] and the fragment's member injection. Joined to
 * [AppComponent] as `val globalSearch = GlobalSearchComponent(this)` and `in globalSearch ->
 * globalSearch.inject(target)`.
 */
class GlobalSearchComponent(private val app: AppComponent) {

    val lxpGlobalSearchService: Provider<ILXPGlobalSearchService> =
        Provider { LXPGlobalSearchService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val lxpGlobalSearchRepository: Provider<ILXPGlobalSearchRepository> =
        Provider {
            LXPGlobalSearchRepository(
                lxpGlobalSearchService.get(),
                ProviderService(app.apiClientProvider.get(), StatusErrorMapper()),
                CardsMappingUtil(),
                app.networkUtilWrapper.get()
            )
        }

    /**
     * The screen's view model by class (Dagger's @IntoMap binding), added to the app's map. Its
     * ChannelListViewModel and SharedViewModel come from [LxpSearchComponent].
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        SearchViewModel::class.java to Provider<ViewModel> {
            SearchViewModel(
                lxpGlobalSearchRepository.get(),
                app.appAnalytics.get(),
                app.userProvider.get(),
                app.networkConnectivityLiveData.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    operator fun contains(target: Any?): Boolean = target is LXPGlobalSearchFragment

    fun inject(target: Any?) {
        when (target) {
            is LXPGlobalSearchFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No global search injector for ${target?.javaClass?.name}")
        }
    }
}
