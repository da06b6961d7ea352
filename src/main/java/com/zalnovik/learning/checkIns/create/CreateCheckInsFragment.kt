/*
 * Runs a three-step wizard for creating a check-in: an inner nav host is given the create-checkin
 * graph, and a header of three step layouts shows how far the user has got. When the view is
 * created, the start step comes from the view model's current event value or, failing that, from
 * the navigation arguments. The inner controller navigates there and the header is styled for each
 * step reached, in order. Later step changes reach a StepNavigationHandler through the view
 * model's events LiveData. Back presses ask for confirmation before popping this screen, and the
 * side guidelines are recomputed from orientation and tablet flags.
 */
package com.zalnovik.learning.checkIns.create

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import unnamed.CreateCheckInsFragmentArgs
import unnamed.LayoutViewHolder
import unnamed.NavigationOrAuthHandler
import unnamed.StepLayout
import unnamed.StepNavigationHandler
import unnamed.WizardStep
import unnamed.GuidelineUtil
import unnamed.getStringOrDefault

class CreateCheckInsFragment : Fragment() {
    /**
     * Filled in onAttach by the app component; it must be set before viewModel is first read, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! use below assumes
     * the view exists.
     */
    var binding: LayoutViewHolder? = null
    val navArgs: CreateCheckInsFragmentArgs by navArgs()
    /**
     * Lazy so the factory is read on first use, after onAttach has injected it. Scoping to this
     * fragment keeps the model, and its events value, across view recreation.
     */
    val viewModel: CreateCheckInViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CreateCheckInViewModel::class.java)
    }
    /**
     * This fragment's destination id in the outer graph. popBackStack(..., true) removes this
     * destination as well, leaving the wizard entirely.
     */
    private val stepLazy: Lazy<Int> = lazy { R.id.navigation_create_check_ins }
    /**
     * Lazy because requireContext() fails before attach. The colour is resolved once and reused
     * for every step circle.
     */
    private val stepNumberColor: Lazy<Int> = lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.cernflowerBlue,
        )
    }
    /**
     * Enabled from creation; it is registered against viewLifecycleOwner, so it is removed when
     * the view is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The leave action pops the outer back stack past this screen; the cancel action is
            // empty, so the dialog just closes.
            viewModel.systemMessages.createDialog(
                requireContext(),
                R.string.do_you_want_to_leave_this_page,
                R.string.changes_you_made_will_not_be_saved,
                R.string.leave,
                R.string.cancel,
                { findNavController().popBackStack(stepLazy.value, true) },
                {},
                true,
            )
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the factory is ready for anything that reads viewModel. If
        // component is null nothing is injected.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Fragments get this only when the activity handles configuration changes itself;
        // onViewCreated covers the first layout.
        updateLayoutGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_check_ins, container, false, null)
        // LiveData bound in the layout then follows the view's lifecycle, not the fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if this container holds another fragment type. Setting the graph places
        // the controller at the graph's start, and the navigate calls below then move it to the
        // chosen step.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.createCheckInNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.graph_create_checkin)
        navController.graph = graph

        // onConfigurationChanged is not called for the initial layout, so the guidelines are
        // applied here once.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateLayoutGuidelines(isLandscape)

        (activity as MainActivity).setToolbarTitle(
            viewModel.localization?.items?.get(
                "Perf.Check-Ins.CreateConversationWizard.createACheckIn",
            ).getStringOrDefault() ?: "",
        )

        binding!!.layoutStep1.textViewStepNumber.text = getString(R.string.number_1)
        binding!!.layoutStep1.textViewStepTitle.text = getString(R.string.add_participant)

        binding!!.layoutStep2.textViewStepNumber.text = getString(R.string.number_2)
        binding!!.layoutStep2.textViewStepTitle.text = getString(R.string.choose_template)

        binding!!.layoutStep3.textViewStepNumber.text = getString(R.string.number_3)
        binding!!.layoutStep3.textViewStepTitle.text = getString(R.string.meeting_schedule)

        // Observes with the view lifecycle so that a recreated view does not stack a second
        // observer.
        viewModel.events.observe(viewLifecycleOwner, StepNavigationHandler(navHostFragment, this))
        // A review value left in the surviving view model jumps straight to step 3. Styling steps
        // 1, 2 and 3 in turn leaves all three circles filled, with only step 3's title bold and
        // black.
        if (viewModel.events.value == WizardStep.STEP_REVIEW) {
            navController.navigate(R.id.navigateToStep3)
            updateStepStyles(binding!!.layoutStep1)
            updateStepStyles(binding!!.layoutStep2)
            updateStepStyles(binding!!.layoutStep3)
        } else {
            // Both conditions must hold. The passed participant is preselected in the view model,
            // and the header shows steps 1 and 2 as reached, with step 2 active.
            if (navArgs.isNavigateToStep2 && navArgs.participant != null) {
                val participant = navArgs.participant
                participant?.let {
                    viewModel.userModelSelection.value = Pair(participant, 0)
                }

                updateStepStyles(binding!!.layoutStep1)
                updateStepStyles(binding!!.layoutStep2)
                navController.navigate(
                    R.id.navigateToStep2,
                    bundleOf(
                        "isNavigateToStep2" to
                            true,
                    ),
                )
            } else {
                // Default path: fresh start at step 1 with only its circle filled.
                navController.navigate(R.id.navigateToStep1)
                updateStepStyles(binding!!.layoutStep1)
            }
        }

        // Listens for results under this key on this fragment's own result channel.
        setFragmentResultListener("NAVIGATED_FROM_REVIEW_FRAGMENT", NavigationOrAuthHandler(this, 0))

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    // Highlights the given step and dims the titles of the other steps.
    fun updateStepStyles(v: StepLayout) {
        // Branches compare layouts with equals, so a layout that is none of the three changes
        // nothing. Circle backgrounds are set but never cleared, so styling step 1 and then step 2
        // keeps circle 1 filled while title 1 turns gray.
        when (v) {
            binding!!.layoutStep1 -> {
                binding!!.layoutStep1.textViewStepNumber.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(stepNumberColor.value)
                }
                binding!!.layoutStep1.textViewStepNumber.setTextColor(Color.WHITE)
                // Passing the current typeface keeps its family while making it bold. The dimmed
                // titles below pass null, which falls back to the default family.
                binding!!.layoutStep1.textViewStepTitle.setTypeface(binding!!.layoutStep1.textViewStepTitle.typeface, Typeface.BOLD)
                binding!!.layoutStep1.textViewStepTitle.setTextColor(binding!!.layoutStep1.textViewStepTitle.resources.getColor(R.color.black, null))
                binding!!.layoutStep2.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep2.textViewStepTitle.setTextColor(binding!!.layoutStep2.textViewStepTitle.resources.getColor(R.color.gray_text, null))
                binding!!.layoutStep3.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep3.textViewStepTitle.setTextColor(binding!!.layoutStep3.textViewStepTitle.resources.getColor(R.color.gray_text, null))
            }
            binding!!.layoutStep2 -> {
                binding!!.layoutStep1.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep1.textViewStepTitle.setTextColor(binding!!.layoutStep1.textViewStepTitle.resources.getColor(R.color.gray_text, null))
                binding!!.layoutStep2.textViewStepNumber.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(stepNumberColor.value)
                }
                binding!!.layoutStep2.textViewStepNumber.setTextColor(Color.WHITE)
                binding!!.layoutStep2.textViewStepTitle.setTypeface(binding!!.layoutStep2.textViewStepTitle.typeface, Typeface.BOLD)
                binding!!.layoutStep2.textViewStepTitle.setTextColor(binding!!.layoutStep2.textViewStepTitle.resources.getColor(R.color.black, null))
                binding!!.layoutStep3.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep3.textViewStepTitle.setTextColor(binding!!.layoutStep3.textViewStepTitle.resources.getColor(R.color.gray_text, null))
            }
            binding!!.layoutStep3 -> {
                binding!!.layoutStep1.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep1.textViewStepTitle.setTextColor(binding!!.layoutStep1.textViewStepTitle.resources.getColor(R.color.gray_text, null))
                binding!!.layoutStep2.textViewStepTitle.setTypeface(null, Typeface.NORMAL)
                binding!!.layoutStep2.textViewStepTitle.setTextColor(binding!!.layoutStep2.textViewStepTitle.resources.getColor(R.color.gray_text, null))
                binding!!.layoutStep3.textViewStepNumber.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(stepNumberColor.value)
                }
                binding!!.layoutStep3.textViewStepNumber.setTextColor(Color.WHITE)
                binding!!.layoutStep3.textViewStepTitle.setTypeface(binding!!.layoutStep3.textViewStepTitle.typeface, Typeface.BOLD)
                binding!!.layoutStep3.textViewStepTitle.setTextColor(binding!!.layoutStep3.textViewStepTitle.resources.getColor(R.color.black, null))
            }
        }
    }

    fun updateLayoutGuidelines(isLandscape: Boolean) {
        // Each flag comes from resources for the current configuration and is false when the
        // fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        // Hands both guidelines and the three flags to GuidelineUtil, which sets their percents.
        // It needs the binding, so it must run while the view exists.
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)
    }
}
