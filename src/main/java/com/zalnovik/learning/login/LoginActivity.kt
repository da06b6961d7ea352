package com.zalnovik.learning.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.login.loginmessage.LoginMessageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AmplitudeEventTracker
import unnamed.AppUpdateListener
import unnamed.AppUpdateResultHandler
import unnamed.LoginAuthenticationStateObserver
import unnamed.CoroutineScopeFactory
import unnamed.InAppUpdateResultListener
import unnamed.LoginLoadingBinding
import unnamed.LoginThemeBinder
import unnamed.LoginActivityViewModel
import unnamed.LoginViewModelFactory
import unnamed.MultiNavFlagOrFeedsViewModelSupplier
import unnamed.LxpFeedsViewModel
import unnamed.NotificationBundleProcessor
import unnamed.PinAuthViewModel
import unnamed.PinAuthenticationObserver
import unnamed.PinCancelLoginAction
import unnamed.ShowLoginPinFragmentArgs

/**
 * The launcher. Hosts the login graph in its own nav host and routes by the authentication state
 * of [LoginActivityViewModel]: with no saved user the graph opens on the portal screen; once a user is
 * authenticated the session is completed and MainActivity is opened.
 */
class LoginActivity : AppCompatActivity() {

    lateinit var loginViewModelFactory: LoginViewModelFactory

    /**
     * The loading overlay, shown only while a user is being authenticated.
     */
    lateinit var binding: LoginLoadingBinding

    val viewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(this, loginViewModelFactory)[LoginActivityViewModel::class.java]
    }

    private val galaxyConfigViewModel: LxpFeedsViewModel by lazy { MultiNavFlagOrFeedsViewModelSupplier(this, 1)() as LxpFeedsViewModel }

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment).navController

    /**
     * The dialog shown while PIN set-up is pending; hidden when set-up is cancelled.
     */
    lateinit var cancelDialog: AlertDialog

    private val inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), InAppUpdateResultListener(this))

    val inAppUpdate: AppUpdateListener by lazy { AppUpdateListener(this, inAppUpdateLauncher) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Leaves the splash theme for the post-splash theme before any view is inflated.
        LoginThemeBinder(this).applySplashScreenTheme()
        super.onCreate(savedInstanceState)
        LearningApp.component?.inject(this)
        setContentView(R.layout.activity_login)
        binding = LoginLoadingBinding.bind(findViewById(R.id.loginLoadingView))

        val graph = navController.navInflater.inflate(R.navigation.graph_login)
        if (viewModel.loginUtil.userBox.isEmpty()) {
            graph.setStartDestination(R.id.loginPortalFragment)
        }
        navController.setGraph(graph, intent.extras)

        viewModel.authenticationState.observe(this, LoginAuthenticationStateObserver(this))
        // A PIN or biometric sign-in ends with the validated user.
        viewModel.authenticatedUser.observe(this) { user -> if (user != null) onUserLoaded(user) }
        ViewModelProvider(this, loginViewModelFactory)[PinAuthViewModel::class.java]
            .pinAuthenticationState.observe(this, PinAuthenticationObserver(this))

        if (viewModel.remoteConfig.isUpdateAvailable) {
            inAppUpdate.updateManager.appUpdateInfo.addOnSuccessListener(AppUpdateResultHandler(inAppUpdate))
        }
        if (User.isManuallyLoggedOut()) endManualLogout()
    }

    /**
     * The user logged out (More menu / Me screen): the session of the signed-in user ends on the portal and in the
     * app (LXP global session, portal session, queued calls); the PIN session and the saved user stay, so the
     * select-user screen offers the next sign-in.
     */
    private fun endManualLogout() {
        User.setManuallyLoggedOut(false)
        val component = LearningApp.component ?: return
        val previous = component.user ?: return
        component.user = null
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loginUtil.clearLoginSession(previous, viewModel.loginBackupSessionUtil, true, false)
        }
    }

    /**
     * A user came back from the login flow (see [ObserverWrapper]).
     */
    fun onUserLoaded(user: User) {
        viewModel.setAuthenticationState(AuthenticationState.Authenticated(user))
    }

    /**
     * A signed-in user who has no PIN (and did not decline one) is offered to create one first;
     * [cancelDialog] is that offer.
     */
    fun handleAuthenticated(user: User) {
        if (user.pinInfo.pin.isBlank() && !user.pinInfo.hasCancelledPIN) {
            cancelDialog = viewModel.systemMessageUtil.createDialog(
                this,
                R.string.pin_setup_prompt_title,
                R.string.pin_setup_prompt_message,
                R.string.pin_setup_prompt_create,
                R.string.pin_setup_prompt_skip,
                { navController.navigate(ShowLoginPinFragmentArgs(user, false)) },
                PinCancelLoginAction(this, user) as () -> Unit,
                false
            )
        } else {
            handleUser(user)
        }
    }

    /**
     * A user with a PIN keeps a PIN session on the portal for the next PIN or biometric sign-in.
     */
    fun handleUser(user: User) {
        lifecycleScope.launch {
            if (user.pinInfo.pin.isNotBlank() && !user.pinInfo.hasCancelledPIN &&
                viewModel.loginBackupSessionUtil.getPinSession(user) == null
            ) {
                viewModel.loginBackupSessionUtil.registerPinSession(user).await()
            }
            login(this@LoginActivity, user)
        }
    }

    fun loginUser(user: User) {
        lifecycleScope.launch { login(this@LoginActivity, user) }
    }

    /**
     * PIN or biometric validation succeeded: completes the login with the saved session.
     */
    suspend fun autoLogin(user: User) {
        viewModel.completeLogin(user, AmplitudeEventTracker.LoginMethodType.PIN)
    }

    fun startMfaFlow(user: User) {
        navController.navigate(R.id.loginMFAFragment)
    }

    companion object {
        const val stableFlags: Int = 8

        const val stable: Int = 8

        /**
         * Opens the session of [user] (the authenticated user when null): for a user with the LXP
         * experience fetches the LXP token and host and caches the LXP configuration, then opens
         * MainActivity with the launch extras.
         */
        @JvmStatic
        suspend fun login(activity: LoginActivity, user: User?) {
            val currentUser = user ?: activity.viewModel.authenticatedUser.value ?: return
            LearningApp.component?.user = currentUser
            // The device's push registration at the portal is renewed for the signed-in user; it runs
            // on its own scope, as the activity finishes below.
            val loginViewModel = activity.viewModel
            CoroutineScopeFactory.createDefaultScope().launch { loginViewModel.deregisterNotifications(currentUser) }

            val token = if (currentUser.canAccessLXPExperience()) {
                activity.viewModel.loginUtil.fetchEdcastToken(currentUser.uniqueKey, currentUser.portal.corp)
            } else {
                null
            }
            if (token != null) {
                val (host, _) = activity.viewModel.loginUtil.globalSessionInfoManager.getStoredCredentials(currentUser.uniqueKey)
                val accountName = currentUser.toLegacyAccountNameOrNull().orEmpty()
                activity.galaxyConfigViewModel.fetchAndCacheGalaxyConfiguration(accountName)
                activity.galaxyConfigViewModel.restoreGalaxySession(currentUser, host, token)
            }

            // The portal's message to the user comes before the app.
            if (currentUser.loginMessage != null) {
                activity.startActivity(Intent(activity, LoginMessageActivity::class.java))
            } else {
                // A VIEW intent's address goes on as MainActivity's deep link (MainActivityArgs "deeplink").
                activity.intent.data?.let { activity.intent.putExtra("deeplink", it.toString()).putExtra("isDeeplink", true) }
                // A notification tap's extras (a push's "google.sent_time") go on as MainActivity's notification args.
                val extras = activity.intent.extras
                    ?.let { if (it.containsKey("google.sent_time")) NotificationBundleProcessor.processNotificationBundle(it) else it }
                activity.navController.navigate(R.id.mainActivity, extras)
            }
            activity.finish()
        }
    }
}
