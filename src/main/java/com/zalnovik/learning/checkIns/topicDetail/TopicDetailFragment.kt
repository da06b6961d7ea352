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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CheckInsViewModel5
import unnamed.CurrentUserProvider
import unnamed.DetailViewModelProducer
import unnamed.FragmentDelegates
import unnamed.FragmentItems
import unnamed.FragmentTopicDetailBinding
import unnamed.GuidelineUtil
import unnamed.KeyboardVisibilityDetector
import unnamed.LaunchSyncCoroutine
import unnamed.LoadTopicCommentsSuspend
import unnamed.LocalizationProvider
import unnamed.MarkdownRendererProvider
import unnamed.NavArgsLazy
import unnamed.NetworkChangeHandler
import unnamed.NetworkConnectivityLiveData
import unnamed.RolloutParameterReader
import unnamed.SaveTopicDetailsSuspend
import unnamed.SharedViewModelProducer
import unnamed.SummaryTextHelper
import unnamed.TabPagerAdapter
import unnamed.TabTextColorProvider
import unnamed.ThemeColorProvider
import unnamed.ThemeDarkerColorProvider
import unnamed.ThemeLighterColorProvider
import unnamed.ThemeValueProvider
import unnamed.TopicCommentFragment
import unnamed.TopicDetailArgs
import unnamed.TopicDetailClickListener
import unnamed.TopicDetailLifecycleCollector
import unnamed.TopicDetailMetaData
import unnamed.TopicDetailTabHelper
import unnamed.TopicDetailViewModelInitializer
import unnamed.ViewModelFactoryHelper
import unnamed.toLifecycleStateFlow
import unnamed.toTitleCaseForLocale
import androidx.lifecycle.viewModelScope
import androidx.databinding.DataBindingUtil

/**
 * Shows one topic, chosen by conversationId, meetingId and topicId from the arguments, with a
 * Collaborate tab and a Comments tab.
 */
class TopicDetailFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryHelper.ViewModelFactory

    private var binding: FragmentTopicDetailBinding? = null
    private lateinit var adapter: TabPagerAdapter

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    /**
     * Created only in onViewCreated. onPause and onResume check isInitialized so they don't throw
     * if they run before it exists.
     */
    private lateinit var manualAndroidResizeOnKeyboardOpenClose: KeyboardVisibilityDetector

    private val detailViewModel = FragmentDelegates.create(this, DetailViewModelProducer(this))
    private val sharedViewModel = FragmentDelegates.create(this, SharedViewModelProducer(this, 1))

    val args: TopicDetailArgs by NavArgsLazy(TopicDetailArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val viewModel: CheckInsViewModel5 by lazy(TopicDetailViewModelInitializer(this))

    private val themeColor by lazy(ThemeColorProvider(this, 2))
    private val themeLighterColor by lazy(ThemeLighterColorProvider(this, 1))
    private val themeDarkerColor by lazy(ThemeDarkerColorProvider(this, 1))
    private val selectedTabColor: Int by lazy(ThemeValueProvider(this, 1))
    private val tabTextColor by lazy(TabTextColorProvider(this, 3))
    private val markdownRenderer by lazy(MarkdownRendererProvider(this))
    private val currentUser by lazy(CurrentUserProvider(this, 1))
    private val localizationStrings by lazy(LocalizationProvider(this, 1))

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

    /**
     * Injected fields are set before super.onAttach. If the app component is null they stay unset,
     * and the first use of networkConnectivityLiveData throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            val appComponent = it.appComponent
            appComponent.createGlobalSessionCache()
            networkConnectivityLiveData = appComponent.networkConnectivityProvider.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = (DataBindingUtil.inflate(
            inflater, R.layout.fragment_topic_detail, container, false, null
        ) as FragmentTopicDetailBinding).apply {
            // Bound to the view lifecycle, so data-bound observers stop once the view is destroyed
            // rather than when the fragment is.
            setLifecycleOwner(viewLifecycleOwner)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding!! access in this class throws until onCreateView runs again.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The keyboard listener is detached while paused and attached again in onResume.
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

        // Register the listener for fragment results on the hosting Activity
        activity?.supportFragmentManager?.setFragmentResultListener(
            "sortFilterRequest", viewLifecycleOwner, RolloutParameterReader()
        )

        val viewModel = viewModel
        val conversationId = args.conversationId
        val meetingId = args.meetingId
        val topicId = args.topicId
        val isNewTopic = args.isNewTopic

        // Replaces any earlier selection, so shared observers of checkInSelection switch to this
        // topic.
        viewModel.checkInSelection.update {
            TopicDetailMetaData(conversationId, meetingId, topicId)
        }

        // A new topic is saved first and the loading flag is not cleared here. An existing topic
        // clears it at once.
        if (isNewTopic) {
            viewModel.viewModelScope.launch {
                unnamed.SaveTopicDetailsSuspend(
                    conversationId, meetingId
                )
            }
        } else {
            viewModel.loadingFlag.update { false }
        }

        // Sync and comment loading run in parallel on the IO dispatcher. They are launched in the
        // view model's scope, not the view's, so leaving the screen does not stop them.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            unnamed.LaunchSyncCoroutine(
                meetingId = meetingId, topicId = topicId, conversationId = conversationId
            )
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.LoadTopicCommentsSuspend(
                meetingId = meetingId, topicId = topicId, conversationId = conversationId
            )
        }

        // Tab order is fixed: index 0 is Collaborate and index 1 is Comments. Both tabs are
        // TopicCommentFragment, told apart only by IS_COLLABORATIVE_SECTION.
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

        // childFragmentManager and this fragment's lifecycle make the tab fragments owned by this
        // fragment.
        adapter = TabPagerAdapter(childFragmentManager, lifecycle, tabs)
        binding!!.pager.adapter = adapter
        TabLayoutMediator(
            binding!!.tabsForTopics,
            binding!!.pager,
            TopicDetailTabHelper(
                this@TopicDetailFragment
            )
        ).a()

        val context = requireContext()
        val tabLayout: TabLayout = binding!!.tabsForTopics
        SummaryTextHelper.adjustTabMargins(context, tabLayout)

        // Labels are read once, from whatever localization is loaded when the view is created.
        // Later changes to lazyHolder do not update them here.
        val localization = viewModel.lazyHolder.value
        val strings = localization?.items
        val restoreCheckInLabel =
            strings?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel")
        val checkInLabel = strings?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
        binding!!.actionButton.text = "$restoreCheckInLabel $checkInLabel".toTitleCaseForLocale()
        val topicLabel = strings?.get("Perf.Check-Ins.Admin.topicLabel")
        val detailsLabel = strings?.get("Perf.Check-Ins.CreateConversationWizard.selectTemplate.detailsButtonLabel")
        (activity as MainActivity).setToolbarTitle("$topicLabel $detailsLabel")
        binding!!.actionButton.setOnClickListener(TopicDetailClickListener(this))
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        networkConnectivityLiveData.observe(viewLifecycleOwner, NetworkChangeHandler(this, 1))
        viewLifecycleOwner.toLifecycleStateFlow().launch { this@TopicDetailFragment.TopicDetailLifecycleCollector() }
        // The first access to selectedTabColor resolves it through ThemeValueProvider.
        binding!!.tabsForTopics.setSelectedTabIndicatorColor(selectedTabColor)
    }
}
