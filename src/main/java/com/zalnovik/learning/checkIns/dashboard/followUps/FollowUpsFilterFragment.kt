/*
 * Drives a filter screen for follow-ups whose state lives in a view model scoped to the
 * graphFollowUpDashboard navigation graph, so other destinations in that graph see the same
 * instance. When the view is created, it copies the current selection into the view model's
 * filterState, attaches listeners to the five check boxes and the apply button, and applies
 * localized labels and accent tints. A collector then mirrors every filterState emission into the
 * user list and the check boxes while the view is at least started. The factory must be set in
 * onAttach before the view model is first read, and the binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.zalnovik.learning.checkIns.dashboard.followUps

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.google.android.material.checkbox.MaterialCheckBox
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AssignedUsersCheckedListener
import unnamed.AssigneeUser
import unnamed.CheckInsFollowUpsViewModel
import unnamed.CheckboxFilterAdapter
import unnamed.FilterAdapterOrThemeColorSupplier
import unnamed.FollowUpsFilterThemeColorProvider
import unnamed.DueLaterCheckedListener
import unnamed.DueSoonCheckedListener
import unnamed.FollowUpsFilterBinding
import unnamed.FollowUpsFilterCheckedListener
import unnamed.FollowUpsFilterClickListener
import unnamed.PastDueCheckedListener
import androidx.core.graphics.ColorUtils
import com.zalnovik.learning.models.getThemeColors
import unnamed.FollowUpFilterUpdater
import unnamed.GuidelineUtil
import unnamed.applyButtonColors
import unnamed.TextFormatUtils.toTitleCaseForLocale

class FollowUpsFilterFragment : Fragment() {

    /**
     * Set only in onAttach, and only when LearningApp.component is non-null; otherwise the first
     * read of viewModel fails because this property was never initialized.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FollowUpsFilterBinding? = null
    /**
     * Non-null view of the binding; reading it before onCreateView or after onDestroyView throws.
     */
    val binding: FollowUpsFilterBinding get() = _binding!!

    /**
     * The factory lambda runs only on first access, which is why viewModelFactory must already be
     * assigned by then.
     */
    val viewModel: CheckInsFollowUpsViewModel by navGraphViewModels(
        R.id.graphFollowUpDashboard
    ) {
        viewModelFactory
    }

    /**
     * Built once per fragment instance, not per view, so the same adapter is reattached to the
     * list whenever the view is recreated.
     */
    private val adapter by lazy { FilterAdapterOrThemeColorSupplier(this, 0)() as CheckboxFilterAdapter }

    /**
     * Computed once and reused for every tint and for the apply button.
     */
    val accentColor by lazy { FollowUpsFilterThemeColorProvider(this, 0)() as Int }

    /**
     * The factory is assigned before super.onAttach so it is ready before any later lifecycle step
     * touches viewModel.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Re-applies the guideline positions for the new orientation without recreating the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        updateGuidelines(isLandscape)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager does that, and the
        // null argument means no custom binding component is used.
        _binding = DataBindingUtil.inflate<FollowUpsFilterBinding>(
            inflater,
            R.layout.fragment_follow_ups_filter,
            container,
            false,
            null
        )
        // Lets observable data in the layout stop updating when the view is destroyed rather than
        // when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial guidelines from the current configuration, because
        // onConfigurationChanged only reports later changes.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Seeds the filter from the committed selection before the collector starts, so its first
        // emission already shows it. For example, with contentByUserId holding keys a and b and a
        // selection of {b}, assignedUsers becomes a unselected and b selected. The sets are fresh
        // copies, so later edits to the filter do not change selectionState.
        viewModel.filterState.update {
            val selectedUserIds = viewModel.selectionState.value.selectedUserList.toMutableSet()
            val assignedUsers = viewModel.contentByUserId.map { AssigneeUser(it.key, it.value, selectedUserIds.contains(it.key)) }
            val selectedStatuses = viewModel.selectionState.value.statusType.toMutableSet()
            it.copy(
                selectedUserIds = selectedUserIds,
                assignedUsers = assignedUsers,
                selectedStatuses = selectedStatuses
            )
        }

        // Each listener receives the fragment. Programmatic state changes made by the collector
        // below also reach these listeners, because compound buttons report changes made in code.
        binding.statusSelectAll.setOnCheckedChangeListener(FollowUpsFilterCheckedListener(this))
        binding.pastDue.setOnCheckedChangeListener(PastDueCheckedListener(this))
        binding.dueSoon.setOnCheckedChangeListener(DueSoonCheckedListener(this))
        binding.dueLater.setOnCheckedChangeListener(DueLaterCheckedListener(this))
        binding.assignedToSelectAll.setOnCheckedChangeListener(AssignedUsersCheckedListener(this))

        // These texts come from app resources, so they are set even when no localization is
        // loaded.
        binding.applyFilter.text = getString(R.string.res_apply)
        binding.statusSelectAll.text = getString(R.string.select_all)
        binding.assignedToSelectAll.text = getString(R.string.select_all)

        // When the localization map is null, the status labels and toolbar title keep whatever the
        // layout and activity already show.
        val strings = viewModel.localization.items
        if (strings != null) {
            binding.statusLabel.text = strings["Perf.Check-Ins.FollowUpsFlyout.statusLabel"]
            binding.assignedToLabel.text = strings["Perf.Check-Ins.FollowUpsFlyout.assignedToLabel"]
            binding.pastDue.text = strings["Perf.Check-Ins.FollowUps.overdueLabel"]
                .toTitleCaseForLocale()
            binding.dueSoon.text = strings["Perf.Check-Ins.FollowUps.dueSoonLabel"]
                .toTitleCaseForLocale()
            binding.dueLater.text = strings["Perf.Check-Ins.FollowUps.dueLaterLabel"]
                .toTitleCaseForLocale()
            (activity as MainActivity).setToolbarTitle(
                strings["Perf.Check-Ins.FollowUpsPanel.headerTitle"]
                    .toTitleCaseForLocale() + " " + getString(R.string.acs_res_filter)
            )
        }

        // A minus sign before an attribute means that state must be absent, and the first matching
        // row wins. Enabled boxes use the accent color whether checked or not, and disabled ones
        // use the faded gray. The same table is repeated for each check box below.
        binding.statusSelectAll.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ), intArrayOf(
                accentColor,
                accentColor,
                disabledGray(),
                disabledGray()
            )
        )

        binding.pastDue.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ), intArrayOf(
                accentColor,
                accentColor,
                disabledGray(),
                disabledGray()
            )
        )

        binding.dueSoon.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ), intArrayOf(
                accentColor,
                accentColor,
                disabledGray(),
                disabledGray()
            )
        )

        binding.dueLater.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ), intArrayOf(
                accentColor,
                accentColor,
                disabledGray(),
                disabledGray()
            )
        )

        // The apply button takes the same accent color as the check boxes.
        applyButtonColors(binding.applyFilter, accentColor, true)

        binding.assignedToSelectAll.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ), intArrayOf(
                accentColor,
                accentColor,
                disabledGray(),
                disabledGray()
            )
        )

        // The adapter only receives data from the collector below, through submitList.
        binding.assignedToList.adapter = adapter

        // Collection starts when the view reaches STARTED, is cancelled when it stops, and
        // restarts with the current state when it starts again. Being tied to the view lifecycle
        // ends it at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterState.collectLatest { uiState ->
                    adapter.submitList(uiState.assignedUsers)

                    val selectedUserIds = uiState.selectedUserIds

                    // Gives the select-all box three states for the users. For example, with three
                    // users, all three selected gives checked, two gives indeterminate, and none
                    // gives unchecked.
                    if (selectedUserIds.size == uiState.assignedUsers.size) {
                        binding.assignedToSelectAll.setCheckedState(MaterialCheckBox.STATE_CHECKED)
                    } else if (selectedUserIds.isNotEmpty()) {
                        binding.assignedToSelectAll.setCheckedState(MaterialCheckBox.STATE_INDETERMINATE)
                    }

                    // Checked last so it wins over the first branch: with no users and no
                    // selection, both sizes are 0, so the box is first set to checked and then
                    // reset to unchecked here.
                    if (selectedUserIds.isEmpty()) {
                        binding.assignedToSelectAll.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                    }


                    val selectedStatuses = uiState.selectedStatuses

                    // With no statuses this is the only branch that runs, because the isNotEmpty
                    // test below fails.
                    if (selectedStatuses.isEmpty()) {
                        binding.statusSelectAll.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
                    }

                    // Three is the number of statuses handled in the when below, so selecting all
                    // three shows the box as checked and one or two shows it as indeterminate.
                    if (selectedStatuses.size == 3) {
                        binding.statusSelectAll.setCheckedState(MaterialCheckBox.STATE_CHECKED)
                    } else if (selectedStatuses.isNotEmpty()) {
                        binding.statusSelectAll.setCheckedState(MaterialCheckBox.STATE_INDETERMINATE)
                    }

                    // Only selected statuses are set here. A box whose status is absent keeps its
                    // current state, and status values other than the three listed are ignored.
                    selectedStatuses.forEach { status ->
                        when (status) {
                            FollowUpStatus.PAST_DUE -> {
                                binding.pastDue.setCheckedState(
                                    MaterialCheckBox.STATE_CHECKED
                                )
                            }

                            FollowUpStatus.DUE_SOON -> {
                                binding.dueSoon.setCheckedState(
                                    MaterialCheckBox.STATE_CHECKED
                                )
                            }

                            FollowUpStatus.DUE_LATER -> {
                                binding.dueLater.setCheckedState(
                                    MaterialCheckBox.STATE_CHECKED
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }

        // Registered after the view is fully set up, so a tap always sees the seeded filter state.
        binding.applyFilter.setOnClickListener(FollowUpsFilterClickListener(this))
    }

    // Gray with 38% of its alpha, used as the tint of disabled check boxes.
    private fun disabledGray(): Int =
        ColorUtils.setAlphaComponent(Color.GRAY, (Color.alpha(Color.GRAY) * 0.38f).roundToInt())

    /**
     * Both flags default to false when the fragment is not attached to an activity, and the
     * orientation is always passed in by the caller.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet)
    }
}
