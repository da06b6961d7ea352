/*
 * Shows the user's upcoming meetings, driven by the view model's state flow: each state sets the
 * progress bar, the empty text and the adapter's list, and a tapped row navigates to its check-in
 * detail. Injection in onAttach must run before the lazy view model and adapter are first read,
 * because both need viewModelFactory. The adapter itself reads the view model for the theme
 * colour, the image loader and the user. Collection is tied to the view lifecycle and restarts at
 * each STARTED, and each state submits a whole new list.
 */
package com.zalnovik.learning.checkIns.upcomingMeetings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionToCheckinsDetail
import unnamed.FragmentUpcomingMeetingsBinding
import unnamed.GuidelineUtil
import unnamed.MeetingsSummaryAdapter
import unnamed.UpcomingMeetingsState
import unnamed.UpcomingMeetingsViewModel

/**
 * All upcoming meetings of the user's check-ins, soonest first (the dashboard shows the first
 * few); a tap opens the meeting's check-in.
 */
class UpcomingMeetingsFragment : Fragment() {

    /**
     * Set by the app component in onAttach; reading viewModel before then throws, because this
     * lateinit is not yet set.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the collector uses safe
     * calls.
     */
    private var binding: FragmentUpcomingMeetingsBinding? = null

    private val viewModel: UpcomingMeetingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UpcomingMeetingsViewModel::class.java]
    }

    /**
     * Built on first use in onViewCreated. A null conversation target or meeting id is passed to
     * the navigation action as an empty string.
     */
    private val adapter by lazy {
        MeetingsSummaryAdapter(
            { summary ->
                findNavController().navigate(
                    ActionToCheckinsDetail(summary.conversation.target?.id.orEmpty(), summary.nextMeetingId.orEmpty())
                )
            },
            getThemeColors(viewModel.user.theme.target, requireContext()).second,
            viewModel.glide,
            viewModel.user
        )
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the factory is set before anything can read the lazy view
        // model.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUpcomingMeetingsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * A missing activity counts as a phone: both size flags fall back to false.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied here for the current orientation. onConfigurationChanged redoes it only when the
        // activity handles configuration changes itself instead of being recreated.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding!!.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.upcomingMeetings.collect { state ->
                    binding?.progressBar?.isVisible = state is UpcomingMeetingsState.Loading
                    // Any state other than Success gives an empty list. For example, Loading shows
                    // the bar, hides the empty text and clears the list, while Success with no
                    // meetings hides the bar and shows the empty text.
                    val meetings = (state as? UpcomingMeetingsState.Success)?.upcomingMeetings.orEmpty()
                    binding?.emptyText?.isVisible = state !is UpcomingMeetingsState.Loading && meetings.isEmpty()
                    adapter.submitList(meetings)
                }
            }
        }
    }
}
