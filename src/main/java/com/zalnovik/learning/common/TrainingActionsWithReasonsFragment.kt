/*
 * Shows the reason-selection screen for a training action and wires it to a view model shared with
 * another navigation destination. onAttach sets the view model factory from the app component, and
 * onCreateView inflates the data-bound layout. onViewCreated then lays out the guidelines,
 * resolves the view model from the back-stack entry named by the navigation route, and pops back
 * if that fails. Only the withdraw and request-exemption action ids get a title and a reason
 * fetch; any other id pops back. The button click, the connectivity, reason and fragment-result
 * observers receive the fragment itself, and the button is colored last.
 */
package com.zalnovik.learning.common

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.ActionArgs
import unnamed.ActionSelectionViewModel
import unnamed.ActionType
import unnamed.LearningFilterViewModel
import unnamed.FragmentTrainingActionsBinding
import unnamed.GuidelineUtil
import unnamed.LocalizationHelper
import unnamed.ThemeColorCache
import unnamed.TrainingActionsStateHandler
import unnamed.TrainingReasonsStateObserver
import unnamed.ExemptionGuidanceObserver
import unnamed.TrainingActionWithReasonClickListener
import unnamed.ActionReasonObserver
import unnamed.TrainingReasonObserver
import unnamed.TrainingActionsFilterListener
import unnamed.applyButtonColors

class TrainingActionsWithReasonsFragment : Fragment() {

    /**
     * Assigned in onAttach from the app component rather than by an injector here; if the
     * component is null it stays uninitialized, and onViewCreated then never uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentTrainingActionsBinding
    /**
     * Owned by the back-stack entry for the route in the nav args, not by this fragment, so its
     * state is shared with that destination.
     */
    lateinit var trainingActionsWithReasonsViewModel: ActionSelectionViewModel

    /**
     * Resolved lazily; the arguments are read only on first access of value in onViewCreated.
     */
    private val navArgsProvider = navArgs<ActionArgs>()

    /** The reason picker's state, shared through this screen's graph (ReasonSelectionClickListener fills it). */
    val viewModelProvider = navGraphViewModels<LearningFilterViewModel>(R.id.graphTranscriptActionSelectReasons) { viewModelFactory }

    /**
     * Enables the action button only when both conditions hold.
     *
     * @param enabled Indicates whether button should be enabled/disabled.
     * @param condition Additional condition for enabling/disabling button.
     */
    fun setActionButtonEnabled(enabled: Boolean, condition: Boolean) {
        // For example, enabled true with condition false disables the button; only true and true
        // enable it.
        binding.trainingActionButton.isEnabled = enabled && condition
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { app ->
            viewModelFactory = app.viewModelFactory.get()
            app.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_training_actions_with_reason, container, false)
        // Data-binding LiveData expressions then update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Each flag falls back to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )

        try {
            // getBackStackEntry throws when no entry with this route is on the back stack; that
            // case and a missing factory both land in the catch and pop this screen.
            val backStackEntry = findNavController().getBackStackEntry(navArgsProvider.value.route)
            trainingActionsWithReasonsViewModel =
                ViewModelProvider(backStackEntry, viewModelFactory)[ActionSelectionViewModel::class.java]
            binding.bindData(trainingActionsWithReasonsViewModel)
        } catch (e: Exception) {
            findNavController().popBackStack()
        }

        // Guards the rest of the setup, because after the catch neither property is guaranteed to
        // be set.
        if (::viewModelFactory.isInitialized && ::trainingActionsWithReasonsViewModel.isInitialized) {
            trainingActionsWithReasonsViewModel.run {
                val data = trainingAction

                // Only two action ids are handled; any other value pops the screen.
                when (data.actionId) {
                    ActionType.Withdraw.value -> {
                        val title = getString(R.string.res_withdraw_title)
                        (requireActivity() as? MainActivity)?.setToolbarTitle(title)
                        binding.titleText.text =
                            LocalizationHelper.buildRequiredTitle(getString(R.string.res_withdraw_options))
                        binding.trainingActionButton.text = data.actionName
                        trainingActionsRepository.fetchWithdrawActionReasons()
                            .observe(viewLifecycleOwner, TrainingActionsStateHandler(this@TrainingActionsWithReasonsFragment))
                    }

                    ActionType.RequestExemption.value -> {
                        val title = getString(R.string.res_request_exemption_title)
                        (requireActivity() as? MainActivity)?.setToolbarTitle(title)
                        binding.titleText.text = getString(R.string.res_indicate_reason)
                        binding.trainingActionButton.text = data.actionName
                        binding.primaryLabel.text =
                            LocalizationHelper.buildRequiredTitle(getString(R.string.res_comments))
                        trainingActionsRepository.fetchRequestExemptionReasons()
                            .observe(viewLifecycleOwner, TrainingReasonsStateObserver(this@TrainingActionsWithReasonsFragment))
                        // Guidance is observed only for exemption requests, which also get the
                        // required comments label.
                        guidanceLiveData.observe(viewLifecycleOwner, ExemptionGuidanceObserver(this@TrainingActionsWithReasonsFragment))
                    }

                    else -> {
                        findNavController().popBackStack()
                    }
                }

                // Registered after the when for every action id, including the case that pops
                // back.
                binding.trainingActionButton.setOnClickListener(
                    TrainingActionWithReasonClickListener(
                        this@TrainingActionsWithReasonsFragment,
                        data
                    )
                )
                networkConnectivity.observe(viewLifecycleOwner, ActionReasonObserver(this@TrainingActionsWithReasonsFragment))
                actionReasonLiveData.observe(viewLifecycleOwner, TrainingReasonObserver(this@TrainingActionsWithReasonsFragment))
                // The listener sits on the activity's fragment manager under
                // "key_reason_selection" and is removed when this view's lifecycle is destroyed.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "key_reason_selection",
                    viewLifecycleOwner,
                    TrainingActionsFilterListener(this@TrainingActionsWithReasonsFragment)
                )

                // Apply the theme colors to the action button
                val themeColors = ThemeColorCache.colors
                    ?: getThemeColors(user.theme.target, requireContext()).run {
                        // The cached colors win when present; otherwise the first and third theme
                        // colors form the pair, and the first is applied to the button below.
                        Pair(first, third)
                    }
                applyButtonColors(binding.trainingActionButton, themeColors.first, true)
            }
        }
    }
}
