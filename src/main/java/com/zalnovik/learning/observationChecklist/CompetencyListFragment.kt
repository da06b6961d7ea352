/*
 * Shows an observation checklist's competencies in a list, with a submit sticker whose visibility
 * and label come from the shared checklist view model. onAttach pulls the view model factory and a
 * connectivity LiveData from the app component. onViewCreated does nothing without the factory;
 * otherwise it attaches the adapter, which starts feeding currentSectionsFlow into submitList, and
 * launches the started-state collectors. Both the adapter callback and connectivity changes call
 * updateSubmitState.
 */
package com.zalnovik.learning.observationChecklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CompetencyAdapter
import unnamed.CompetencyListBinding
import unnamed.LifecycleStartedCollector
import unnamed.NetworkConnectivityLiveData
import unnamed.ObservationDetailsViewModel
import unnamed.StartCollector1
import unnamed.StartCollector2
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
class CompetencyListFragment : Fragment() {

    /**
     * Nullable and null by default; checklistViewModel's factory lambda uses !!, so touching the
     * view model before onAttach fills this throws NullPointerException.
     */
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    val checklistViewModel by navGraphViewModels<ObservationDetailsViewModel>(R.id.graphObservationChecklistDetails) {
        viewModelFactory!!
    }

    lateinit var binding : CompetencyListBinding

    @Inject
    var appRepository: NetworkConnectivityLiveData? = null


    fun updateSubmitState() {
        val vm = checklistViewModel
        // The sticker shows if any one of the four checks holds.
        binding.submitSticker.isVisible = vm.hasUnsavedChanges() || vm.isSignatureVisible() || vm.canSubmitForApproval() || vm.canApproveObservation()
        // Label precedence is signature, then submit for approval, then approve/deny, then plain
        // submit. For example, when the signature is visible and canSubmitForApproval is also
        // true, the e-sign message wins.
        binding.submitButton.text = getString(
            if(vm.isSignatureVisible()) R.string.observation_e_sign_submit_message
            else if(vm.canSubmitForApproval()) R.string.observation_submit_for_approval_message
            else if(vm.canApproveObservation()) R.string.observation_approve_deny_online_message
            else R.string.observation_submit_message)
    }

    private val adapter by lazy {
        CompetencyAdapter(updateSubmitState = { updateSubmitState() }).apply {
            // Uses the fragment's lifecycleScope, not the view's. Because the adapter is lazy, one
            // adapter and one collection live for the whole fragment instance, across view
            // recreations, starting at first access in onViewCreated.
            lifecycleScope.launch { checklistViewModel.currentSectionsFlow.collect { newLearnings -> submitList(newLearnings) } }
        }
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            appRepository = it.appComponent.networkConnectivityLiveData.get()
        }

        super.onAttach(context)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competency_list, container, false, null) as CompetencyListBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a factory the view stays unwired: no adapter, collectors or connectivity
        // observer.
        viewModelFactory?:return

        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.isEnabled = false
        // getDimension returns pixels as a float, and toInt truncates them for the spacing.
        binding.recyclerView.i(VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt()))

        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartedCollector(kotlin.collections.listOf(StartCollector1(CompetencyListFragment::class, this@CompetencyListFragment), StartCollector2(CompetencyListFragment::class, this@CompetencyListFragment, checklistViewModel)))
        }

        // Bound to the view lifecycle, so the observer is removed in onDestroyView.
        appRepository?.observe(viewLifecycleOwner, Observer {
            updateSubmitState()
            // A null value fails this check and goes to the else branch, like false. When online
            // without unsaved changes, the loading state is left as it was.
            if(it == true){
                if (checklistViewModel.hasUnsavedChanges()) {
                    checklistViewModel.setSubmitAnswersLoading()
                }
            } else {
                checklistViewModel.setNoLoadingShown()
            }
        })
    }

}
