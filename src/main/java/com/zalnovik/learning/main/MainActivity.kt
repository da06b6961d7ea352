package com.zalnovik.learning.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.launch
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import unnamed.FragmentIdsProvider
import unnamed.MainActivityAction
import unnamed.MainActivityBinding
import unnamed.MainActivityLoadingObserver
import unnamed.MainActivityObserver
import unnamed.MainActivityNavigationObserver
import unnamed.DeeplinkHandler
import unnamed.NavigationEventObserver
import unnamed.NotificationObserver
import unnamed.ModernIdsProvider
import unnamed.NavigationDestinationListener
import unnamed.NavigationFragmentIdsProvider
import unnamed.MainActivityViewModel
import unnamed.UiHelper
import unnamed.observeSession

/**
 * The signed-in shell: toolbar, bottom navigation and the nav host [R.id.navHost] whose
 * top-level graphs are the bottom-navigation items.
 */
class MainActivity : BaseSessionActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var uiHelper: UiHelper

    lateinit var binding: MainActivityBinding

    /**
     * MainActivity's view model (MainActivityViewModel), from [viewModelFactory].
     */
    val viewModel: MainActivityViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java] }

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Launch extras (notification or deep link) kept until the view model is initialized.
     */
    @JvmField
    var pendingExtras: Bundle? = null

    var pendingNotificationBundle: Bundle? = null

    var pendingDeeplinkBundle: Bundle? = null

    /**
     * Notification and deep-link bundles, handled by [NotificationObserver].
     */
    val notificationBundle = MutableLiveData<Bundle?>()

    var isNetworkAvailable: Boolean = true

    /**
     * Set when the user logs out from the More menu, just before LoginActivity is started.
     */
    var isLoggingOut: Boolean = false

    /**
     * Set when a screen logs the user out (e.g. an observation's "log out" action), just before LoginActivity is started.
     */
    var isManualLogout: Boolean = false

    lateinit var backPressBackPressedCallback: OnBackPressedCallback

    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /** Top-level destinations: the bottom bar shows on them. */
    @Suppress("UNCHECKED_CAST")
    val bottomBarIds: Lazy<Set<Int>> = lazy { NavigationFragmentIdsProvider().invoke() as Set<Int> }

    /** Form screens that close with a cross instead of the up arrow. */
    @Suppress("UNCHECKED_CAST")
    val crossIconIds: Lazy<Set<Int>> = lazy { FragmentIdsProvider().invoke() as Set<Int> }

    /** List screens that show the toolbar's back button. */
    @Suppress("UNCHECKED_CAST")
    val backButtonVisibleIds: Lazy<Set<Int>> = lazy { ModernIdsProvider().invoke() as Set<Int> }

    val unlockedOrientationIds: Lazy<Set<Int>> = lazyOf(emptySet())

    val hideToolbarIds: Lazy<Set<Int>> = lazyOf(emptySet())

    /** Screens that draw their own top bar (back arrow, title): the activity's action bar hides on them. */
    val homeAsUpHiddenIds: Lazy<Set<Int>> = lazy {
        setOf(R.id.homeLXPFragment, R.id.feedViewAllFragment, R.id.discoverDashboardFragment, R.id.carousalsViewAllFragment,
            R.id.lxpDetail, R.id.smartCardNavigationFragment, R.id.lxpPathwayDetail, R.id.lxpJourneyDetail, R.id.lxpJourneySectionList,
            R.id.lxpPoll, R.id.lxpQuiz, R.id.lxpQuizQuestionList, R.id.lxpComments, R.id.lxpReport, R.id.lxpImageViewer,
            R.id.lxpUserListFragment, R.id.lxpUserList, R.id.lxpGlobalSearchFragment, R.id.lxpChannelListFragment,
            R.id.lxpChannelSearchFragment, R.id.lxpChannelDetailSearchFragment, R.id.providerDetailFragment,
            R.id.providerRecommendationsViewAllFragment, R.id.providerLearningSearchFragment, R.id.unifiedCurriculumDetailFragment,
            R.id.curriculumDetailsModern,
            R.id.unifiedEventDetailFragment, R.id.eventDetails, R.id.sessionDetails, R.id.checkInsDashboardFragment,
            R.id.skillsDashBoardFragment, R.id.criticalSkillsFragment, R.id.declaredSkillsFragment, R.id.developingSkillsFragment,
            R.id.suggestedSkillsFragment, R.id.proficiencyListFragment, R.id.rateSkillFragment, R.id.addSkillFragment,
            R.id.searchSkillFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = LearningApp.component
        val user = component?.user
        if (component == null || user == null) {
            // No session in this process (e.g. after the process was restored): sign in again.
            startActivity(Intent(this, LoginActivity::class.java).apply { intent.extras?.let { putExtras(it) } })
            finish()
            return
        }
        component.inject(this)
        pendingExtras = intent.extras

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.showLoading.observe(this, MainActivityLoadingObserver(this))
        viewModel.initialized.observe(this, MainActivityObserver(this))
        viewModel.navigateToDiscover.observe(this, MainActivityNavigationObserver(this))
        notificationBundle.observe(this, NotificationObserver(this))
        viewModel.navigationState.observe(this, NavigationEventObserver(this))
        lifecycleScope.launch(block = observeSession(this))
        setSupportActionBar(binding.toolbar)

        binding.bottomNavigation.inflateMenu(
            if (user.canAccessLXPExperience()) R.menu.menu_bottom_navigation_lxp else R.menu.menu_bottom_navigation
        )
        val graph = navController.navInflater.inflate(R.navigation.graph_main)
        graph.setStartDestination(binding.bottomNavigation.menu.getItem(0).itemId)
        navController.setGraph(graph, null)

        appBarConfiguration = AppBarConfiguration(bottomBarIds.value)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNavigation.setupWithNavController(navController)

        backPressBackPressedCallback = onBackPressedDispatcher.addCallback(this, shouldHandleBack(), MainActivityAction(this, 0))
        navController.addOnDestinationChangedListener(NavigationDestinationListener(this, null))
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * True on a top-level screen other than the first tab's: back then returns to the first tab.
     */
    fun shouldHandleBack(): Boolean {
        val destinationId = navController.currentDestination?.id ?: return false
        val firstTab = navController.graph.findNode(binding.bottomNavigation.menu.getItem(0).itemId) as? NavGraph
        return bottomBarIds.value.contains(destinationId) && firstTab?.startDestinationId != destinationId
    }

    /**
     * Hands the launch extras on to the notification / deep-link handling.
     */
    fun handleExtras(extras: Bundle, isNotification: Boolean, isDeeplink: Boolean) {
        if (isNotification || isDeeplink) {
            notificationBundle.value = Bundle(extras)
        }
        if (isDeeplink && extras.getBoolean("isDeeplink")) DeeplinkHandler.process(this, extras.getString("deeplink"))
    }

    fun onDeeplinkAction() {
        pendingDeeplinkBundle?.let { handleExtras(it, false, true) }
        pendingDeeplinkBundle = null
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    fun currentToolbarBinding(): MainActivityBinding? = if (::binding.isInitialized) binding else null

    fun showBottomBar() {
        binding.bottomNavigation.visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        binding.bottomNavigation.visibility = View.GONE
    }

    companion object {
        const val NOTSECURE: Int = 8

        const val stateFlag: Int = 8

        const val drawerItemId: Int = 8
    }
}
