package com.zalnovik.learning.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.MarketingBanner
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TranscriptMetrics
import com.zalnovik.learning.repositories.ICarouselOrderRepository
import com.zalnovik.learning.repositories.IMarketingBannerRepository
import unnamed.CarouselOrderObserver
import unnamed.ContentCloseResultListener
import unnamed.NavigateToPlaylistClickListener
import unnamed.ExternalLinkOpener
import unnamed.HomeMenuProvider
import unnamed.HomeMetricsBinding
import unnamed.MarketingBannerBinding
import unnamed.MarketingBannerObserver
import unnamed.NoDueListClickListener
import unnamed.PastDueClickListener
import unnamed.SaveForLaterClickListener
import unnamed.TrainingActionsHandler
import unnamed.TrainingViewModel
import unnamed.MainActivityViewModel
import unnamed.UnreadCountObserver
import unnamed.UserMetricsObserver

/**
 * The LMS home (homeFragment, start of navHome): the bottom-nav home of a user without the LXP
 * experience. Its toolbar menu (HomeMenuProvider) opens the links menu and the notification center,
 * whose badge shows the unread count that [notificationCountObserver] keeps in [viewModel]. Its page
 * shows the user's marketing banners (MarketingBannerObserver), the transcript tiles (UserMetricsObserver)
 * that open the past-due, due-soon and no-due-date lists, and the saved-for-later row.
 */
class HomeFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var urlUtils: ExternalLinkOpener

    lateinit var marketingBannerRepository: IMarketingBannerRepository

    lateinit var carouselOrderRepository: ICarouselOrderRepository

    /**
     * The more-actions view model of navHome: a card's "more" puts its training and actions in it for the sheet.
     */
    val moreActionsViewModel = navGraphViewModels<TrainingViewModel>(R.id.navHome) { viewModelFactory }

    /**
     * What a carousel card's "more" calls: TrainingActionsHandler opens the more-actions sheet (showMoreActions).
     */
    val carouselCallback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit = TrainingActionsHandler(this)

    /**
     * The activity's view model, shared with MainActivity and its other fragments.
     */
    val viewModel: MainActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
    }

    /**
     * The page's views while it has them (null once the view is destroyed).
     */
    @JvmField
    var binding: MarketingBannerBinding? = null

    /**
     * Set while a tap on the links item is being handled; HomeMenuProvider clears it 2 s later.
     */
    var isLinksMenuOpening = false

    val notificationCountObserver = UnreadCountObserver(this)

    fun homeViewModel(): MainActivityViewModel = viewModel

    fun notificationViewModel(): MainActivityViewModel = viewModel

    override fun onAttach(context: Context) {
        LearningApp.component?.run {
            inject(this@HomeFragment)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val homeBinding = HomeMetricsBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
        binding = homeBinding
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(HomeMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        setFragmentResultListener("key_content_close_action", ContentCloseResultListener(this))
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            titleView.text = getString(R.string.home_hi, viewModel.user.firstName)
            setTitle(getString(R.string.home_saved_for_later))
            setBannerVisible(true)
            secondCard.setOnClickListener(PastDueClickListener())
            bannerCard.setOnClickListener { it.findNavController().navigate(R.id.dueSoonList) }
            firstCard.setOnClickListener(NoDueListClickListener())
            primaryAction.root.setOnClickListener(SaveForLaterClickListener())
            secondaryAction.root.setOnClickListener(NavigateToPlaylistClickListener())
            refreshLayout.setOnRefreshListener {
                loadHome(false)
                refreshLayout.isRefreshing = false
            }
        }
        loadHome(true)
    }

    /**
     * Reads the banners, the transcript counts and the carousel order again; their observers fill the page. The
     * counts and the order are stored data that each fetch also reads again into the store: they are observed once
     * ([observe], when the view is made), a refresh only reads them again. The banners come once per fetch.
     */
    private fun loadHome(observe: Boolean) {
        marketingBannerRepository.fetch(viewModel.user).observe(viewLifecycleOwner, MarketingBannerObserver(this))
        val metrics = viewModel.userMetricsRepository.fetch(viewModel.user.id.toString())
        val carouselOrder = carouselOrderRepository.fetch(viewModel.user)
        if (observe) {
            metrics.observe(viewLifecycleOwner, UserMetricsObserver(this))
            carouselOrder.observe(viewLifecycleOwner, CarouselOrderObserver(this))
        }
    }

    /**
     * New banners came in: the banner view starts again at the first one.
     */
    fun updateBanners(items: List<MarketingBanner.MarketingBannerItem>) {
        if (items.isNotEmpty()) binding?.bannerView?.scrollToPosition(0)
    }

    /**
     * Shows the transcript tiles once the user's counts are known.
     */
    fun setLearningHistoryWidget(transcriptMetrics: TranscriptMetrics?) {
        binding?.group?.visibility = if (transcriptMetrics != null) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
