package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.approvals.ApprovalsFragment
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment
import com.zalnovik.learning.repositories.ApprovalsActionRepository
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import unnamed.ApprovalActionViewModel
import unnamed.MainDispatcherProvider

/**
 * The approvals list and the approval action screen in the object graph: the action screen's view
 * model for [AppComponent.viewModelFactory] and member injection of the screens. Joined to [AppComponent] as
 * `val approvalScreens = ApprovalScreens(this)` after `val menuScreens = MenuScreens(this)`, with the branch
 * `in approvalScreens -> approvalScreens.inject(target)`.
 */
class ApprovalScreens(private val app: AppComponent) {

    val mainDispatcherProvider: Provider<MainDispatcherProvider> = Provider {
        object : MainDispatcherProvider {
            override fun provideMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
        }
    }

    val approvalsActionRepository: Provider<ApprovalsActionRepository> = Provider {
        ApprovalsActionRepository(
            app.userProvider.get(),
            app.shell.approvalRepository.get(),
            app.shell.approvalActionService.get(),
            mainDispatcherProvider.get(),
            app.appAnalytics.get()
        )
    }

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ApprovalActionViewModel::class.java to Provider<ViewModel> {
            ApprovalActionViewModel(approvalsActionRepository.get(), app.appAnalytics.get(), app.userProvider.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is ApprovalActionFragment || target is ApprovalsFragment

    fun inject(target: Any?) {
        when (target) {
            is ApprovalActionFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is ApprovalsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No approvals injector for ${target?.javaClass?.name}")
        }
    }
}
