package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.repositories.ApprovalRepository
import com.zalnovik.learning.repositories.IUserPreferencesRepository
import com.zalnovik.learning.repositories.IUserQRCodeRepository
import com.zalnovik.learning.repositories.NotificationCenterRepository
import com.zalnovik.learning.repositories.NotificationListRepository
import com.zalnovik.learning.repositories.UserPreferencesRepository
import com.zalnovik.learning.repositories.UserQRCodeRepository
import com.zalnovik.learning.services.ApprovalActionService
import com.zalnovik.learning.services.NotificationCenterService
import com.zalnovik.learning.services.NotificationListService
import com.zalnovik.learning.services.UserQRCodeService
import javax.inject.Provider
import unnamed.NotificationListViewModel
import unnamed.UserDao
import unnamed.UserPreferencesDao

/**
 * The app shell's part of the object graph: the notification center, the approvals, the QR
 * code and the user's preferences (services and repositories, new per get() for the signed-in user), their view
 * models for [AppComponent.viewModelFactory]. Joined to [AppComponent] as `val shell = ShellComponent(this)`;
 * the screens get their members through [AppComponent.inject] as they come in.
 */
class ShellComponent(private val app: AppComponent) {

    val notificationListService: Provider<NotificationListService> = Provider { NotificationListService(app.networkClient.get()) }

    val notificationCenterService: Provider<NotificationCenterService> = Provider { NotificationCenterService(app.networkClient.get()) }

    val notificationListRepository: Provider<NotificationListRepository> =
        Provider { NotificationListRepository(notificationListService.get(), app.networkUtilWrapper.get()) }

    val notificationCenterRepository: Provider<NotificationCenterRepository> =
        Provider { NotificationCenterRepository(notificationCenterService.get()) }

    val approvalActionService: Provider<ApprovalActionService> = Provider { ApprovalActionService(app.networkClient.get()) }

    /**
     * One per app: MainActivity's view model and the approval screens share the pending list.
     */
    private val approvalRepositoryInstance = lazy { ApprovalRepository(approvalActionService.get()) }

    val approvalRepository: Provider<ApprovalRepository> = Provider { approvalRepositoryInstance.value }

    val userQRCodeRepository: Provider<IUserQRCodeRepository> = Provider {
        UserQRCodeRepository(app.userProvider.get(), UserQRCodeService(app.networkClient.get()), UserDao(app.boxStore.get()))
    }

    val userPreferencesRepository: Provider<IUserPreferencesRepository> = Provider {
        UserPreferencesRepository(UserPreferencesDao(app.boxStore.get()), app.appExecutors.get(), app.networkClient.get())
    }

    /**
     * The shell's view models by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        NotificationListViewModel::class.java to Provider<ViewModel> {
            NotificationListViewModel(
                app.userProvider.get(),
                notificationListRepository.get(),
                app.appAnalytics.get(),
                app.networkConnectivityLiveData.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

}
