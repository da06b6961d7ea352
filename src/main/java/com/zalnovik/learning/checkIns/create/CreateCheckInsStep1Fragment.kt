/*
 * Builds the first wizard step, where the user searches for an employee and moves on once one is
 * picked. The layout's data binding uses listModel, the search view model taken from the
 * grandparent fragment. viewModel holds the wizard's selection, localized labels and user theme.
 * onAttach must inject the factory before any view model is read. onViewCreated then restores the
 * last query, styles the Next button and progress bar, starts StepOneStartCollector and ties
 * Next's enabled state to userModelSelection. showLoadedState swaps the offline panel for the
 * progress bar, heading and result list, and needs a live view.
 */
package com.zalnovik.learning.checkIns.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CheckInsUserAdapter
import unnamed.CheckInsValueProvider
import unnamed.CreateCheckInsStep1Binding
import unnamed.HideKeyboardOnDoneListener
import unnamed.SearchEmployeeViewModel
import unnamed.CheckInUserSelectListener
import unnamed.StepOneStartCollector
import com.zalnovik.learning.models.getThemeColors
import androidx.lifecycle.lifecycleScope
import unnamed.addClearButton
import androidx.lifecycle.ViewModelProvider
import unnamed.hide
import unnamed.show
import androidx.databinding.DataBindingUtil
import unnamed.applyButtonColors

class CreateCheckInsStep1Fragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! here, including those in
     * showLoadedState, throws outside that window.
     */
    var binding: CreateCheckInsStep1Binding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The wizard's view models live in the wizard fragment (the nav host's parent), so every step
    // shares them.
    val viewModel: CreateCheckInViewModel by lazy { CheckInsValueProvider(this, 1)() as CreateCheckInViewModel }

    // The list of search results (the suggestions have filterModel).
    val sharedState: CheckInsUserAdapter by lazy { CheckInsUserAdapter(CheckInUserSelectListener(this), colors.first) }

    val listModel: SearchEmployeeViewModel by lazy {
        // Scoped to the grandparent fragment, so the query outlives this step's view;
        // requireParentFragment throws IllegalStateException unless the fragment is nested two
        // levels deep.
        ViewModelProvider(requireParentFragment().requireParentFragment(), viewModelFactory)[SearchEmployeeViewModel::class.java]
    }

    val filterModel: CheckInsUserAdapter by lazy { CheckInsUserAdapter(CheckInUserSelectListener(this), colors.first) }

    // The participant selection the list clears or keeps.
    val searchState: CreateCheckInViewModel by lazy { viewModel }

    /**
     * Computed once on first use, which happens in onViewCreated, so it needs an attached context
     * and a loaded user theme. colors.first tints the button, indicator and adapters, and
     * colors.third tints the progress track.
     */
    private val colors by lazy { getThemeColors(viewModel.user.theme.target, requireContext()) }

    override fun onAttach(context: Context) {
        // Sets the lateinit factory before super.onAttach; if component is null it stays unset,
        // and the first read of listModel then throws UninitializedPropertyAccessException.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_create_check_ins_step1, container, false, null
        )
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the search view model to the layout before its input is written below.
        binding!!.setViewModel(listModel)

        // Copies the last searched query back into the live input, so returning to this step shows
        // the earlier search.
        listModel.searchInput.value = listModel.lastSearchedInput.value

        binding!!.nextButton.let { nextBtn ->
            nextBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.nextButtonLabel")
            applyButtonColors(
                nextBtn, colors.first,
                true)
            nextBtn.setOnClickListener { viewModel.createConversationCount() }
        }

        binding!!.linearProgressBar.apply {
            setIndicatorColor(colors.first)
            trackColor = colors.third
        }

        // Runs in the view lifecycle scope, so the collector is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { StepOneStartCollector(this@CreateCheckInsStep1Fragment) }

        binding!!.editText.apply {
            hint = viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder") ?: ""

            setOnEditorActionListener(HideKeyboardOnDoneListener(this))
            // Clearing resets the query in listModel instead of editing the field directly.
            addClearButton { listModel.searchInput.value = "" }
        }


        viewModel.userModelSelection.observe(viewLifecycleOwner) {
            // Next is enabled only for a selection; null counts as nothing selected.
            binding?.nextButton?.isEnabled = viewModel.userModelSelection.value != null
        }
    }

    companion object {

        @JvmStatic
        fun showLoadedState(fragment: CreateCheckInsStep1Fragment) {
            // Dereferences binding with !!, so call only while the view exists.
            fragment.binding!!.searchOfflineState.hide()
            fragment.binding!!.linearProgressBar.show()
            fragment.binding!!.textViewHeading.show()
            fragment.binding!!.recyclerViewCheckInsUser.show()
        }
    }
}
