/*
 * Wires "My learning" into the app graph. It provides the service, one repository factory that
 * both the repository provider and the view model factory share, a view model factory registered
 * under MyLearningViewModel during construction, and field injection of MyLearningsFragment.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.myLearnings.MyLearningsFragment
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository
import com.zalnovik.learning.services.lxp.MyLearningsService
import javax.inject.Provider
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository_Factory
import unnamed.InjectedProvider
import unnamed.MyLearningsViewModelFactory
import unnamed.MyLearningViewModel
import unnamed.RemoteKeysDao
import unnamed.SmartCardDao
import unnamed.StatusErrorMapper

/**
 * LXP "My learning" in the object graph: its service, repository (ObjectBox store of the paged
 * assignments) and view model for [AppComponent.viewModelFactory], and member injection of [MyLearningsFragment].
 * Joined to [AppComponent] as `val myLearningScreens = MyLearningScreens(this)` with the branch
 * `in myLearningScreens -> myLearningScreens.inject(target)`.
 */
class MyLearningScreens(private val app: AppComponent) {

    /**
     * Each get() builds a new service over the API client that AppComponent returns at that
     * moment.
     */
    val myLearningsService: Provider<MyLearningsService> =
        Provider { MyLearningsService(app.apiClientProvider.get(), StatusErrorMapper()) }

    /**
     * Each dependency is wrapped in a lambda, so AppComponent and app.lxpDetail are read only when
     * the factory invokes it, not while this component is built.
     */
    private val myLearningsRepositoryFactory = MyLearningsRepository_Factory(
        InjectedProvider { myLearningsService.get() },
        InjectedProvider { CardsMappingUtil() },
        InjectedProvider { app.lxpDetail.smartCardRepository.get() },
        InjectedProvider { SmartCardDao(app.boxStore.get()) },
        InjectedProvider { RemoteKeysDao(app.boxStore.get()) },
        InjectedProvider { app.userProvider.get() }
    )

    val myLearningsRepository: Provider<MyLearningsRepository> = Provider { myLearningsRepositoryFactory.get() }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * myLearningsRepositoryFactory is already assigned here.
     */
    init {
        val viewModelFactory = MyLearningsViewModelFactory(
            InjectedProvider { app.userProvider.get() },
            myLearningsRepositoryFactory,
            InjectedProvider { app.networkConnectivityLiveData.get() },
            InjectedProvider { app.appAnalytics.get() },
            InjectedProvider { app.lxpDetail.smartCardDetailViewRepository.get() }
        )
        app.viewModelProviders[MyLearningViewModel::class.java] = Provider<ViewModel> { viewModelFactory.get() as ViewModel }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is MyLearningsFragment

    /**
     * The cast is unchecked, so callers test contains first; any other target throws
     * ClassCastException.
     */
    fun inject(target: Any?) {
        (target as MyLearningsFragment).viewModelFactory = app.viewModelFactory.get()
    }
}
