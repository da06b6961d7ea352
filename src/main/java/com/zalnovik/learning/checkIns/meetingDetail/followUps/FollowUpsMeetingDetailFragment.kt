/*
 * Shows a meeting's follow-ups as two swipeable tabs, incomplete first and completed second, each
 * a FollowUpsFragment told which set to show through a COMPLETED flag. The view model factory is
 * injected in onAttach, and the lazily built view model receives the conversation and meeting ids
 * from the navigation arguments in onViewCreated. The tabs, pager and theme-coloured indicator are
 * wired after that, and a starter coroutine runs for the view's lifetime. Guideline margins are
 * recomputed on creation and on each configuration change.
 */
package com.zalnovik.learning.checkIns.meetingDetail.followUps

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.CheckInsNotesBinding
import unnamed.MeetingFollowUpsViewModel
import unnamed.FollowUpsFragment
import unnamed.FollowUpsMeetingDetailFragmentArgs
import unnamed.FollowUpsMeetingDetailStarter
import unnamed.FragmentItems
import unnamed.GuidelineUtil
import androidx.navigation.NavArgsLazy
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.models.getThemeColors
import unnamed.TabPagerAdapter
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModelProvider

class FollowUpsMeetingDetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Parsed from the fragment arguments on first access, and throws IllegalStateException if the
     * fragment has no arguments.
     */
    private val navArgs: FollowUpsMeetingDetailFragmentArgs by NavArgsLazy(FollowUpsMeetingDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Holds a value only from onCreateView until onDestroyView, so every binding!! use must fall
     * within that window.
     */
    var binding: CheckInsNotesBinding? = null
    val viewModel: MeetingFollowUpsViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MeetingFollowUpsViewModel::class.java] }
    lateinit var adapter: TabPagerAdapter

    /**
     * Computed once, from the first colour of the current user's theme; it needs an attached
     * context.
     */
    private val selectedTabIndicatorColor: Int by lazy { getThemeColors(viewModel.currentUser.theme.target, requireContext()).first }

    /**
     * Missing activity resources count as a phone, so both tablet flags become false.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { instance ->
            viewModelFactory = instance.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckInsNotesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Has to run before the localization lookups below, which read from the same view model.
        viewModel.initializeWithNavArgs(navArgs.conversationId, navArgs.meetingId)

        (activity as MainActivity).setToolbarTitle(viewModel.localization?.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle").toTitleCaseForLocale() ?: "")

        // List order sets the tab positions: 0 is incomplete and 1 is completed.
        val fragmentItems = mutableListOf<FragmentItems>()

        val incompleteFollowUpTabTitle = viewModel.localization?.items?.get("Perf.Check-Ins.FollowUpsPanel.incompleteFollowUpTabTitle") ?: ""
        val incompleteFragment = FollowUpsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("COMPLETED", false)
            }
        }
        fragmentItems += FragmentItems(incompleteFragment, incompleteFollowUpTabTitle)

        val completedFollowUpTabTitle = viewModel.localization?.items?.get("Perf.Check-Ins.FollowUpsPanel.completedFollowUpTabTitle") ?: ""
        val completedFragment = FollowUpsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("COMPLETED", true)
            }
        }
        fragmentItems += FragmentItems(completedFragment, completedFollowUpTabTitle)

        adapter = TabPagerAdapter(childFragmentManager, lifecycle, fragmentItems)
        binding!!.viewPager.adapter = adapter
        // The tab titles come from the adapter, so tab n shows the title paired with
        // fragmentItems[n].
        TabLayoutMediator(binding!!.tabsForFollowUps, binding!!.viewPager) { tab, position -> tab.text = adapter.getPageTitle(position) }.attach()

        binding!!.tabsForFollowUps.setSelectedTabIndicatorColor(selectedTabIndicatorColor)
        // Tied to the view lifecycle, so the starter is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { FollowUpsMeetingDetailStarter(this@FollowUpsMeetingDetailFragment).start() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained.
        binding = null
    }

}
