package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import unnamed.BottomSheetClickListener
import unnamed.ClearSelectionClickListener
import unnamed.SelectTeamMemberFragmentArgs
import unnamed.TeamMemberAdapter
import unnamed.setVisible

/**
 * The goal form's team-member picker (destination selectTeamMemberFragment, from the form's team members:
 * ActionToSelectTeamMemberFragment): the user's team members, those the goal is assigned to checked; Select all and
 * Clear (ClearSelectionClickListener) swap; Done ([handleAction]) hands the members back to the form as
 * "UPDATED_ASSIGNED_TEAM_MEMBER_LIST", Cancel (BottomSheetClickListener) closes the sheet.
 */
class SelectTeamMemberFragment : BottomSheetDialogFragment() {

    class Binding(root: View) {
        val textViewSelectedCount: TextView = root.findViewById(R.id.textViewSelectedCount)
        val buttonSelectAll: Button = root.findViewById(R.id.buttonSelectAll)
        val buttonClear: Button = root.findViewById(R.id.buttonClear)
        val teamMemberList: RecyclerView = root.findViewById(R.id.teamMemberList)
        val buttonCancel: Button = root.findViewById(R.id.buttonCancel)
        val buttonDone: Button = root.findViewById(R.id.buttonDone)
    }

    val args: SelectTeamMemberFragmentArgs by lazy { SelectTeamMemberFragmentArgs.fromBundle(requireArguments()) }

    var binding: Binding? = null

    private val adapter = TeamMemberAdapter { updateSelectionState() }

    fun teamMemberAdapter(): TeamMemberAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_team_member, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = Binding(view).also { binding = it }
        // The members as copies: the form's list changes only on Done.
        adapter.submitList(args.teamMembersList.list.orEmpty().map { it.copy() })
        binding.teamMemberList.adapter = adapter
        binding.buttonClear.setOnClickListener(ClearSelectionClickListener(this))
        binding.buttonSelectAll.setOnClickListener {
            adapter.currentList.forEach { it.isAssigned = true }
            adapter.updateSelectedCount(adapter.currentList.size)
            binding.buttonSelectAll.setVisible(false)
            binding.buttonClear.setVisible(true)
            updateSelectionState()
        }
        binding.buttonCancel.setOnClickListener(BottomSheetClickListener(this, 1))
        binding.buttonDone.setOnClickListener { handleAction() }
        updateSelectionState()
    }

    /** The count of members picked; Select all while some are not, Clear while some are. */
    fun updateSelectionState() {
        val binding = binding ?: return
        val members = adapter.currentList
        val assigned = members.count { it.isAssigned }
        binding.textViewSelectedCount.text = getString(R.string.res_team_members_selected, assigned, members.size)
        binding.buttonSelectAll.setVisible(assigned < members.size)
        binding.buttonClear.setVisible(assigned > 0)
    }

    /** Done: the members, each assigned or not, back to the goal form. */
    fun handleAction() {
        parentFragmentManager.setFragmentResult(
            "UPDATED_ASSIGNED_TEAM_MEMBER_LIST",
            bundleOf("UPDATED_ASSIGNED_TEAM_MEMBER_LIST" to AssignTeamMembersResponse(adapter.currentList.toList()))
        )
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
