package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class ArchivedCheckInsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var binding: FragmentArchivedCheckInsBinding? = null
    /**
     * Lazy because the nav controller is only reachable once the fragment is attached. The view
     * model is scoped to the graphParticipantDetail entry, so every destination in that graph
     * shares one instance.
     */
    private val backStackEntry by lazy {
        NavigationUtils.findNavController(this).getBackStackEntry(R.id.graphParticipantDetail)
    }
    private val viewModel by createViewModelLazy(
        CheckInsViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { viewModelFactory },
    )
    /**
     * Null when there are no arguments. If arguments exist but the key is missing, getLong returns
     * 0.
     */
    private val participantId by lazy {
        arguments?.getLong("participant_id")
    }
    private val adapter by lazy {
        ArchivedCheckInsRecyclerViewAdapter(
            viewLifecycleOwner,
            AdapterContext.PERFORMANCE_REVIEW_PARTICIPANT_DETAIL
        ) { action, conversationId ->
            viewModel.actionTriggered.postValue(Event(Pair(action, conversationId)))
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the view model
        // can be created.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArchivedCheckInsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive. Late flow callbacks use binding? and
        // become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        participantId?.let {
            viewModel.loadArchivedCheckIns(it)
        }
        binding!!.rvArchivedCheckInConversations.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect {
                // Empty only after the refresh has finished, the end is reached and there are no
                // items. While loading, the list stays visible.
                val isEmpty = it.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        adapter.itemCount < 1
                binding?.rvArchivedCheckInConversations?.isVisible = !isEmpty
                binding?.tvEmptyMessage?.isVisible = isEmpty
            }
        }
        val emptyMessageView = binding!!.tvEmptyMessage
        val rvEmptyViewMsg = String.format(
            getString(R.string.no_checkin_message),
            viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.subHeading").toTitleCaseForLocale()
        )
        emptyMessageView.text = rvEmptyViewMsg
        // The listener is removed with the view lifecycle. It acts only on "run", and a missing
        // conversation id arrives as -1.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_archived_check_ins_more_options", viewLifecycleOwner
        ) { _, result ->
            val popupResult = result.getString("key_popup_menu_item_result")
            if (popupResult.equals("run")) {
                val conversationId = result.getLong(CheckInConversation.CONV_ID, -1)
                viewModel.triggerCheckInsV2(conversationId)
            }
        }
    }
}
