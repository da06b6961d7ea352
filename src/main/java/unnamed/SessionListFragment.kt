/*
 * Shows an event's sessions as a list. onAttach takes the view model factory from the app
 * component. If a factory is present and a "trainingLoId" argument exists, onViewCreated sets up
 * the recycler, starts the session view model with that id and observes two LiveData values. The
 * sort metadata goes to SessionSortObserver, and the mapped event detail goes to
 * handleEventResource. handleEventResource loads the trainings, sorts them and submits them, or
 * shows an empty or offline message. The sort click and the "key_content_filter" fragment result
 * are handled by listener classes that receive this fragment.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.ilt.EventDetail
import javax.inject.Inject
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.TrainingAction
import unnamed.AmplitudeEventTracker.ScreenName

class SessionListFragment : Fragment() {

    /**
     * This field is set by hand in onAttach. It stays null when LearningApp.component is null, and
     * then onViewCreated does nothing.
     */
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    val sessionViewModel: TrainingSessionViewModel by viewModels(
        ownerProducer = ParentFragmentProvider(this)
    ) {
        // Throws if the view model is first used while there is no factory. onViewCreated reaches
        // it only after checking the factory for null.
        viewModelFactory!!
    }

    // The event screen hands the event's id as "trainingLoId" (read under another key before, so no list was set up).
    private val sessionIdLazy = lazy {
        arguments?.getString("trainingLoId")
    }

    // The sort's filter, the event graph's (the sort sheet writes it; ContentFilterResultListener reads it).
    val eventIdLazy = lazy {
        // Because this is lazy, the view model is created on first access. It is scoped to the
        // back stack entry of the graph given in "graphId", and getBackStackEntry throws if that
        // graph is not on the back stack.
        ViewModelProvider(findNavController().getBackStackEntry(argsLazy), viewModelFactory!!)[LearningFilterViewModel::class.java]
    }

    private val trainingViewModel: MainActivityViewModel by viewModels(
        ownerProducer = ParentFragmentProvider(this)
    ) {
        viewModelFactory!!
    }

    lateinit var binding: SessionListBinding
    lateinit var sessionListAdapter: TrainingAdapter

    // A row's "more": the card's more-actions sheet from the event graph (LearningRecyclerView.moreActionsCallback).
    private val adapterListener: (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit
        get() = LearningRecyclerView.moreActionsCallback(this, argsLazy, viewModelFactory!!)


    // The caller's graph (the event graph, "graphId").
    val argsLazy by lazy {
        // requireArguments throws if the fragment has no arguments, and getInt returns 0 when
        // "graphId" is missing.
        requireArguments().getInt("graphId")
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        // The factory is assigned before super.onAttach, so it is ready before any view model
        // lookup.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_list,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModelFactory != null) {

            // Without the id, the list is never set up and sessionListAdapter stays uninitialized.
            // handleEventResource and showEmptyState both depend on it.
            if (sessionIdLazy.value != null) {
                binding.sessionList.setEmptyView(binding.emptyView)
                // The callback declares nullable metadata, but setup expects non-null metadata, so
                // the unchecked cast is needed.
                @Suppress("UNCHECKED_CAST")
                LearningRecyclerView.setup(
                    binding.sessionList,
                    trainingViewModel.appAnalytics,
                    ScreenName.EVENT_DETAILS.value,
                    VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt()),
                    adapterListener as (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
                    RecommendationType.EVENT
                )
                // setup installs the adapter. The cast throws if that adapter is not a
                // TrainingAdapter.
                sessionListAdapter = binding.sessionList.adapter as TrainingAdapter
                sessionListAdapter.eventMetaData = CurriculumEventMetaData(sessionIdLazy.value ?: "")
                sessionViewModel.initEventMetaData(sessionIdLazy.value!!, null)

                // Both observers are bound to the view lifecycle, so they stop at onDestroyView
                // and are not added twice when the view is recreated.
                sessionViewModel.eventMetaDataLive.observe(
                    this.viewLifecycleOwner,
                    SessionSortObserver(this)
                )

                sessionViewModel.mappedEventMetaData.observe(
                    this.viewLifecycleOwner,
                    Observer { eventDetailResource ->
                        handleEventResource(eventDetailResource)
                    })

                binding.sessionListSortTextView.setOnClickListener(LearningFilterClickListener(this))

                // The listener is registered on the activity's fragment manager, not this
                // fragment's. It is removed when the view lifecycle ends.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "key_content_filter",
                    viewLifecycleOwner,
                    ContentFilterResultListener(this)
                )
            }
        }
    }

    /**
     * There are three cases. If the data has a session id list, the trainings are loaded and the
     * method returns early without logging. If the status is SUCCESS or ERROR and there is no id
     * list, an empty list is submitted and the empty state is shown. If the resource is null or
     * has any other status, only the log line runs.
     */
    fun handleEventResource(resource: Resource<EventDetail>?) {
        when {
            resource?.data?.sessionTrainingIdList != null -> {
                TrainingDataLoader.loadTrainings(trainingViewModel, resource.data!!.sessionTrainingIdList!!, object : TrainingDataLoader.OnTrainingDataAvailableListener {
                    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
                        // The load can finish after the view is destroyed, and then the binding
                        // would belong to a view that no longer exists.
                        if (view == null) return
                        // Sorting uses the learning filter currently held by eventMetaDataLive, or
                        // null if that LiveData has no value yet.
                        val trainings = trainingViewModel.getSortedSessionList(trainingData, sessionViewModel.eventMetaDataLive.value?.learningFilter)
                        Timber.v("session LIST  2 sorted list called ${trainings.map { (it.training as? Training)?.sessionTrainingItem?.startDate }}")
                        sessionListAdapter.submitTrainingData(trainings, true)
                        // The empty check uses the loaded trainingData, not the sorted list.
                        if (trainingData.isEmpty()) {
                            showEmptyState()
                        } else {
                            binding.sessionListSortTextView.visibility = View.VISIBLE
                        }
                    }
                })
                return
            }
            resource?.status == ResultStatus.SUCCESS || resource?.status == ResultStatus.ERROR -> {
                sessionListAdapter.submitTrainingData(listOf(), false)
                showEmptyState()
            }
        }
        Timber.v("SessionListFragment FLOW ${resource?.status} -> resource data trainingIdLists is null")
    }

    fun showEmptyState() {
        binding.sessionListSortTextView.visibility = View.GONE
        // The "no sessions" message is shown when the network is available or the adapter's
        // canDelete is true. Otherwise the offline message and icon are shown.
        if (isNetworkAvailable(requireContext()) || sessionListAdapter.canDelete) {
            val title = getString(R.string.res_no_sessions_title)
            val description = getString(R.string.res_no_sessions_description)
            binding.emptyView.text = TextFormatUtils.buildDefaultTitledMessage(title, description)
            binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                requireContext().getDrawable(R.drawable.ic_no_sessions),
                null,
                null
            )
        } else {
            val title = getString(R.string.res_offline_title)
            val description = getString(R.string.res_offline_desc)
            binding.emptyView.text = TextFormatUtils.buildDefaultTitledMessage(title, description)
            binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                requireContext().getDrawable(R.drawable.offline),
                null,
                null
            )
        }
    }
}
