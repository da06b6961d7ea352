package com.zalnovik.learning.qrCode

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zalnovik.learning.LearningApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AttendanceStateObserver
import unnamed.CoroutineScopeFactory
import unnamed.FragmentScanQrCodeBinding
import unnamed.MarkAttendanceClickListener
import unnamed.MarkAttendanceViewModel
import unnamed.ScanQRCodeFragmentArgs
import unnamed.ScanQRCodePermissionBlock

/**
 * Scan QR code (route "scanQr" from the Me menu; R.id.scanQRCodeFragment with a session part from the
 * part list): the camera looks for a portal QR code and the attendance it carries is marked.
 */
class ScanQRCodeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val coroutineUtils = CoroutineScopeFactory

    lateinit var viewModel: MarkAttendanceViewModel

    var binding: FragmentScanQrCodeBinding? = null

    var cameraPermissionGranted = false

    /**
     * Whether the device has a camera to scan with.
     */
    var cameraEnabled = false

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanQrCodeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[MarkAttendanceViewModel::class.java]
        viewModel.selectedIltSessionPart = ScanQRCodeFragmentArgs.fromBundle(arguments ?: Bundle()).selectedIltSessionPart
        cameraEnabled = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        viewModel.attendanceState.observe(viewLifecycleOwner, AttendanceStateObserver(this))
        binding!!.successAction.setOnClickListener(MarkAttendanceClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch { ScanQRCodePermissionBlock(this@ScanQRCodeFragment)() }
    }

    /**
     * Shows [message] at the bottom of the screen for [seconds].
     */
    fun showMessage(message: String, seconds: Int) {
        Snackbar.make(requireView(), message, seconds * 1000).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
