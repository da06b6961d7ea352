package com.zalnovik.learning.checkIns.goals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CheckInGoalClickListener
import unnamed.CheckInGoalFilterResultListener
import unnamed.DateRangeClickListener
import unnamed.FragmentCheckInGoalBinding
import unnamed.GoalToggleHandler
import unnamed.GoalsAdapter
import unnamed.MainActivityViewModel
import unnamed.FragmentLazyValueProvider
import unnamed.hide
import unnamed.show

/**
 * The goals of a check-in's participant, reached from a topic (menu "goals"): the goals of the
 * participant whose goals the signed-in user may see (the one they manage, else the other one) in a
 * date range, the current year until the filter changes it; a goal opens its details, "view all goals"
 * the goals screen.
 */
class CheckInGoalFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentCheckInGoalBinding? = null

    val viewModel: CheckInGoalViewModel by lazy { ViewModelProvider(this, viewModelFactory)[CheckInGoalViewModel::class.java] }

    /** MainActivity's view model, which holds the portal's goal preferences (loaded at start). */
    val localizationLazy: Lazy<MainActivityViewModel> = lazy { ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java] }

    /** The same view model under the name TopicCommentViewModelProvider reads it by (its storage). */
    val mainViewModelLazy: Lazy<MainActivityViewModel> get() = localizationLazy

    /** The goal preferences the rows follow (progress shown or not, its precision): the portal's first. */
    val goalPreferenceLazy: Lazy<GoalPreferenceResponse.Data?> = lazy { FragmentLazyValueProvider(this, 0).invoke() as GoalPreferenceResponse.Data? }

    /** The theme colour of the progress bars without a colour of their own. */
    val titleLazy: Lazy<Int> = lazy {
        viewModel.currentUser.theme.target?.getThemeColors(requireContext())?.first ?: requireContext().getColor(R.color.color_primary)
    }

    private val adapter by lazy { GoalsAdapter(GoalToggleHandler(this), goalPreferenceLazy.value, titleLazy.value) }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckInGoalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerViewGoals?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerViewGoals.adapter = adapter
        binding.buttonFilter.setOnClickListener(DateRangeClickListener(this))
        binding.textViewDateRange.setOnClickListener(DateRangeClickListener(this))
        binding.buttonViewAllGoals.setOnClickListener(CheckInGoalClickListener(this))
        requireActivity().supportFragmentManager.setFragmentResultListener(FILTER_REQUEST_KEY, viewLifecycleOwner, CheckInGoalFilterResultListener(this))

        // The range must be known before the check-in id is: the id starts the first fetch.
        if (viewModel.startDate == null) {
            val dateFormat = viewModel.currentUser.dateFormat
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())
            val year = Calendar.getInstance()
            year.set(year.get(Calendar.YEAR), Calendar.JANUARY, 1)
            viewModel.dateFormat = dateFormat
            viewModel.startDate = format.format(year.time)
            year.set(year.get(Calendar.YEAR), Calendar.DECEMBER, 31)
            viewModel.endDate = format.format(year.time)
        }
        viewModel.conversationIdState.value = arguments?.getString("conversationID")

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectionState.collect { selection ->
                        binding.textViewGoalUser.text =
                            selection.selectedUser?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}" } ?: ""
                        binding.textViewDateRange.text =
                            if (selection.startDate != null && selection.endDate != null) "${selection.startDate} - ${selection.endDate}" else ""
                    }
                }
                viewModel.goalsState.collect { state ->
                    when (state) {
                        GoalsState.Loading -> binding.progressBar.show()
                        is GoalsState.Error -> {
                            binding.progressBar.hide()
                            adapter.submitList(emptyList())
                            binding.textViewNoGoals.text = state.message.ifBlank { getString(R.string.check_in_goals_no_goals) }
                            binding.textViewNoGoals.show()
                        }
                        is GoalsState.Success -> {
                            binding.progressBar.hide()
                            adapter.submitList(state.goals.orEmpty())
                            binding.textViewNoGoals.text = getString(R.string.check_in_goals_no_goals)
                            if (state.goals.isNullOrEmpty()) binding.textViewNoGoals.show() else binding.textViewNoGoals.hide()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The request key under which the goal filter returns its dates and user. */
        const val FILTER_REQUEST_KEY = "checkin_goal_filter"
    }
}
