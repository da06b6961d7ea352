package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import com.zalnovik.learning.ui.GenericBottomSheetFragment
import com.zalnovik.learning.ui.GenericFilterBottomFragment
import com.zalnovik.learning.repositories.IltMarkAttendanceRepository
import com.zalnovik.learning.services.IltMarkAttendanceService
import javax.inject.Provider
import unnamed.CameraSetup
import unnamed.MarkAttendanceViewModel

/**
 * Scan QR code in the object graph: its view model for [AppComponent.viewModelFactory]
 * and member injection of the screen, as Dagger's generated injectors would do it; also the injection
 * of the shared pickers that come in with it (GenericBottomSheetFragment, GenericFilterBottomFragment). Joined to
 * [AppComponent] as `val qrScanScreens = QrScanScreens(this)` after `val menuScreens = MenuScreens(this)`,
 * with the branch `in qrScanScreens -> qrScanScreens.inject(target)`.
 */
class QrScanScreens(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MarkAttendanceViewModel::class.java to Provider<ViewModel> {
            val user = app.userProvider.get()
            MarkAttendanceViewModel(
                user,
                IltMarkAttendanceRepository(user, IltMarkAttendanceService(app.networkClient.get(), user)),
                app.appAnalytics.get(),
                app.dialogLauncher.get(),
                CameraSetup(LearningApp.appContext())
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    operator fun contains(target: Any?): Boolean =
        target is ScanQRCodeFragment || target is GenericBottomSheetFragment || target is GenericFilterBottomFragment

    fun inject(target: Any?) {
        when (target) {
            is ScanQRCodeFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is GenericBottomSheetFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is GenericFilterBottomFragment -> target.glide = app.imageRequestFactory.get()
            else -> throw IllegalArgumentException("No QR scan injector for ${target?.javaClass?.name}")
        }
    }
}
