/*
 * Shows a check-in topic's details: the navigation arguments select the topic in the view model,
 * two comment tabs sit in a pager, and the action button and toolbar take labels from the view
 * model's localized strings. Dependencies are injected in onAttach, the binding lives from
 * onCreateView until onDestroyView, and onViewCreated, which reads it with !!, does the wiring.
 * Work started in viewModelScope outlives the view, while the collector in the view's
 * lifecycleScope ends with it. The keyboard detector made in onViewCreated is attached in onResume
 * and detached in onPause.
 */
package com.zalnovik.learning.checkIns.topicDetail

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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CheckInTopicDetailViewModel
import unnamed.EditorBindingBase
import unnamed.FragmentItems
import unnamed.GuidelineUtil
import unnamed.KeyboardVisibilityDetector
import unnamed.NetworkConnectivityLiveData
import unnamed.SaveTopicDetailsSuspend
import unnamed.TabPagerAdapter
import unnamed.TopicCommentFragment
import unnamed.TopicDetailArgs
import unnamed.TopicDetailClickListener
import unnamed.TopicDetailLifecycleCollector
import unnamed.TopicDetailMetaData
import unnamed.TopicDetailViewModelInitializer
import unnamed.adjustTabMargins
import unnamed.ThemeValueProvider
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

class TopicDetailFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! read assumes a view exists.
     */
    var binding: EditorBindingBase? = null
    private lateinit var adapter: TabPagerAdapter

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    /**
     * Created once per view in onViewCreated; onPause and onResume check isInitialized before
     * using it.
     */
    private lateinit var manualAndroidResizeOnKeyboardOpenClose: KeyboardVisibilityDetector

    val args: TopicDetailArgs by navArgs()

    val viewModel: CheckInTopicDetailViewModel by lazy(TopicDetailViewModelInitializer(this))

    /** The tab indicator's and the goals action's colour (ThemeValueProvider's branch for this fragment, its last kind). */
    val selectedTabColor: Lazy<Int> = lazy { ThemeValueProvider(this, 3)() as Int }

    /** Renders the topic's guidance (markdown); null without a context. */
    val wizardLazy: Lazy<Markwon?> = lazy { context?.let { Markwon.builder(it).usePlugin(StrikethroughPlugin.create()).build() } }

    /**
     * Tablet flags default to false when no activity is attached.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    override fun onAttach(context: Context) {
        // With a null component nothing is injected, and the lateinit fields throw when first
        // read.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Takes the orientation from the new configuration, so ORIENTATION_LANDSCAPE gives the
        // landscape guidelines.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditorBindingBase.inflate(inflater, container, false).apply {
            // Binds live data in the layout to the view's lifecycle, not the fragment's, so
            // observers stop when the view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        if (::manualAndroidResizeOnKeyboardOpenClose.isInitialized) {
            manualAndroidResizeOnKeyboardOpenClose.detachListener()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::manualAndroidResizeOnKeyboardOpenClose.isInitialized) {
            manualAndroidResizeOnKeyboardOpenClose.attachListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manualAndroidResizeOnKeyboardOpenClose = KeyboardVisibilityDetector(requireActivity())
        updateGuidelines(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )

        val viewModel = viewModel
        val conversationId = args.conversationId
        val meetingId = args.meetingId
        val topicId = args.topicId
        val isNewTopic = args.isNewTopic

        // Replaces the selection with this screen's conversation, meeting and topic ids, whatever
        // it held before.
        viewModel.checkInSelection.update {
            TopicDetailMetaData(conversationId, meetingId, topicId)
        }

        // A new topic starts SaveTopicDetailsSuspend right away; an existing one only clears
        // loadingFlag.
        if (isNewTopic) {
            viewModel.viewModelScope.launch {
                SaveTopicDetailsSuspend(
                    viewModel, conversationId, meetingId
                )(this)
            }
        } else {
            viewModel.loadingFlag.update { false }
        }

        // Sync of the check-in, then of the meeting's notes (the comments), on the IO dispatcher. It is
        // launched in the view model's scope, not the view's, so leaving the screen does not stop it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SaveTopicDetailsSuspend(viewModel, conversationId, meetingId)(this)
        }

        // Tab order sets the positions: 0 is the collaborative tab and 1 the comments tab, both
        // the same fragment class told apart by IS_COLLABORATIVE_SECTION.
        val tabs = mutableListOf<FragmentItems>()
        val collaborateTabFragment = TopicCommentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_COLLABORATIVE_SECTION", true)
            }
        }
        tabs.add(FragmentItems(collaborateTabFragment, getString(R.string.collaborate_label)))

        val peerTabFragment = TopicCommentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_COLLABORATIVE_SECTION", false)
            }
        }
        tabs.add(FragmentItems(peerTabFragment, getString(R.string.res_comments)))

        // Pages are owned by the child fragment manager and follow this fragment's lifecycle.
        adapter = TabPagerAdapter(childFragmentManager, lifecycle, tabs)
        binding!!.pager.adapter = adapter
        // attach links tab selection to pager paging, and each tab's title is asked of the adapter
        // by its position.
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.pager
        ) { tab, position ->
            tab.text = (binding!!.pager.adapter as TabPagerAdapter).getPageTitle(position)
        }.attach()

        val context = requireContext()
        val tabLayout: TabLayout = binding!!.tabLayout
        adjustTabMargins(context, tabLayout)

        // If lazyHolder has no value, every label is null and the string template writes "null" in
        // its place; the button text is the two labels joined by a space before
        // toTitleCaseForLocale.
        val localization = viewModel.lazyHolder.value
        val strings = localization?.items
        val restoreCheckInLabel =
            strings?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel")
        val checkInLabel = strings?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
        binding!!.actionButton.text = "$restoreCheckInLabel $checkInLabel".toTitleCaseForLocale()
        // The toolbar title is built the same way; the host activity must be a MainActivity, or
        // the cast throws ClassCastException.
        val topicLabel = strings?.get("Perf.Check-Ins.Admin.topicLabel")
        val detailsLabel = strings?.get("Perf.Check-Ins.CreateConversationWizard.selectTemplate.detailsButtonLabel")
        (activity as MainActivity).setToolbarTitle("$topicLabel $detailsLabel")
        binding!!.actionButton.setOnClickListener(TopicDetailClickListener(this))
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { TopicDetailLifecycleCollector(this@TopicDetailFragment).run() }
        // The first access to selectedTabColor resolves it.
        binding!!.tabLayout.setSelectedTabIndicatorColor(selectedTabColor.value)
    }
}
