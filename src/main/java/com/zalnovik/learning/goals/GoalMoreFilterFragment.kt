package com.zalnovik.learning.goals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.GoalMoreFilterFragmentArgs
import unnamed.MainActivityViewModel

/**
 * The filter sheet of my goals list (M12, actionFragmentMoreFilterGoal): the period's dates of the list's filter,
 * "hide completed" and "show cancelled". Save hands the new filter back under "moreFilterRequest" as "filterList"
 * (GoalListFragment.onFilterResult), marked modified when it differs from the current period's default.
 */
class GoalMoreFilterFragment : BottomSheetDialogFragment() {

    private val args by navArgs<GoalMoreFilterFragmentArgs>()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** MainActivity's view model: the portal's goal preferences (the current period) and the user. */
    val viewModel: MainActivityViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java] }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_goal_more_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = args.moreFilterBean
        val hideCompleted = view.findViewById<MaterialCheckBox>(R.id.hideCompletedCheckBox)
        val showCancelled = view.findViewById<MaterialCheckBox>(R.id.showCancelledCheckBox)
        view.findViewById<TextView>(R.id.filterPeriod).text =
            getString(R.string.res_goal_filter_period, filter.startDate, filter.endDate)
        hideCompleted.isChecked = filter.hideCompleted
        showCancelled.isChecked = filter.displayCancelled
        view.findViewById<MaterialButton>(R.id.filterSaveButton).setOnClickListener {
            val period = viewModel.goalPreferenceResponse?.list?.firstOrNull()?.currentPeriod
            val modified = filter.selectedPeriodPos != 0 || filter.startDate != period?.startDate || filter.endDate != period?.endDate ||
                showCancelled.isChecked || hideCompleted.isChecked
            val chosen = filter.copy(displayCancelled = showCancelled.isChecked, hideCompleted = hideCompleted.isChecked, isFilterModified = modified)
            requireActivity().supportFragmentManager.setFragmentResult("moreFilterRequest", bundleOf("filterList" to chosen))
            findNavController().popBackStack()
        }
    }
}
