/*
 * Shows a session's parts in a RecyclerView, or an empty-state message when there are none. The
 * view model factory is fetched from the application component in onAttach. The layout is inflated
 * in onCreateView. onViewCreated observes the session view model's mapped curriculum event and
 * rebinds the list on every emission. Both view models are scoped to the graphSessionDetails back
 * stack entry, so they are shared with other destinations in that graph.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.ilt.SessionDetail
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

class PartListFragment : androidx.fragment.app.Fragment() {

    /**
     * Assigned in onAttach only when the application component exists; both view model delegates
     * dereference it with !!, so they throw if accessed while it is null.
     */
    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: PartListBinding
    lateinit var partListAdapter: IltPartAdapter

    private val sessionViewModel by viewModels<SessionDetailsViewModel>(
        ownerProducer = {
            lazyOf(findNavController().getBackStackEntry(R.id.graphSessionDetails))
                .value
        },
        factoryProducer = { viewModelFactory!! }
    )

    val learningFilterViewModel by viewModels<LearningFilterViewModel>(
        ownerProducer = {
            lazyOf(findNavController().getBackStackEntry(R.id.graphSessionDetails))
                .value
        },
        factoryProducer = { viewModelFactory!! }
    )

    /**
     * Rebuilds the adapter on every call, using cached theme colors when present. Otherwise it
     * takes the first and third theme colors for the user's theme. A null session or an empty part
     * list shows the empty view instead of the list.
     */
    fun bindSessionDetail(sessionDetail: SessionDetail?) {
        val partList = sessionDetail?.iltParts?.toList()
        val clickHandler = PartDetailsClickHandler(this)
        var pair = ThemeColorCache.colors
        // The freshly computed pair is local and is not written back to ThemeColorCache.
        if (pair == null) {
            val theme = sessionViewModel.user.theme.target
            val themeColors = getThemeColors(theme, requireContext())
            val first = themeColors.first
            val third = themeColors.third
            pair = Pair(first, third)
        }
        val colors = pair
        partListAdapter = IltPartAdapter(clickHandler, colors, sessionDetail)
        binding.partListRecyclerview.adapter = partListAdapter
        if (!partList.isNullOrEmpty()) {
            binding.emptyView.visibility = View.GONE
            partListAdapter.submitList(partList)
            binding.partListRecyclerview.visibility = View.VISIBLE
        } else {
            // With no network the empty view shows an offline message and icon; otherwise it shows
            // a generic error message with a warning icon.
            val isOffline = !isNetworkAvailable(requireContext())
            if (isOffline) {
                val titleStr = getString(R.string.res_offline_title)
                val descStr = getString(R.string.res_offline_desc)
                binding.emptyView.text =
                    TextFormatUtils.buildDefaultTitledMessage(titleStr, descStr)
                binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    requireContext().getDrawable(R.drawable.offline),
                    null,
                    null
                )
            } else {
                val titleStr =
                    getString(R.string.login_something_went_wrong)
                val descStr = getString(R.string.data_error)
                binding.emptyView.text =
                    TextFormatUtils.buildDefaultTitledMessage(titleStr, descStr)
                binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    requireContext().getDrawable(R.drawable.ic_error_traingle),
                    null,
                    null
                )
            }
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The factory is assigned before super.onAttach runs, so it is available to any later
     * lifecycle callback.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            val factoryProvider = component.viewModelFactory
            val factory = factoryProvider.get()
            viewModelFactory = factory
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container here; the fragment framework adds the
        // returned root view.
        val binding: PartListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_part_list, container, false, null)
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelFactory = viewModelFactory
        // Without a factory, no item spacing is added and nothing is observed, so the list stays
        // unbound.
        if (viewModelFactory != null) {
            val dimensions = resources.getDimension(R.dimen.dimens_16dp).toInt()
            val spacingItemDecoration = VerticalSpacingDecoration(dimensions)
            val partListRecyclerview = binding.partListRecyclerview
            partListRecyclerview.addItemDecoration(spacingItemDecoration)
            val curriculumEvent = sessionViewModel.mappedCurriculumEvent
            val viewLifecycleOwner = getViewLifecycleOwner()
            // Observing with the view lifecycle owner stops updates when the view is destroyed,
            // and a null resource binds as an empty session.
            curriculumEvent.observe(viewLifecycleOwner) { resource -> bindSessionDetail(resource?.data) }
        }
    }
}
