package com.zalnovik.learning.approvals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.ApprovalAdapter
import unnamed.MainActivityViewModel
import unnamed.ResultStatus
import unnamed.ViewHolder

/**
 * The approvals list (the More menu's route "approvals"): the training requests waiting for the approver, as the
 * portal lists them; a row's approve / deny / defer opens the approval action screen (showApprovalsActionFragment),
 * which comes back here (backToApprovalsFragment).
 */
class ApprovalsFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    var binding: ViewHolder? = null

    val adapter = ApprovalAdapter()

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_approvals, container, false) as ConstraintLayout
        binding = ViewHolder(root, root.findViewById(R.id.approvalsTitle), root.findViewById(R.id.approvalsProgressBar), root.findViewById(R.id.approvalsRecylerView))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.adapter = adapter
        // Asked again each time the list is shown, so a request decided meanwhile is gone.
        mainActivityViewModel.approvalRepository.fetchPendingApprovals(mainActivityViewModel.user).observe(viewLifecycleOwner) { resource ->
            binding.progressBar.isVisible = resource.status == ResultStatus.LOADING
            resource.data?.let { adapter.submitList(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
