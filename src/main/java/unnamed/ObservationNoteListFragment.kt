/*
 * Shows one observation's notes in a list, with an empty state, a competency filter and an
 * add-note button. onAttach fills the injected fields from the app component. onViewCreated reads
 * the arguments, syncs and refreshes when the observation differs from the last one shown,
 * attaches the adapter and click handling, and subscribes to view model events and fragment
 * results. The note list view model is scoped to the navigation graph and can outlive this
 * fragment, so onDestroy resets its shared values.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.Competency

import javax.inject.Inject

import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class ObservationNoteListFragment : Fragment(), View.OnClickListener {

    /**
     * Both injected fields are assigned by hand in onAttach; with no app component they stay
     * uninitialized, and the isInitialized checks then skip all setup and cleanup.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentObservationNoteItemListBinding
    /**
     * Both ids are read from the arguments in onViewCreated and fall back to 0 when the bundle or
     * the key is missing.
     */
    var observationApiId: Int = 0
    var observationObId: Long = 0

    // View model scoped to the checklist details navigation graph.
    val viewModel: ObservationNoteListViewModel by navGraphViewModels(R.id.graphObservationChecklistDetails) { factory }
    val observationViewModel: ObservationViewModel by lazy(ViewModelProviderLambda(this))
    /**
     * Built on first access, which needs an attached context because of requireContext; both
     * colors in the pair are the same primary color.
     */
    val adapter: ObservationNotesAdapter by lazy {
        ObservationNotesAdapter(
            ObservationNoteSelectHandler(this),
            ObservationNoteReadMoreCallback(this),
            ObservationNoteErrorClickCallback(this),
            Pair(requireContext().getColor(R.color.color_primary), requireContext().getColor(R.color.color_primary))
        )
    }

    /**
     * noNotes takes precedence over noMatches, so (true, true) shows the no-notes texts; only
     * (false, false) clears the texts, hides the empty layout and shows the list.
     */
    fun showEmptyState(noNotes: Boolean, noMatches: Boolean) {
        if (noNotes) {
            binding.linearLayoutCompatEmpty.show()
            binding.itemsRecyclerView.hide()
            binding.textViewEmptyTitle.text = getString(R.string.no_notes_added)
            binding.textViewEmptyDescription.text = getString(R.string.no_notes_added_desc)
        } else if (noMatches) {
            binding.linearLayoutCompatEmpty.show()
            binding.itemsRecyclerView.hide()
            binding.textViewEmptyTitle.text = getString(R.string.cannot_find_notes)
            binding.textViewEmptyDescription.text = getString(R.string.cannot_find_notes_desc)
        } else {
            binding.textViewEmptyTitle.text = ""
            binding.textViewEmptyDescription.text = ""
            binding.linearLayoutCompatEmpty.hide()
            binding.itemsRecyclerView.show()
        }
    }

    override fun onAttach(context: Context) {
        val current = LearningApp.component
        val component = LearningApp.component
        // Without a component, neither lateinit field is set.
        if (component != null) {
            val factoryProvider = component.viewModelFactory
            factory = factoryProvider.get()
            networkUtilWrapper = component.networkUtilWrapper.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentObservationNoteItemListBinding.inflate(inflater, viewGroup, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The filter icon and the filter-competencies text lead to the same navigation; a null view or
     * any other id is ignored.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == null || viewId != R.id.buttonAddNote) {
            if (viewId == null || viewId != R.id.imageViewFilter) {
                if (viewId == null || viewId != R.id.textViewFilterCompetencies) {
                    return
                }
            }
            val trackingIdentifier = this.observationObId
            val direction = FilterCompetenciesAction(trackingIdentifier)
            NavHostFragment.findNavController(this).navigate(direction)
        } else {
            val trackingIdentifier = this.observationObId
            val args: Bundle? = arguments
            // Either a missing bundle or a missing key yields false.
            val isFromMyChecklist = args?.getBoolean("isFromMyChecklist") ?: false
            val direction = ObservationNoteListDirections.toAddNote(trackingIdentifier, isFromMyChecklist)
            NavHostFragment.findNavController(this).navigate(direction)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared view model state is reset only when injection has happened.
        if (::factory.isInitialized) {
            // Once the observer in onViewCreated is attached again, it receives the current
            // selectedCompetency, and a null value makes it return at once.
            val viewModel = this.viewModel
            viewModel.currentCompetency.value = null
            viewModel.refreshEvents.value = false
            viewModel.messageEvents.value = Pair("", "")
            observationViewModel.selectedCompetency.value = null
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Without injection the view model cannot be built, so the whole setup is skipped and the
        // view stays unwired.
        if (::factory.isInitialized) {
            val args: Bundle? = arguments
            this.observationApiId = args?.getInt("observationApiId", 0) ?: 0
            val args2: Bundle? = arguments
            args2?.getBoolean("isNoteActionAllowed")
            val args3: Bundle? = arguments
            this.observationObId = args3?.getLong("observationObId", 0L) ?: 0L
            val noteListViewModel = this.viewModel
            val obId = this.observationObId
            val apiId = this.observationApiId
            val uploadingText = getString(R.string.uploading)
            val noteListKey = noteListViewModel.noteListKey
            // Reload only when a different observation is shown.
            if (obId != noteListKey.value) {
                noteListKey.value = obId
                // The sync needs both a connection and a locally stored observation, but the
                // refresh below runs in either case.
                if (noteListViewModel.networkUtilWrapper.isConnected()) {
                    val observation: Observation? = noteListViewModel.observationNoteRepository.getObservation(obId)
                    if (observation != null) {
                        noteListViewModel.commandFactory.createNoteCommand().syncObservationNotes(observation, false, uploadingText)
                    }
                }
                val coroutineScope = noteListViewModel.viewModelScope
                // This runs on the IO dispatcher in the view model's scope, which is not tied to
                // this view, so the refresh keeps going after the view is destroyed.
                coroutineScope.launch(Dispatchers.IO) { noteListViewModel.refreshNotes(obId, apiId) }
            }
            // getDimension returns pixels as a float, which is truncated to an Int for the
            // decoration.
            val spacing = getResources().getDimension(R.dimen.dimens_16dp).toInt()
            val decor = VerticalSpacingDecoration(spacing)
            this.binding.itemsRecyclerView.addItemDecoration(decor)
            val adapter = this.adapter
            this.binding.itemsRecyclerView.setAdapter(adapter)
            val owner = getViewLifecycleOwner()
            // Launched in the view lifecycle's scope, so the collection is cancelled when the view
            // is destroyed.
            owner.lifecycleScope.launch { observeFilterStateCoroutine(this@ObservationNoteListFragment) }
            val binding = this.binding
            binding.buttonAddNote.setOnClickListener(this)
            val binding2 = this.binding
            binding2.imageViewFilter.setOnClickListener(this)
            val activity = getActivity()
            if (activity != null) {
                val manager = activity.supportFragmentManager
                if (manager != null) {
                    val key = "key_select_more_options"
                    val fragmentResultListener = ResultRouter(this)
                    // Registered on the activity's fragment manager with the view lifecycle owner,
                    // so the listener is removed once that view is destroyed.
                    manager.setFragmentResultListener(key, getViewLifecycleOwner()) { requestKey, result -> fragmentResultListener.onResult(requestKey, result) }
                }
            }
            val listener = VisibilityObserver(this)
            // These observers use the view lifecycle owner, so a recreated view does not stack up
            // duplicate observers.
            viewModel.refreshEvents.observe(getViewLifecycleOwner(), listener)
            val messageEvents = viewModel.messageEvents
            val owner2 = getViewLifecycleOwner()
            val messageResetFunction = NoteMessageResetFunction(this, 1)
            messageEvents.observe(owner2, ChangeObserver(messageResetFunction))
            val selectedCompetency = this.observationViewModel.selectedCompetency
            val owner3 = getViewLifecycleOwner()
            // The competency chosen in the notes filter (ObserverHandler's note branch): the same one does nothing,
            // -1 clears the filter, another clears the list before it is set.
            selectedCompetency.observe(owner3, ChangeObserver { value ->
                val competency = value as Competency? ?: return@ChangeObserver
                // Example: with the current id 5, a new id of 5 does nothing, -1 clears the filter
                // without emptying the list, and 7 empties the list and then sets the filter.
                if (viewModel.currentCompetency.value?.competencyId != competency.competencyId) {
                    if (competency.competencyId == -1) {
                        viewModel.currentCompetency.value = null
                    } else {
                        // The list is emptied first, so notes from the previous filter disappear
                        // before the new filter takes effect.
                        adapter.submitList(emptyList())
                        viewModel.currentCompetency.value = competency
                    }
                }
            })
            val activityFragmentManager = requireActivity().supportFragmentManager
            val noteAddKey = "noteAddKey"
            // A note added: the list scrolls to its top (TopicResultHandler's note branch); an empty list has nothing
            // to scroll.
            activityFragmentManager.setFragmentResultListener(noteAddKey, this) { _, _ ->
                if (adapter.itemCount > 0) lifecycleScope.launch(block = ScrollToTopCoroutine(this))
            }
        }
    }

    // Waits briefly, then flings the note list on the main thread.
    class ScrollToTopCoroutine(val fragment: ObservationNoteListFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(600L)
            // Switching to Main means the view is touched on the main thread whatever dispatcher
            // launched the coroutine.
            withContext(Dispatchers.Main) {
                val recyclerView = fragment.binding.itemsRecyclerView
                // Horizontal velocity is zero, and the vertical velocity is the view's maximum, upward.
                recyclerView.fling(0, -fragment.binding.itemsRecyclerView.maxFlingVelocity)
            }
        }
    }

    /**
     * Adapts a lambda to a LiveData Observer; equality and hash follow the wrapped function, so
     * two wrappers around the same function count as the same observer.
     */
    class ChangeObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Any Observer that is also a FunctionAdapter is compared by its delegate, even when
            // it belongs to another class.
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
