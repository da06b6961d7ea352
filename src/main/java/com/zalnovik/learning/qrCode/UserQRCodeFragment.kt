/*
 * Shows a QR code image that the view model supplies and wires a save button, both through helper
 * objects that receive this fragment. The observer and the listener reach the binding and the view
 * model through the fragment, so they only work while the binding is set. The binding is set
 * between onCreateView and onDestroyView.
 */
package com.zalnovik.learning.qrCode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import javax.inject.Inject
import unnamed.FragmentUserQrCodeBinding
import unnamed.QRCodeImageObserver
import unnamed.QrCodeSaveListener
import unnamed.QrCodeViewModel

/**
 * My QR code (graphUserQrCode): the user's QR code from the portal, which an instructor scans to mark
 * attendance, and a button that saves it to the device's pictures.
 */
class UserQRCodeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: QrCodeViewModel

    var binding: FragmentUserQrCodeBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onViewCreated
        // reads it. With a null component nothing is injected, and onViewCreated then throws when
        // it reads the lateinit factory.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserQrCodeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so the view model outlives a view rebuilt after
        // onDestroyView.
        viewModel = ViewModelProvider(this, viewModelFactory)[QrCodeViewModel::class.java]
        viewModel.qrCodeFlow.observe(viewLifecycleOwner, QRCodeImageObserver(this))
        binding!!.downloadQrButton.setOnClickListener(QrCodeSaveListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be collected; anything that reads binding
        // after this sees null.
        binding = null
    }
}
