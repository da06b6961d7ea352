/*
 * Shows one participant's check-ins in a list, backed by a view model shared across the
 * participant detail navigation graph. onAttach injects the factory before the view model is first
 * built, and onCreateView inflates the binding. onViewCreated then loads the check-ins, attaches
 * the adapter, listens for the options sheet's result and fills the empty-state title. The binding
 * exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

class ParticipantCheckInsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The view model is scoped to the participant detail navigation graph
    val viewModel: CheckInsViewModel by run {
        // The lookup is lazy because findNavController works only once the fragment sits in a
        // NavHost; the graph entry is found on first view model access.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.graphParticipantDetail)
        }
        ViewModelLazy(
            CheckInsViewModel::class,
            { backStackEntry.value.viewModelStore },
            { viewModelFactory },
            { backStackEntry.value.defaultViewModelCreationExtras }
        )
    }
    var binding: FragmentActiveCheckInsBinding? = null
    /**
     * getLong returns 0 for a missing key, so this is null only when the fragment has no arguments
     * at all.
     */
    private val participantId: Long? by lazy { arguments?.getLong("participantId") }
    val adapter = lazy {
        // A row opens its check-in; its more button the options sheet (delete only for the check-in's author).
        CheckInsPagedListAdapter(onItemClick = { item ->
            findNavController().navigate(
                R.id.action_participant_check_ins_to_participant_check_ins_to_conversations,
                Bundle().apply { putString("conversationId", item.id) }
            )
        }, onMenuClick = { anchorView, item ->
            findNavController().navigate(
                ActionActiveCheckinsListToMoreOptions(
                    item.createdBy == viewModel.user.id.toString(), item.id.orEmpty(), viewModel.localization
                )
            )
        })
    }

    override fun onAttach(context: Context) {
        // If the app component is null, the factory stays uninitialized and the first viewModel
        // access throws.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCheckInsBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view dies; any binding!! after this
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        participantId?.let { viewModel.loadParticipantCheckIns(it) }
        // The row sheet (ActiveCheckInsMoreOptionsBottomSheetFragment) hands back the chosen option and the check-in.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_select_more_options",
            viewLifecycleOwner
        ) { requestKey, result -> CheckInMenuResultListener(this).onResult(requestKey, result) }
        binding!!.activeCheckInsRecyclerView.adapter = adapter.value
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = StartedStateCollector(this))
        // Fills the message's placeholder with the localized participant sub-heading converted to
        // title case.
        binding!!.emptyCheckInsTitle.text = String.format(
            getString(R.string.no_checkin_message),
            TextFormatUtils.run { viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.subHeading")
                .toTitleCaseForLocale() }
        )
    }
}
