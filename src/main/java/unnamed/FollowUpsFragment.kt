/*
 * Displays one tab of a meeting's follow-ups, either the completed or the open ones, as a list
 * grouped under topic headers. The view model is taken from the parent fragment, so every tab
 * under that parent reads the same loaded state. While the view is at least STARTED, each value of
 * filterStateFlow is filtered by completion, grouped by topic and submitted to the adapter. When
 * no group remains, an empty-state message replaces the list. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import com.zalnovik.learning.models.getThemeColors
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class FollowUpsFragment : Fragment() {
    /**
     * The tab shows the follow-ups its host (FollowUpsMeetingDetailFragment) loads.
     */
    val viewModel: MeetingFollowUpsViewModel by lazy {
        (requireParentFragment() as FollowUpsMeetingDetailFragment).viewModel
    }

    /**
     * Built once, on first access in onViewCreated, so the current time passed first is captured
     * then and never refreshed. The theme color is the first element of the pair from
     * getThemeColors. It needs an attached context and parent fragment.
     */
    private val adapter: FollowUpAdapter by lazy {
        FollowUpAdapter(
            System.currentTimeMillis(),
            Markwon.builder(requireContext()).usePlugin(StrikethroughPlugin.create()).build(),
            getThemeColors(viewModel.currentUser.theme.target, requireContext()).first,
            viewModel.glide,
            viewModel.currentUser,
            viewModel.localization,
            FollowUpStatusHandler(this),
            viewModel.networkUtil,
            FollowUpHandler(this)
        )
    }

    /**
     * This tab's follow-ups: the completed ones or the open ones (the COMPLETED argument).
     */
    private val completed by lazy { requireArguments().getSerializable("COMPLETED") == true }

    private val dateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.getDefault()) }

    private val contextInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    var binding: FollowUpsListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FollowUpsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view, and holding the binding would keep
        // the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the collectors start, so the first submitted list lands
        // in the visible RecyclerView.
        binding!!.followUpsRecyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch { LoadingStateCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on each return, so the list is only updated while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each topic that has follow-ups of this tab, in topic order, with its follow-ups.
                viewModel.filterStateFlow.collect { state ->
                    val followUps = state?.followUps.orEmpty().filter { (it.completed == true) == completed }
                    // Topics and follow-ups with a null order sort as 0. Example: topic A (order
                    // 2) with two matching follow-ups and topic B (order 1) with none give [header
                    // A, item, item]. Follow-ups whose topicId matches no topic are dropped.
                    val items = state?.topics.orEmpty().sortedBy { it.order ?: 0 }.flatMap { topic ->
                        val ofTopic = followUps.filter { it.topicId == topic.id }.sortedBy { it.order ?: 0 }
                        if (ofTopic.isEmpty()) emptyList()
                        else listOf<SearchItem>(SearchItem.TopicHeader(topic)) + ofTopic.map { SearchItem.FollowUpItem(it) }
                    }
                    adapter.submitList(items)
                    // Also reached when the state is null, since both lists then default to empty.
                    if (items.isEmpty()) showNoCheckInMessage(this@FollowUpsFragment) else {
                        binding?.emptyState?.hide()
                        binding?.followUpsRecyclerView?.show()
                    }
                }
            }
        }
    }

    /**
     * The localized panel title is lowercased with Locale.ROOT, so the result does not depend on
     * the device locale, and is then inserted into the no_checkin_message template.
     */
    private fun showNoCheckInMessage(owner: FollowUpsFragment) {
        owner.binding!!.emptyState.show()
        owner.binding!!.followUpsRecyclerView.hide()
        owner.binding!!.noCheckInText.text = owner.getString(R.string.no_checkin_message).format(owner.viewModel.localization?.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle")?.lowercase(Locale.ROOT))
    }
}
