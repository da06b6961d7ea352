package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlinx.coroutines.launch
import unnamed.ManageByBottomSheetBinding
import unnamed.ManageByConfirmListener
import unnamed.MultiSourceSupplier
import unnamed.ScreenStartCollector
import unnamed.SearchTeamMemberAdapter
import unnamed.SearchTeamMemberViewModel
import unnamed.TeamMemberSelectedListener

/**
 * The manage-by picker (manageByBottomSheetDialogFragment): team members found by the name typed
 * (SearchTeamMemberViewModel's search, a page at a time), one picked (TeamMemberSelectedListener); Submit hands the
 * member back as "MANAGED_BY_SCREEN_SELECTED_ITEM" (ManageByConfirmListener) and closes the sheet. The align screen
 * lists the picked member's goals.
 */
class ManageByBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var binding: ManageByBottomSheetBinding? = null

    /** The views the search results' collector (ScreenStartCollector) updates: the sheet's own. */
    val searchResultsHolder: ManageByBottomSheetBinding? get() = binding

    lateinit var viewModel: SearchTeamMemberViewModel

    /** The app component's view-model factory. */
    val viewModelFactory: ViewModelProvider.Factory get() = LearningApp.component!!.viewModelFactory.get()
    /** The view model under the name the row's selection listener reads it. */
    val searchViewModel: SearchTeamMemberViewModel get() = viewModel

    val searchTeamMemberAdapter: SearchTeamMemberAdapter by lazy {
        SearchTeamMemberAdapter(
            TeamMemberSelectedListener(this),
            viewModel.user,
            viewModel.glide,
            viewModel.colorUtils,
            MaterialColors.getColor(requireView(), androidx.appcompat.R.attr.colorPrimary)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
        viewModel = MultiSourceSupplier(this, 2).invoke() as SearchTeamMemberViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ManageByBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.adapter = searchTeamMemberAdapter
        binding.searchInput.doAfterTextChanged { viewModel.search(it?.toString() ?: "") }
        binding.swipeRefresh.setOnRefreshListener { searchTeamMemberAdapter.refresh() }
        binding.submitButton.setOnClickListener(ManageByConfirmListener(this))
        binding.buttonClose.setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch { ScreenStartCollector(this@ManageByBottomSheetDialogFragment).collectScreenFlows() }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Ends the pull-to-refresh once the results are loaded. */
    fun stopRefreshing() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
