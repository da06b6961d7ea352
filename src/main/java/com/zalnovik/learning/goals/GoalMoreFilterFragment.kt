package com.zalnovik.learning.goals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.GoalFilterDateResultListener
import unnamed.FilterBindingImpl
import unnamed.GoalSheetClickListener
import unnamed.FilterMenuCallback
import unnamed.FragmentResultLambda
import unnamed.GoalCardOrFilterSaveClickListener
import unnamed.GoalMoreFilterBinding
import unnamed.GoalMoreFilterFragmentArgs
import unnamed.MainActivityViewModel

/**
 * The filter sheet of my goals list (actionFragmentMoreFilterGoal), bound by FilterBindingImpl: the period's
 * start and end dates, each picked in the shared calendar (the end date's GoalSheetClickListener; GoalFilterDateResultListener
 * fills the date picked), "show cancelled" and "hide completed"; the toolbar's Reset (FilterMenuCallback) goes back
 * to the current period's. Save (GoalCardOrFilterSaveClickListener) hands the filter back under its requestCode as
 * "filterList" (GoalListFragment.onFilterResult), marked modified when it differs from the current period's.
 */
class GoalMoreFilterFragment : BottomSheetDialogFragment() {

    private val args by navArgs<GoalMoreFilterFragmentArgs>()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** MainActivity's view model: the portal's goal preferences (the current period) and the user. */
    val viewModel: MainActivityViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java] }

    /** The user's theme colours (header, dark, selection), the calendar's tint. */
    @Suppress("UNCHECKED_CAST")
    val headerColor = lazy { FragmentResultLambda(this, 1)() as Triple<Int, Int, Int>? }

    var binding: GoalMoreFilterBinding? = null

    /** The toolbar's menu (FilterMenuCallback): Reset is on while the filter differs from the current period's. */
    var filterMenu: Menu? = null

    /** The period's position in the period list (0: the current period). */
    var selectedIndex = 0

    /** The date the calendar picks: 1 the start date, 2 the end date, 0 none (GoalFilterDateResultListener). */
    var pickerMode = 0

    private val currentPeriod get() = viewModel.goalPreferenceResponse?.list?.firstOrNull()?.currentPeriod

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FilterBindingImpl(null, inflater.inflate(R.layout.fragment_goal_more_filter, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = args.moreFilterBean
        selectedIndex = filter.selectedPeriodPos
        with(binding!!) {
            bindTitle(getString(R.string.res_goal))
            optionSubtext.text = filter.startDate
            subtitleText.text = filter.endDate
            checkBox.isChecked = filter.displayCancelled
            optionCheckBox.isChecked = filter.hideCompleted
            checkBox.setOnCheckedChangeListener { _, _ -> updateFilterState() }
            optionCheckBox.setOnCheckedChangeListener { _, _ -> updateFilterState() }
            toolbar.addMenuProvider(FilterMenuCallback(this@GoalMoreFilterFragment), viewLifecycleOwner)
            // The start date's calendar (the first commit's ClickListener, which needs NavLookup, in no file).
            optionSubtext.setOnClickListener { pickerMode = 1; applyFilter(optionSubtext.text) }
            subtitleText.setOnClickListener(GoalSheetClickListener(this@GoalMoreFilterFragment, 1))
            saveButton.setOnClickListener(GoalCardOrFilterSaveClickListener(this@GoalMoreFilterFragment, 1))
        }
        setFragmentResultListener("genericDateRequest", GoalFilterDateResultListener(this))
        updateDisplay()
        updateSaveState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun args() = args.moreFilterBean

    /** The user's date format, in which the dates are shown and sent. */
    fun selectedValue() = args.moreFilterBean.userDateFormat

    private fun parse(date: CharSequence) = runCatching { SimpleDateFormat(selectedValue(), Locale.getDefault()).parse(date.toString()) }.getOrNull()

    /** The start date is not after the end date. */
    fun isFilterValid(): Boolean {
        val start = parse(binding!!.optionSubtext.text)
        val end = parse(binding!!.subtitleText.text)
        return start != null && end != null && !start.after(end)
    }

    /** Whether the filter differs from the current period's (no cancelled goals, completed ones shown). */
    fun isOptionEnabled(): Boolean = with(binding!!) {
        selectedIndex != 0 || optionSubtext.text.toString() != currentPeriod?.startDate || subtitleText.text.toString() != currentPeriod?.endDate ||
            checkBox.isChecked || optionCheckBox.isChecked
    }

    fun updateDisplay() {
        binding!!.optionText.isVisible = !isFilterValid()
        updateFilterState()
    }

    fun updateSaveState() {
        binding!!.saveButton.isEnabled = isFilterValid()
    }

    fun updateFilterState() {
        filterMenu?.findItem(R.id.actionResetFilter)?.isEnabled = isOptionEnabled()
    }

    /** The current period's dates back. */
    fun resetFilters() {
        binding!!.optionSubtext.text = currentPeriod?.startDate
        binding!!.subtitleText.text = currentPeriod?.endDate
        updateDisplay()
        updateSaveState()
    }

    /** Opens the shared calendar on [date] (today when it is no date) for the date of [pickerMode]. */
    fun applyFilter(date: CharSequence) {
        val calendar = Calendar.getInstance().apply { parse(date)?.let { time = it } }
        val bean = DatePickerBean(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
            headerColor.value?.first ?: requireContext().getColor(R.color.color_accent), selectedValue() ?: "")
        findNavController().navigate(R.id.actionGoalMoreFilterFragmentToGraphCalender, bundleOf("dateBean" to bean, "additionalInfo" to pickerMode))
    }

    fun close() {
        findNavController().popBackStack()
    }
}
