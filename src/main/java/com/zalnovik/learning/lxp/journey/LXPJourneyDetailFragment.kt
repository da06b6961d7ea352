/*
 * Hosts the journey detail screen in a ComposeView and exposes methods for a guarded refresh,
 * navigation to a user list and feedback submission. onAttach injects the factory used by the two
 * view models shared across the navLxpJourney graph. The other view-model and data fields are
 * created lazily by loaders that take this fragment. onViewCreated ties several inputs to the view
 * lifecycle: the pager view model's markCompleteResultView, two fragment-result keys on the
 * activity's fragment manager and a StartedJourneyCollector coroutine. composeView holds the
 * current view only between onCreateView and onDestroyView.
 */
package com.zalnovik.learning.lxp.journey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.journey.JourneySection
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionLazyLoader
import unnamed.CardLazyLoader
import unnamed.DetailChangeHandler
import unnamed.DetailLazyLoader
import unnamed.DetailThemeColorsLoader
import unnamed.DetailViewModelLoader
import unnamed.JourneySmartCardLambda
import unnamed.LXPJourneyDetailFragmentArgs
import unnamed.PortalKeyFilterListener
import unnamed.ReportSuccessListener
import unnamed.SmartCardJourneyViewModel
import unnamed.SmartCardPagerViewModel
import unnamed.SocialActionViewModel
import unnamed.StartedJourneyCollector
import unnamed.checkNetworkOrToast

/**
 * Journey detail screen. It shares SocialActionViewModel and SmartCardPagerViewModel with the
 * navLxpJourney graph and takes refresh and report results through the activity's fragment
 * manager.
 */
class LXPJourneyDetailFragment() : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var currentUser: User

    /**
     * Set at the end of onCreateView. It is null until the first view is created and after the
     * view is destroyed.
     */
    private var composeView: ComposeView? = null

    /**
     * Parsed lazily from the fragment's arguments; reading it before arguments are set throws.
     */
    internal val navArgs by navArgs<LXPJourneyDetailFragmentArgs>()
    
    /**
     * The lazy delegate keeps the loaded value for the whole fragment instance, not per view, so
     * it survives view recreation on the back stack.
     */
    internal val detailData by lazy(DetailLazyLoader(this, 0))
    
    internal val cardData by lazy(CardLazyLoader(this, 1))
    
    private val themeColors: Triple<Int, Int, Int>? by lazy(DetailThemeColorsLoader(this, 2))
    
    val listViewModel: SmartCardJourneyViewModel by lazy(DetailViewModelLoader(this, 2))
    
    internal val actionData by lazy(ActionLazyLoader(this, 2))
    
    /**
     * Scoped to the navLxpJourney back stack entry and shared with other destinations in that
     * graph; needs viewModelFactory from onAttach before first access.
     */
    val detailViewModel: SocialActionViewModel by navGraphViewModels(R.id.navLxpJourney) {
        viewModelFactory
    }
    
    internal val navViewModel: SmartCardPagerViewModel by navGraphViewModels(R.id.navLxpJourney) {
        viewModelFactory
    }

    fun refreshDetail(
        cardId: String? = "",
        force: Boolean = false,
        section: JourneySection? = null
    ) {
        // Nothing is launched when checkNetworkOrToast returns false.
        if (requireContext().checkNetworkOrToast()) {
            // Uses the fragment's lifecycleScope, not the view's, so the work is cancelled only
            // when the fragment is destroyed; a null cardId is passed as an empty string, the same
            // as the default.
            lifecycleScope.launch { JourneySmartCardLambda(this@LXPJourneyDetailFragment, force, section, cardId.orEmpty()).invoke(this) }
        }
    }

    fun navigateToUserList(type: LXPUserListType, title: String?, cardId: String?) {
        // from_detail_fragment is true for every navigation from this screen, and passing null
        // NavOptions leaves the graph's defaults for this action.
        findNavController().navigate(
            R.id.lxpUserListFragment,
            bundleOf(
                "title" to title,
                "entityId" to cardId,
                "listType" to type,
                "from_detail_fragment" to true
            ),
            null
        )
    }
    
    fun submitFeedback(feedback: String?) {
        // Social state is reset before the journey is reloaded with the feedback; a null feedback
        // is sent as an empty string.
        detailViewModel.resetSocialState()
        listViewModel.loadJourney(navArgs.cardId, feedback ?: "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the component is null, the lateinit fields stay unset, and the nav-graph view model
        // factories throw on first use.
        LearningApp.component?.let { app ->
            viewModelFactory = app.viewModelFactory.get()
            currentUser = app.userProvider.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = themeColors?.first?.let { Color(it) } ?: colorResource(R.color.color_primary),
                        onPrimary = Color.White,
                        secondary = themeColors?.second?.let { Color(it) } ?: colorResource(R.color.color_accent),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.DarkGray
                    )
                ) {
                    JourneyDetailScreenContent(this@LXPJourneyDetailFragment, this@apply).invoke(currentComposer, 0)
                }
            }
            // Assigned after setContent, so the reference is present once onCreateView returns and
            // lasts until onDestroyView clears it.
            composeView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        navViewModel.markCompleteResultView.observe(
            viewLifecycleOwner,
            Observer(DetailChangeHandler(this))
        )
        
        // Registered on the activity's fragment manager, so results set there under this key reach
        // this fragment while its view is at least started; no listener is registered when
        // activity is null.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "LXP_CARD_DETAIL_REFRESH_TRIGGER", 
            viewLifecycleOwner, 
            PortalKeyFilterListener(this)
        )
        
        // Runs in the view's lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { StartedJourneyCollector(this@LXPJourneyDetailFragment).start() }
        
        // A later registration for the same key on this fragment manager replaces this listener.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "report_success_key", 
            viewLifecycleOwner, 
            ReportSuccessListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view while it waits on the
        // back stack.
        composeView = null
    }
}
