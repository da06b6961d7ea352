/*
 * Shows a participant's archived check-ins in a paged list. The view model comes from the
 * `graphParticipantDetail` back stack entry, so every fragment in that navigation graph shares the
 * same instance. On view creation it loads the list for the `participantId` argument, attaches the
 * adapter and starts a collector. It also fills the empty-state text and listens for the
 * more-options sheet's result, so a choice there can restore a check-in.
 */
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class ArchivedCheckInsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var binding: FragmentArchivedCheckInsBinding? = null
    /**
     * Needs a nav controller whose back stack holds `graphParticipantDetail`; it is resolved on
     * first use of `viewModel`.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.graphParticipantDetail)
    }
    val viewModel by createViewModelLazy(
        CheckInsViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { viewModelFactory },
    )
    /**
     * `getLong` returns 0 when the bundle exists but lacks the key, so null means only that there
     * are no arguments.
     */
    private val participantId by lazy {
        arguments?.getLong("participantId")
    }
    /**
     * A `Lazy`, built the first time `onViewCreated` reads `.value`. A null item id reaches the
     * options sheet as an empty string.
     */
    val adapter = lazy {
        // A row opens its check-in; its more button the archived options sheet.
        CheckInsPagedListAdapter(onItemClick = { item ->
            findNavController().navigate(
                R.id.action_participant_check_ins_to_participant_check_ins_to_conversations,
                Bundle().apply { putString("conversationId", item.id) }
            )
        }, onMenuClick = { _, item ->
            findNavController().navigate(ActionArchivedCheckinsListToMoreOptions(item.id.orEmpty(), viewModel.localization))
        })
    }

    override fun onAttach(context: Context) {
        // The factory must be set here, before `viewModel` is first read. If the component is
        // null, the `lateinit` stays unset and the first read of `viewModel` throws.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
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
        // Clears the binding so it does not outlive the view, and any later `binding!!` throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, nothing is loaded and the list stays as the shared view model already
        // holds it.
        participantId?.let {
            viewModel.loadArchivedCheckIns(it)
        }
        binding!!.archivedCheckInsRecyclerView.adapter = adapter.value
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again on recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            ArchivedCheckInsStartedCollector(this@ArchivedCheckInsFragment).collect()
        }
        val emptyMessageView = binding!!.emptyCheckInsTitle
        // Inserts the localized "Perf.Check-Ins.ParticipantPage.subHeading" value, in title case,
        // into the `no_checkin_message` format.
        val rvEmptyViewMsg = String.format(
            getString(R.string.no_checkin_message),
            TextFormatUtils.run { viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.subHeading").toTitleCaseForLocale() }
        )
        emptyMessageView.text = rvEmptyViewMsg
        // The listener is removed with the view lifecycle. It acts only on "restore_checkIn" (the archived row
        // sheet's choice), and restores that check-in.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_archived_check_ins_more_options", viewLifecycleOwner
        ) { _, result ->
            val popupResult = result.getString("key_selected_more_option")
            // The nullable `equals` is false for a null result, so a missing option is ignored.
            if (popupResult.equals("restore_checkIn")) {
                val conversationId = result.getString("conversation_id") ?: return@setFragmentResultListener
                // Launched in the view model's scope, so the call can finish even if the view goes
                // away first.
                viewModel.viewModelScope.launch { viewModel.archiveCheckIns(conversationId) }
            }
        }
    }
}
