/*
 * Hosts the pathway detail screen as a Compose view inside a fragment and turns taps on it into
 * view-model calls and navigation. onAttach takes the view-model factory and user from the app
 * component, and every view model is built from that factory, so none may be read before onAttach.
 * onViewCreated starts collection, watches the card pager's mark-complete result and listens for
 * report results, all tied to the view's lifecycle. The action methods read the current
 * pathwayDetailState snapshot and, where they call out, pass a network check first.
 */
package com.zalnovik.learning.lxp.pathway

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AmplitudeEventTracker
import unnamed.CardStateInitializer
import unnamed.PathwayCompletionObserver
import unnamed.NavigationInitializer
import unnamed.PathwayDetailCollector
import unnamed.PathwayDetailFragmentArgs
import unnamed.PathwayStateInitializer
import unnamed.PathwayViewModel
import unnamed.ReportSuccessListener
import unnamed.SmartCardPagerViewModel
import unnamed.SocialActionViewModel
import unnamed.ThemeColorsInitializer
import unnamed.checkNetworkOrToast
import unnamed.CourseAction
import unnamed.FeedItemType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class LxpPathwayDetailFragment : Fragment() {
    /**
     * Assigned only in onAttach and only when LearningApp.component is non-null; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var user: User
    private val args: PathwayDetailFragmentArgs by navArgs()
    /**
     * Built on first access with the injected factory, so that access must come after onAttach.
     */
    val pathwayViewModel: PathwayViewModel by lazy { ViewModelProvider(this, viewModelFactory)[PathwayViewModel::class.java] }

    // Scoped to the pathway detail navigation graph so the screens inside it share them
    val pathwayDetailViewModel: SocialActionViewModel by navGraphViewModels(R.id.navLxpPathwayDetail) { viewModelFactory }
    /**
     * openSmartCard fills this with cards before navigating, and onViewCreated observes its
     * markCompleteResultView.
     */
    private val smartCardViewModel: SmartCardPagerViewModel by navGraphViewModels(R.id.navLxpPathwayDetail) { viewModelFactory }

    /**
     * Each initializer receives this fragment and runs at most once, on the first read of value;
     * themeColorsLazy is first read during composition.
     */
    internal val pathwayStateLazy = lazy(PathwayStateInitializer(this, 1))
    internal val cardStateLazy = lazy(CardStateInitializer(this, 1))
    private val themeColorsLazy = lazy(ThemeColorsInitializer(this, 1))
    internal val navigationLazy = lazy(NavigationInitializer(this, 1))
    /**
     * Gives the internal helper types access to the private args.
     */
    internal val pathwayArgs: PathwayDetailFragmentArgs get() = args

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            user = component.userProvider.get()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is made each time the view is created, so state held in it does not
        // outlive the view.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // A null themeColorsLazy value, or a null pair part, falls back to the color_primary
            // or color_accent resource; the ARGB int is wrapped in Color.
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(
                    primary = Color(themeColorsLazy.value?.first ?: ContextCompat.getColor(requireContext(), R.color.color_primary)),
                    onPrimary = Color.White,
                    secondary = Color(themeColorsLazy.value?.second ?: ContextCompat.getColor(requireContext(), R.color.color_accent)),
                    surface = Color.White,
                    surfaceVariant = Color.White,
                    onSurfaceVariant = Color.DarkGray
                )
            ) {
                // The view is passed along with the fragment.
                PathwayDetailComposable(this@LxpPathwayDetailFragment, composeView).invoke(currentComposer, 0)
            }
        }
        return composeView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed and
        // started again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { PathwayDetailCollector(this@LxpPathwayDetailFragment).collect() }
        smartCardViewModel.markCompleteResultView.observe(viewLifecycleOwner, PathwayCompletionObserver(this))
        // Registered on the activity's fragment manager under "report_success_key"; with no
        // activity, no listener is set.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "report_success_key",
            viewLifecycleOwner,
            ReportSuccessListener(this)
        )
    }

    fun openSmartCard(smartCardId: String, autoStart: Boolean) {
        // When the check fails, nothing is loaded and no navigation happens.
        if (!checkNetworkOrToast(requireContext())) return
        if (autoStart) {
            pathwayViewModel.resumeLearning(pathwayViewModel.leapsId)
        }
        // With no smartCard, the pager gets an empty list, an empty id and false for both flags.
        val smartCardModel = pathwayViewModel.pathwayDetailState.value.smartCard
        val packSmartCards = smartCardModel?.packSmartCards ?: emptyList()
        smartCardViewModel.loadCards(
            packSmartCards,
            smartCardModel?.smartCardId ?: "",
            "pathway",
            smartCardId,
            pathwayViewModel.pathwayDetailState.value.smartCard?.pathwayJourneyLeapsObject,
            pathwayViewModel.pathwayDetailState.value.smartCard?.autoComplete ?: false,
            pathwayViewModel.pathwayDetailState.value.smartCard?.isAssigned ?: false
        )
        // Passes this graph's id and the pathway screen name to the card navigation.
        findNavController().navigate(
            R.id.smartCardNavigation,
            Bundle().apply {
                putInt("graphId", R.id.navLxpPathwayDetail)
                putString("navigationSource", AmplitudeEventTracker.ScreenName.PATHWAY.value)
            },
            null
        )
    }

    /** A card of the pathway tapped in its list: the card pager opens on it. */
    fun handleCardSelection(card: SmartCardModel) {
        // isAssigned is passed as autoStart, so opening a card of an assigned pathway also calls
        // resumeLearning.
        openSmartCard(card.smartCardId, pathwayViewModel.pathwayDetailState.value.smartCard?.isAssigned ?: false)
    }

    fun reload() {
        // Asks again for the pathway named by the navigation argument.
        pathwayViewModel.updatePathWayState(args.pathwayID)
    }

    /** The body's like and bookmark: the pathway's own social actions. */
    fun dispatchAction(action: CourseAction) {
        // Any other action is ignored.
        when (action) {
            CourseAction.LIKE_CARD -> toggleLike(pathwayDetailViewModel)
            CourseAction.BOOKMARK -> toggleBookmark(pathwayDetailViewModel)
            else -> {}
        }
    }

    fun toggleLike(socialActionViewModel: SocialActionViewModel) {
        // The state check comes before the network check, so there is no toast when no pathway is
        // loaded.
        val pathway = pathwayViewModel.pathwayDetailState.value.smartCard ?: return
        if (!checkNetworkOrToast(requireContext())) return
        // Sends the opposite of the current state, so isLiked true requests false.
        socialActionViewModel.toggleLike(FeedItemType.Card, pathway.smartCardId, !socialActionViewModel.uiState.value.isLiked)
    }

    fun toggleBookmark(socialActionViewModel: SocialActionViewModel) {
        val pathway = pathwayViewModel.pathwayDetailState.value.smartCard ?: return
        if (!checkNetworkOrToast(requireContext())) return
        // Same toggling as likes, based on isBookMarked.
        socialActionViewModel.toggleBookmark(pathway.smartCardId, !socialActionViewModel.uiState.value.isBookMarked)
    }

    fun navigateToUserList(listType: LXPUserListType, title: String, smartCardId: String) {
        // from_detail_fragment is always true from this screen.
        findNavController().navigate(
            R.id.lxpUserListFragment,
            bundleOf(
                "title" to title,
                "entityId" to smartCardId,
                "listType" to listType,
                "from_detail_fragment" to true
            ),
            null
        )
    }
}
