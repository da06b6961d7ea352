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

/**
 * Shows one participant's check-ins in a paged list and opens the conversations screen for
 * conversation menu choices.
 */
class ParticipantCheckInsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The view model is scoped to the participant detail navigation graph
    private val viewModel: CheckInsViewModel by run {
        // Lazy, so the back stack entry is looked up on first use of the view model, not when the
        // fragment is constructed.
        val backStackEntry = lazy {
            NavigationUtils.findNavController(this).getBackStackEntry(R.id.graphParticipantDetail)
        }
        ScopedViewModelLazy(
            CheckInsViewModel::class,
            { backStackEntry.value.viewModelStore },
            { viewModelFactory },
            { backStackEntry.value.defaultViewModelCreationExtras }
        )
    }
    private var binding: FragmentActiveCheckInsBinding? = null
    /**
     * Null when the fragment has no arguments, and then no data is loaded; a bundle without this
     * key yields 0.
     */
    private val participantId: Long? by lazy { arguments?.getLong(ConstantStrings.BUNDLE_KEY_PERFORMANCE_USER_ID) }
    private val options by lazy { viewModel.getOptions(requireContext(), Portal.localization) }
    private val adapter by lazy {
        // Each menu item is passed on with selectedUserKey set to this participant.
        CheckInsPagedListAdapter(viewModel, options, onMenuClick = { anchorView, item ->
            NavigationUtils.navigateSafe(
                NavigationUtils.findNavController(this),
                R.id.action_participant_detail_fragment_to_menu_select_more_options,
                listOf(
                    NavArg.StringArg(ConstantStrings.ARG_MENU_OPTIONS, options),
                    NavArg.ParcelableArg(
                        ConstantStrings.KEY_MENU_SELECTED_DATA,
                        item.copy(selectedUserKey = participantId)
                    )
                )
            )
        })
    }

    /**
     * Injected before super.onAttach so the factory is set before the view model is read; with no
     * appComponent the lateinit stays unset and reading it throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCheckInsBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    /**
     * The view hierarchy is released here, so the !! reads of binding hold only between
     * onCreateView and onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        participantId?.let { viewModel.viewModelScope.launch { viewModel.loadData(it) } }
        // Tied to viewLifecycleOwner so the listener goes away with the view; result kinds other
        // than ConversationOptions are ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_select_more_options",
            viewLifecycleOwner,
            CheckInMenuResultListener {
                when (it) {
                    is CheckInsMoreOptions.ConversationOptions -> {
                        // The action type travels as its ordinal, so the receiving screen must
                        // read it with the same enum order.
                        NavigationUtils.navigateSafe(
                            NavigationUtils.findNavController(this),
                            R.id.action_participant_check_ins_to_participant_check_ins_to_conversations,
                            listOf(
                                NavArg.ParcelableArg(
                                    ConstantStrings.BUNDLE_KEY_SELECTED_CONVERSATION,
                                    it.conversation
                                ),
                                NavArg.IntArg(
                                    ConstantStrings.ARG_ACTION_TYPE, it.actionType.ordinal
                                ),
                                NavArg.ParcelableArg(
                                    ConstantStrings.BUNDLE_KEY_CHECK_IN_ITEM,
                                    it.checkInItem
                                )
                            )
                        )
                    }
                }
            })
        binding!!.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a PagingData still being submitted when a newer one arrives.
            viewModel.items.collectLatest {
                adapter.submitData(lifecycle, it)
            }
        }
        binding!!.messageView.text = String.format(
            getString(R.string.no_checkin_message),
            viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.subHeading")
                .toTitleCaseForLocale()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Shimmer is shown while refreshing and the message only after a failed refresh.
            adapter.loadStateFlow.collectLatest { state ->
                binding!!.shimmerLayout.isVisible = state.refresh is LoadStatus.Loading
                binding!!.messageView.isVisible = state.refresh is LoadStatus.Error
                binding!!.recyclerView.isVisible = state.refresh.endOfPaginationReached
                        && adapter.itemCount == 0
            }
        }
    }
}
