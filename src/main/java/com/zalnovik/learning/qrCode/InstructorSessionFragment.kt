package com.zalnovik.learning.qrCode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.IltSessionPartDetails
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.EditorActionListener
import unnamed.FragmentInstructorSessionBinding
import unnamed.IltSessionPartAdapter
import unnamed.InstructorSessionRefreshListener
import unnamed.InstructorSessionViewModel

/**
 * The instructor's session QR code screen (iltQrCodeFragment): the session parts the instructor
 * teaches today, or those of a session searched by its locator number; a part whose attendance is
 * taken by QR code opens the scanner (ScanQRCodeFragment) with it, where the learners' codes mark
 * their attendance in that part.
 */
class InstructorSessionFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: InstructorSessionViewModel

    var binding: FragmentInstructorSessionBinding? = null

    val adapter = IltSessionPartAdapter()

    private val pagesUpdatedListener: () -> Unit = { if (binding != null) logFilterAndSetView() }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstructorSessionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[InstructorSessionViewModel::class.java]
        binding!!.rvInstructorPartsList.adapter = adapter
        binding!!.searchBox.setOnEditorActionListener(EditorActionListener(this))
        binding!!.swipeRefresh.setOnRefreshListener(InstructorSessionRefreshListener(this))
        adapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        viewModel.sessionParts.observe(viewLifecycleOwner) { submitSessions(it) }
    }

    /** The listed parts read again (a pull): the list's pages load anew. */
    fun refreshSessions() = adapter.refresh()

    fun submitSessions(parts: PagingData<IltSessionPartDetails>) {
        adapter.submitData(viewLifecycleOwner.lifecycle, parts)
    }

    /**
     * A search replaces the parts listed: the list empties until the new parts come.
     */
    fun onSearchSubmitted() {
        submitSessions(PagingData.empty())
    }

    /**
     * The parts are in: the list and its heading (the locator number searched for, else today's
     * date) show; a locator search's result count goes to analytics.
     */
    fun logFilterAndSetView() {
        val binding = binding!!
        binding.sessionListDate.visibility = View.VISIBLE
        binding.rvInstructorPartsList.visibility = View.VISIBLE
        val query = viewModel.searchQuery.value.orEmpty()
        binding.sessionListDate.text = if (query.isEmpty()) {
            getString(R.string.ilt_sessions_date, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(viewModel.currentDate()))
        } else {
            getString(R.string.ilt_sessions_date, query)
        }
        if (query.isNotEmpty()) {
            val properties = AmplitudeEventTracker()
            properties.putIntProperty(AmplitudeEventTracker.AmplitudeProperty.TOTAL_PARTS_IN_LOCATOR_SEARCH, adapter.itemCount)
            viewModel.analytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.VIEW_LOCATOR_SEARCH_RESULT, properties)
        }
    }

    override fun onDestroyView() {
        adapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        super.onDestroyView()
        binding = null
    }
}
