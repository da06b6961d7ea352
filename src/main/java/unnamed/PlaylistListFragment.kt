/*
 * Shows training playlists in a swipe-refresh RecyclerView, either the user's created playlists or
 * the followed ones depending on showMyPlaylistsLazy. The view model factory is injected in
 * onAttach and the views are bound in onCreateView. onViewCreated then obtains a
 * TrainingPlaylistViewModel against the parent fragment, sets up the adapter and observes one
 * LiveData. showPlaylists takes a Resource of id lists, loads the first list's trainings into an
 * adapter, logs an analytics event on success and falls back to updateEmptyState, which fills the
 * empty view with an offline, created-tab or followed-tab message.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.TrainingIdList
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class PlaylistListFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated only when viewModelFactory was injected; showPlaylists and
     * updateEmptyState read it and playListAdapter, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TrainingPlaylistViewModel
    /**
     * Non-null between onCreateView and onDestroyView; the !! uses in onViewCreated rely on that
     * order.
     */
    private var binding: PlaylistBinding? = null
    private lateinit var playListAdapter: TrainingAdapter
    private lateinit var emptyViewBinding: EmptyRecentBinding

    private val playlistListener = PlaylistItemListener()

    /**
     * Only the first id list is loaded, through loadTrainings with a callback. The callback
     * submits the trainings, shows the empty state when none came back, and on SUCCESS logs
     * VIEW_MY_PLAYLIST with the playlist count and tab.
     */
    fun showPlaylists(tab: AmplitudeEventTracker.ChannelActionType, adapter: TrainingAdapter, resource: Resource<List<TrainingIdList>>?) {
        if (resource != null) {
            val trainingIdLists = resource.data
            if (trainingIdLists != null) {
                val list = trainingIdLists.firstOrNull()
                if (list != null) {
                    viewModel.loadTrainings(list, object : TrainingDataLoader.OnTrainingDataAvailableListener {
                        override fun onTrainingsLoaded(trainingData: ArrayList<TrainingIdList>) {
                            val size = list.trainingIds.size
                            Timber.v("LearningsFragment FLOW " + resource.status + "-> playlist list of learnings " + size)
                            TrainingAdapter.submitTrainingData(adapter, trainingData, true)

                            if (trainingData.isEmpty()) {
                                updateEmptyState()
                            }

                            if (resource.status === ResultStatus.SUCCESS) {
                                val playlistViewModel = viewModel
                                // NO_OF_PLAYLIST is read from the fragment's own playListAdapter,
                                // not from the adapter parameter.
                                val count = playListAdapter.itemCount
                                val eventType = AnalyticsEvents.AmplitudeEventType.VIEW_MY_PLAYLIST
                                val tracker = AmplitudeEventTracker()
                                tracker.putIntProperty(AmplitudeEventTracker.AmplitudeProperty.NO_OF_PLAYLIST, count)
                                tracker.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.TAB_VIEWED, tab.value)
                                playlistViewModel.appAnalytics.logAmplitudeEventWithProperties(eventType, tracker)
                            }
                        }
                    })
                    // Returns at once; the remaining work for this case happens inside the
                    // callback.
                    return
                }
                // Reached when the data is an empty list. On SUCCESS or ERROR the adapter is
                // cleared and the empty view filled; any other status leaves the adapter as it is.
                val status = resource.status
                if (status === ResultStatus.SUCCESS || status === ResultStatus.ERROR) {
                    TrainingAdapter.submitTrainingData(adapter, emptyList(), false)
                    updateEmptyState()
                }
                Timber.v("LearningsFragment FLOW $status playlist list -> resource data trainingIdLists is null")
                return
            }
        }
        // Reached when the resource or its data is null; nothing is submitted.
        Timber.v("LearningsFragment FLOW playlist list -> resource is null")
    }

    // Supplies whether this tab lists the user's own playlists or the followed ones
    private val showMyPlaylistsLazy: Lazy<*> = lazy(FragmentValueSupplier(this, 2))

    /**
     * When offline and the adapter's canDelete is false, shows the offline title, description and
     * no-internet icon and stops. Otherwise the message resource is chosen by tab, with the same
     * title on both tabs.
     */
    private fun updateEmptyState() {
        val context = this.requireContext()
        val networkAvailable = ConnectivityUtils.isNetworkAvailable(context)
        if (!networkAvailable) {
            if (!playListAdapter.canDelete) {
                val emptyView = emptyViewBinding.emptyView
                val title = getString(R.string.res_offline_title)
                val message = getString(R.string.res_offline_desc)
                emptyView.text = TextFormatUtils.buildDefaultTitledMessage(title, message)
                val view = emptyViewBinding.emptyView
                val drawable = this.requireContext().getDrawable(R.drawable.no_internet)
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                return
            }
        }

        // The lazy value is cast to Boolean, so a value of any other type throws
        // ClassCastException here.
        if (this.showMyPlaylistsLazy.value as Boolean) {
            val emptyView = emptyViewBinding.emptyView
            val title = this.getString(R.string.txt_no_playlist_message)
            val message = this.getString(R.string.playlist_empty_create_tab_message)
            emptyView.text = TextFormatUtils.buildDefaultTitledMessage(title, message)
        } else {
            val emptyView = emptyViewBinding.emptyView
            val title = this.getString(R.string.txt_no_playlist_message)
            val message = this.getString(R.string.playlist_empty_following_tab_message)
            emptyView.text = TextFormatUtils.buildDefaultTitledMessage(title, message)
        }
    }

    /**
     * Takes the factory from the application component before super.onAttach; if the component is
     * null, viewModelFactory stays uninitialised and onViewCreated skips its setup.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        val appComponent = LearningApp.component
        if (appComponent != null) {
            this.viewModelFactory = appComponent.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_playlist_list_modern, container, false)
        // id tracks the view being looked up, so the exception below names whichever required view
        // is missing; for example, a layout without the recycler view reports
        // playlistRecyclerView.
        var id = R.id.playlistModernSwipeRefreshView

        val swipeRefresh = ViewBindingUtils.findChildViewById(id, root) as SwipeRefreshLayout?
        if (swipeRefresh != null) {
            id = R.id.playlistRecyclerView
            val recyclerView = ViewBindingUtils.findChildViewById(id, root) as LearningRecyclerView?
            if (recyclerView != null) {
                val layout = root as FrameLayout
                binding = PlaylistBinding(layout, swipeRefresh, recyclerView)
                // The empty view and progress bar are bound from the same root layout.
                emptyViewBinding = EmptyRecentBinding.bind(layout)
                return binding!!.getRoot()
            }
        }

        val nameMissing = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $nameMissing")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an injected factory the view stays bare: no view model, adapter, refresh
        // listener or observer is created.
        if (this::viewModelFactory.isInitialized) {
            val parentFragment = requireParentFragment()
            val factory = viewModelFactory
            val store = ViewModelStoreResolver.resolveViewModelStore(parentFragment, "owner", factory, "factory")
            val creationExtras = FragmentViewModelUtils.getDefaultViewModelCreationExtras(parentFragment, "owner", store, "store")
            val modelClass = TrainingPlaylistViewModel::class.java
            val provider = ViewModelProviderFactory.create(store, factory, creationExtras, modelClass, "modelClass")
            val modelKClass = KClassHelper.toKClass(modelClass, "modelClass", "modelClass")
            val className = WhitePoints.qualifiedNameOf(modelKClass) ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key uses the default-key prefix plus the class's qualified name, matching how
            // the provider names a default instance.
            this.viewModel = provider.getViewModel(modelKClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as TrainingPlaylistViewModel
            // The empty and loading views are attached to the recycler view before the adapter is
            // created and attached.
            binding!!.recyclerView.setEmptyView(emptyViewBinding.emptyView)
            binding!!.recyclerView.setLoadingView(emptyViewBinding.indeterminateProgressBar)
            this.playListAdapter = binding!!.recyclerView.setupTrainingAdapter(
                viewModel.appAnalytics,
                screenName = AmplitudeEventTracker.ScreenName.PLAYLIST.value,
                trainingListener = this.playlistListener
            )
            binding!!.recyclerView.attachAdapter(playListAdapter)
            binding!!.swipeRefresh.setOnRefreshListener(RefreshListener2(this))
            // Only one of the two LiveData sources is observed, chosen by tab, and it is tied to
            // viewLifecycleOwner so the observation ends when the view is destroyed.
            if (this.showMyPlaylistsLazy.value as Boolean) {
                viewModel.createdPlaylists.observe(this.viewLifecycleOwner, PlaylistChangeObserver(this))
            } else {
                viewModel.followedPlaylists.observe(this.viewLifecycleOwner, ObserverWrapper(this, 1))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the binding is rebuilt only by the next onCreateView.
        binding = null
    }
}
