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
import unnamed.ButtonUtils
import unnamed.CheckInsUserAdapter
import unnamed.CheckInsUserAdapterInitializer
import unnamed.CreateCheckInsStep1Binding
import unnamed.DataBindingInflater
import unnamed.EditTextClearAction
import unnamed.HideKeyboardOnDoneListener
import unnamed.SearchEmployeeViewModel
import unnamed.SearchEmployeeViewModelInitializer
import unnamed.Step1ColorsInitializer
import unnamed.Step1SearchStateInitializer
import unnamed.Step1SharedStateInitializer
import unnamed.Step1ViewModelInitializer
import unnamed.ViewModelFactories
import unnamed.ViewVisibilityUtils
import unnamed.addClearButton
import unnamed.toLifecycleStateFlow

class CreateCheckInsStep1Fragment : Fragment() {

    private var binding: CreateCheckInsStep1Binding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactories.ViewModelFactory

    val viewModel: CreateCheckInViewModel by lazy(Step1ViewModelInitializer(this, 1))

    private val sharedState by lazy(Step1SharedStateInitializer(this, 1))

    val listModel: SearchEmployeeViewModel by lazy(SearchEmployeeViewModelInitializer(this, 0))

    val filterModel: CheckInsUserAdapter by lazy(CheckInsUserAdapterInitializer(this, 0))

    private val searchState by lazy(Step1SearchStateInitializer(this, 0))

    private val colors by lazy(Step1ColorsInitializer(this, 0))

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach so the factory is ready for anything later in the
        // lifecycle. If LearningApp.component is null the lateinit stays unset, and reading it
        // later throws UninitializedPropertyAccessException.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingInflater.inflate(
            inflater, R.layout.fragment_create_check_ins_step1, container, false, null
        )
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. After this, every
        // binding!! in this class, including showLoadedState, throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setViewModel(listModel)

        // Seeds the search field with the last searched input so a recreated view shows the
        // previous query instead of an empty box.
        listModel.searchInput.value = listModel.lastSearchedInput.value

        binding!!.nextButton.let { nextBtn ->
            nextBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.nextButtonLabel")
            ButtonUtils.applyButtonColors(
                nextBtn, colors.first,
                true, 4
            )
            nextBtn.setOnClickListener { viewModel.createConversationCount() }
        }

        binding!!.linearProgressBar.apply {
            setIndicatorColor(colors.first)
            trackColor = colors.third
        }

        viewLifecycleOwner.toLifecycleStateFlow().launch { viewModel.startFlow() }

        binding!!.editText.apply {
            // Falls back to an empty hint when localization or the key is missing.
            hint = viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder") ?: ""

            setOnEditorActionListener(HideKeyboardOnDoneListener(this))
            addClearButton(this, EditTextClearAction(this, 0))
        }


        viewModel.userModelSelection.observe(viewLifecycleOwner) {
            // Next is enabled only for a non-null, non-empty selection; null counts as nothing
            // selected.
            binding?.nextButton?.isEnabled = viewModel.userModelSelection.value?.isNotEmpty() == true
        }
    }

    companion object {

        /**
         * Requires a live view: calling this before onCreateView or after onDestroyView hits a
         * null binding and throws.
         */
        @JvmStatic
        fun showLoadedState(fragment: CreateCheckInsStep1Fragment) {
            ViewVisibilityUtils.hide(fragment.binding!!.searchOfflineState)
            ViewVisibilityUtils.show(fragment.binding!!.linearProgressBar)
            ViewVisibilityUtils.show(fragment.binding!!.textViewHeading)
            ViewVisibilityUtils.show(fragment.binding!!.recyclerViewCheckInsUser)
        }
    }
}
