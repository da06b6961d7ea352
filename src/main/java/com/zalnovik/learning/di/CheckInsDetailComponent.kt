package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailMoreOptionsBottomSheetFragment
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import javax.inject.Provider
import unnamed.CheckInDetailViewModel
import unnamed.MeetingViewModel

/**
 * The check-in detail part of the object graph (the check-in detail, its
 * meetings, topics, notes, follow-ups, sharing and settings): the view models these screens get
 * from [AppComponent.viewModelFactory] and member injection of the screens. Joined to
 * [AppComponent] as `val checkInsDetail = CheckInsDetailComponent(this)`; it takes the check-ins
 * repository from [AppComponent.checkIns].
 */
class CheckInsDetailComponent(private val app: AppComponent) {

    /**
     * The view models by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInDetailViewModel::class.java to Provider<ViewModel> {
            CheckInDetailViewModel(
                app.userProvider.get(),
                app.imageRequestFactory.get(),
                app.dialogLauncher.get(),
                app.networkUtilWrapper.get(),
                app.checkIns.checkInsRepository.get()
            )
        },
        MeetingViewModel::class.java to Provider<ViewModel> {
            MeetingViewModel(app.userProvider.get(), app.checkIns.checkInsRepository.get(), app.dialogLauncher.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is CheckInDetailFragment || target is MeetingDetailFragment || target is CheckInDetailMoreOptionsBottomSheetFragment

    fun inject(target: Any?) {
        when (target) {
            is CheckInDetailFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            }
            is MeetingDetailFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            }
            is CheckInDetailMoreOptionsBottomSheetFragment ->
                target.networkConnectivityLiveData = app.networkConnectivityLiveData.get()
            else -> throw IllegalArgumentException("No check-in detail injector for ${target?.javaClass?.name}")
        }
    }
}
