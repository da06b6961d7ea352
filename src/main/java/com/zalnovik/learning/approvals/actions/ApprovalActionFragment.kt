package com.zalnovik.learning.approvals.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import unnamed.ApprovalActionCallback
import unnamed.ApprovalActionFragmentArgs
import unnamed.ApprovalActionObserver
import unnamed.ApprovalActionViewModel
import unnamed.FragmentApprovalActionBinding
import unnamed.MainActivityViewModel

/**
 * Approve or deny one training request (showApprovalsActionFragment, from the approvals list or a
 * notification row): the approver may add a comment, then submits the decision.
 */
class ApprovalActionFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentApprovalActionBinding

    val viewModel: ApprovalActionViewModel by viewModels { viewModelFactory }

    val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    val args: ApprovalActionFragmentArgs by lazy { ApprovalActionFragmentArgs.fromBundle(requireArguments()) }

    val approval: Approval?
        get() = args.approval

    val action: ApprovalActionType
        get() = args.approvalAction

    /**
     * Opened from a notification row: the result goes back to that row.
     */
    val fromNotification: Boolean
        get() = args.isComingFromNotification

    /**
     * Sent with the action (analytics: in the notification center).
     */
    val notify: Boolean
        get() = args.isComingFromNotification

    /**
     * A screen opened from a notification goes back to the list itself (ApprovalActionCallback), not to the approvals.
     */
    val suppressNavigation: Boolean
        get() = fromNotification

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentApprovalActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.approvalTitle.text = args.approval.trainingTitle
        binding.approvalDescription.text = HtmlCompat.fromHtml(args.approval.trainingDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.submitButton.setText(
            when (action) {
                ApprovalActionType.APPROVE -> R.string.approve_action
                ApprovalActionType.DENY -> R.string.deny_action
                ApprovalActionType.DEFER -> R.string.defer_action
            }
        )
        viewModel.submitEnabled.observe(viewLifecycleOwner, ApprovalActionObserver(this))
        viewModel.showSpinner.observe(viewLifecycleOwner, ApprovalSpinnerObserver(this))
        val callback = ApprovalActionCallback(this, args)
        viewModel.actionResult.observe(viewLifecycleOwner) { callback(it) }
    }
}
