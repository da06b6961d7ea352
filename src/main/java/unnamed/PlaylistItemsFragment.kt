/*
 * Shows a playlist's items, or its related items, in a recycler list inside a parent playlist
 * details fragment. Attach injects the view model factory, and view setup then binds a
 * parent-scoped view model, builds a training adapter and observes the fetched item ids for the
 * view's lifetime. Each result with ids fans out deferred queries onto the view model's executor,
 * all feeding one shared list and one callback. A result without data either clears the list and
 * picks an offline or empty message, or is only logged.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsType
import javax.inject.Inject

class PlaylistItemsFragment : Fragment() {

    /**
     * Read from the parent on first access and cached; throws if the parent is not a
     * PlaylistDetailsModernFragment. Chooses items versus related items.
     */
    private val isPlaylistDetails: Boolean by lazy {
        (requireParentFragment() as PlaylistDetailsModernFragment).isPlaylistDetails
    }

    /**
     * Also taken from the parent once; an empty id stops observation in observePlaylists.
     */
    private val playlistId: String by lazy {
        (requireParentFragment() as PlaylistDetailsModernFragment).playlistId
    }

    lateinit var viewModel: PlaylistDetailsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var playListItemsAdapter: TrainingAdapter

    /**
     * Nullable so onDestroyView can drop the view; the !! reads hold only between onCreateView and
     * onDestroyView.
     */
    var viewBinding: LearningRecyclerBindingBase? = null

    lateinit var emptyViewBinding: EmptyRecentBinding

    // Scoped to the playlist details navigation graph
    private val playlistTrainingListViewModel: TrainingViewModel by run {
        // The lazy entry is shared by both providers, so the back stack is searched once, at the
        // first view model access, which needs the fragment attached to its nav host.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.playlistDetailsModern) }
        ViewModelLazy(
            TrainingViewModel::class,
            BackStackViewModelStoreProvider(backStackEntry),
            { viewModelFactory },
            ViewModelCreationExtrasProvider(backStackEntry)
        )
    }

    // Handles action on each playlist item
    private val listener = ShowMoreActionsHandler(this)

    override fun onAttach(context: Context) {
        // The factory is set before super.onAttach; if the component is null it stays unset and
        // onViewCreated skips all setup.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            LearningRecyclerBindingBase.inflate(
                inflater,
                container,
                false,
            )

        // Binds the empty and progress views from the same root, so the recycler layout must
        // contain them.
        emptyViewBinding = EmptyRecentBinding.bind(viewBinding!!.root)

        return viewBinding!!.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a factory that onAttach never set, leaving the view blank rather than
        // crashing.
        if (::viewModelFactory.isInitialized) {
            val owner = requireParentFragment()
            // Owned by the parent fragment, so this view model instance is shared with the parent
            // and any other child using that owner.
            viewModel = ViewModelProvider(owner, viewModelFactory)[PlaylistDetailsViewModel::class.java]

            viewBinding!!.recyclerView.setEmptyView(emptyViewBinding.emptyView)
            viewBinding!!.recyclerView.setLoadingView(emptyViewBinding.indeterminateProgressBar)

            playListItemsAdapter =
                LearningRecyclerView.createTrainingAdapter(
                    recyclerView = viewBinding!!.recyclerView,
                    playerRecyclerConfig = viewModel.recyclerConfig,
                    screenName = AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value,
                    showMoreActionsHandler = listener
                )
            viewBinding!!.recyclerView.setTrainingAdapter(playListItemsAdapter)

            // Runs last because its handler uses the adapter assigned above.
            observePlaylists()
        }
    }

    private fun observePlaylists() {
        if (playlistId.isEmpty()) {
            Timber.d("PlaylistDetailsItemsModernFragment -> (observePlaylists) playlistId is empty")
            return
        }
        // Both branches observe with the view lifecycle owner, so updates stop once the view is
        // destroyed; only the item type differs.
        if (isPlaylistDetails) {
            viewModel.fetchItems(playlistId, PlaylistItemsType.PLAYLIST_ITEMS).observe(
                viewLifecycleOwner,
                FunctionObserver<Resource<PlaylistItemsList>> {
                    handlePlaylistItems(playListItemsAdapter, it)
                }
            )
        } else {
            viewModel.fetchItems(playlistId, PlaylistItemsType.PLAYLIST_RELATED_ITEMS).observe(
                viewLifecycleOwner,
                FunctionObserver<Resource<PlaylistItemsList>> {
                    handlePlaylistItems(playListItemsAdapter, it)
                }
            )
        }
    }

    private fun handlePlaylistItems(
        adapter: TrainingAdapter, resource: Resource<PlaylistItemsList>?
    ) {
        if (resource != null) {
            val data = resource.data
            if (data != null) {
                val playlistViewModel = viewModel
                val trainingIds = data.trainingIds
                val callback = PlaylistLearningsCallback(data, resource, adapter, this)
                val trainings = mutableListOf<Features>()
                if (trainingIds.isNotEmpty()) {
                    // Every runnable is given the final id, e.g. ids a, b, c each get c, alongside
                    // the shared list and callback.
                    val lastTrainingId = trainingIds[trainingIds.lastIndex]
                    for (trainingId in trainingIds) {
                        // Runnables go onto the view model's executor, so completion order follows
                        // that executor rather than list order.
                        playlistViewModel.executorHolder.executor.execute(
                            DeferredQueryRunnable(
                                lastString = lastTrainingId,
                                trainingId = trainingId,
                                viewModel = playlistViewModel,
                                trainingNotifications = trainings,
                                callback = callback
                            )
                        )
                    }
                } else {
                    // With no ids no runnable runs, so the callback is invoked directly with the
                    // empty list.
                    callback.onTrainingsLoaded(trainings)
                }
            } else {
                val success = ResultStatus.SUCCESS
                val status = resource.status
                // Only a success or error without data clears the list and shows the empty
                // message; any other status just logs.
                if (status == success || status == ResultStatus.ERROR) {
                    adapter.updateItems(emptyList(), false)
                    updateEmptyView()
                }
                val message =
                    (((("LearningsFragment FLOW " + status) + "  playlist items") + " -> resource data") + " trainingIdLists is null")
                Timber.v(message)
            }
        } else {
            val message =
                ("LearningsFragment FLOW " + " playlist items") + " -> resource is null"
            Timber.v(message)
        }
    }

    private fun updateEmptyView() {
        val context = requireContext()
        val isOnline = context.isNetworkAvailable()
        // The offline message shows only when offline and the adapter cannot delete; otherwise the
        // text depends on items versus related items.
        if (!(isOnline || playListItemsAdapter.canDelete)) {
            val title = getString(R.string.res_offline_title)
            val message = getString(R.string.res_offline_desc)
            emptyViewBinding.emptyView.text = buildDefaultTitledMessage(title, message)
            // Only the offline branch sets a top drawable; the other branches change just the
            // text.
            emptyViewBinding.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                null, requireContext().getDrawable(R.drawable.no_internet), null, null
            )
        } else if (isPlaylistDetails) {
            val title = getString(R.string.playlist_details_empty_items_title)
            val message = getString(R.string.playlist_empty_items_message)
            emptyViewBinding.emptyView.text = buildDefaultTitledMessage(title, message)
        } else {
            val title = getString(R.string.playlist_details_empty_related_items_title)
            val message = getString(R.string.playlist_empty_related_message)
            emptyViewBinding.emptyView.text = buildDefaultTitledMessage(title, message)
        }
    }
}
