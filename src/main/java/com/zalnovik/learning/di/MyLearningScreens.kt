package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.myLearnings.MyLearningsFragment
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository
import com.zalnovik.learning.services.lxp.MyLearningsService
import javax.inject.Provider
import unnamed.MyLearningViewModel
import unnamed.RemoteKeysDao
import unnamed.SmartCardDao
import unnamed.StatusErrorMapper

/**
 * LXP "My learning" (issue 17, I1) in the object graph: its service, repository (ObjectBox store of the paged
 * assignments) and view model for [AppComponent.viewModelFactory], and member injection of [MyLearningsFragment].
 * Joined to [AppComponent] as `val myLearningScreens = MyLearningScreens(this)` with the branch
 * `in myLearningScreens -> myLearningScreens.inject(target)`.
 */
class MyLearningScreens(private val app: AppComponent) {

    val myLearningsService: Provider<MyLearningsService> =
        Provider { MyLearningsService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val myLearningsRepository: Provider<MyLearningsRepository> = Provider {
        val dao = SmartCardDao(app.boxStore.get())
        MyLearningsRepository(
            myLearningsService.get(), CardsMappingUtil(), app.lxpDetail.smartCardRepository.get(), dao, RemoteKeysDao(app.boxStore.get()), app.userProvider.get()
        )
    }

    init {
        app.viewModelProviders[MyLearningViewModel::class.java] = Provider<ViewModel> {
            MyLearningViewModel(
                app.userProvider.get(),
                myLearningsRepository.get(),
                app.networkConnectivityLiveData.get(),
                app.appAnalytics.get(),
                app.lxpDetail.smartCardDetailViewRepository.get()
            )
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is MyLearningsFragment

    fun inject(target: Any?) {
        (target as MyLearningsFragment).viewModelFactory = app.viewModelFactory.get()
    }
}
