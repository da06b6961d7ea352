/*
 * Builds the settings screen from the preferences XML and wires each switch to the user's state
 * once a view model factory has been injected. onViewCreated first sets defaults that hold with no
 * injection, then gets SettingsViewModel and the activity-scoped PinAuthViewModel and decides
 * visibility, checked state, enablement and summaries for the biometric, PIN, do-not-disturb and
 * mobile-only switches. The order of those steps matters, because later blocks overwrite what
 * earlier ones set on the same switches. Listener and observer objects receive the fragment to act
 * on changes, and onResume refreshes the DND switch whenever the screen comes back.
 */
package com.zalnovik.learning.settings

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.UserPreferences
import javax.inject.Inject
import unnamed.AppAnalytics
import unnamed.AppConfig
import unnamed.BiometricPreferenceListener
import unnamed.BiometricSwitchChangeListener
import unnamed.DndChangeListener
import unnamed.FragmentChangeObserver
import unnamed.FragmentUtils
import unnamed.MenuProviderImpl
import unnamed.MobileOnlyPreferenceObserver
import unnamed.PinAuthViewModel
import unnamed.PinCheckedObserver
import unnamed.SettingsClickAdapter
import unnamed.SettingsViewModel
import unnamed.SharedTrainingPreferenceListener

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Set in onAttach only when the app component exists, so code that reads the view models
     * checks isInitialized first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated only when the factory was injected.
     */
    lateinit var viewModel: SettingsViewModel
    lateinit var pinFragmentViewModel: PinAuthViewModel

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    /**
     * Hides the DND switch when the user may not get remote notifications, then sets its checked
     * state to whether the system allows notifications for the app.
     */
    fun refreshDndPreference() {
        val dndPreference = preferenceManager.findPreference<SwitchPreferenceCompat>(
            getString(R.string.preferences_key_dnd),
        )
        // Reads viewModel, so this must run only after onViewCreated has assigned it; onResume
        // guards it the same way that onViewCreated does.
        val canEnableRemoteNotifications = viewModel.user.isMobileRemoteNotificationsAllowed
        if (!canEnableRemoteNotifications && dndPreference != null) {
            dndPreference.isVisible = false
        }

        // With no context the switch ends up unchecked instead of asking
        // NotificationManagerCompat.
        val context = context
        val enable =
            context != null &&
                getContext() != null &&
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        dndPreference?.isChecked = enable
        // A new click listener is attached on every refresh and replaces the previous one.
        dndPreference?.onPreferenceClickListener = DndChangeListener(this)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the factory is in place before any lifecycle
        // code that reads it.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragView: View = super.onCreateView(inflater, container, savedInstanceState)
        // Paints the preference list with the gray background on top of the view the base class
        // inflated.
        val partialBackgroundColor = fragView.resources.getColor(R.color.gray_background)
        fragView.setBackgroundColor(partialBackgroundColor)
        return fragView
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so that a notification setting changed outside the app shows
        // up when the user returns.
        if (this::viewModelFactory.isInitialized) {
            refreshDndPreference()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is added only while the activity is not finishing; it follows the view
        // lifecycle and is active only while the fragment is RESUMED.
        if (!with(FragmentUtils) { isActivityFinished() }) {
            val activity: MenuHost = requireActivity() as MenuHost

            activity.addMenuProvider(
                MenuProviderImpl(),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )
        }

        val preferenceSwitchMobileOnlyTraining =
            preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_show_only_mobile_training))
        val biometricPreferenceSwitch =
            preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_biometric))
        // Default states are set before any user data is read; the blocks below reset both
        // switches when the view model is available.
        biometricPreferenceSwitch?.isChecked = true

        val pinPreferenceSwitch =
            preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_pin))
        pinPreferenceSwitch?.isChecked = true

        val privacyPolicy = preferenceManager.findPreference<Preference>(getString(R.string.preferences_key_privacy_policy))

        if (privacyPolicy != null) {
            val privacyPolicyString =
                SpannableStringBuilder(getString(R.string.preference_privacy_policy))
            // Colors the whole title, from index 0 to its length, with the orange resource.
            privacyPolicyString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.cornerstone_official_orange, null)),
                // Start
                0,
                // End
                privacyPolicyString.length,
                // Do not extend the span when text add later
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            privacyPolicy.title = privacyPolicyString
        }
        val version = preferenceManager.findPreference<Preference>(getString(R.string.preferences_key_version))
        // The version summary is a fixed literal, and the same literal is written again below.
        version?.summary = "3.0.0.224"

        val enableLogsPreference = preferenceManager.findPreference<Preference>(getString(R.string.preferences_key_enable_logs))
        // The logs preference is always hidden here.
        enableLogsPreference?.isVisible = false

        // Everything below needs the injected factory; without it the screen keeps the defaults
        // set above.
        if (this::viewModelFactory.isInitialized) {
            viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
            // Scoped to the activity instead of this fragment, so its PIN state is shared with
            // anything else using that activity's ViewModelProvider.
            pinFragmentViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PinAuthViewModel::class.java)
            viewModel.requestBiometricIdPrompt
                .observe(viewLifecycleOwner, PinCheckedObserver(preferenceSwitchMobileOnlyTraining, privacyPolicy))

            val biometricPreference =
                preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_biometric))

            // The biometric switch is hidden on devices where the biometric manager reports that
            // biometrics are not available.
            if (!viewModel.biometricManager.isBiometricAvailable() && biometricPreference != null) {
                biometricPreference.isVisible = false
            }

            // Users without mobile login association get both the biometric and the PIN switches
            // hidden in the else branch.
            if (viewModel.user.isMobileLoginAssociationAllowed) {
                val user = viewModel.user
                val userRepository = viewModel.userRepository
                if (context != null) {
                    // Biometrics count as enabled only when the user has authenticated with them
                    // and the hardware is still available.
                    val biometricEnabled =
                        user.biometricInfo.hasBiometricAuthenticated && viewModel.biometricManager
                            .isBiometricAvailable()
                    val pinEnabled = user.pinInfo.pin.isNotEmpty()
                    // When another account holds the biometric registration and this user has
                    // none, the biometric switch is locked off with an explanatory summary.
                    val isAnyUserRegisteredForBiometrics = userRepository.isBiometricRegisteredForAnyUser
                    val biometricPreferenceSwitch =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(
                            getString(R.string.preferences_key_biometric),
                        )
                    val pinPreferenceSwitch =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(
                            getString(R.string.preferences_key_pin),
                        )
                    if (isAnyUserRegisteredForBiometrics && !biometricEnabled) {
                        biometricPreferenceSwitch?.isEnabled = false
                        biometricPreferenceSwitch?.isChecked = false
                        // The PIN switch is unchecked here, but the when below can check it again
                        // if the user has a PIN.
                        pinPreferenceSwitch?.isChecked = false
                        biometricPreferenceSwitch?.summary =
                            getString(R.string.biometric_there_is_another_account_associated_with_biometrics)
                    }
                    when {
                        // A non-empty PIN wins: with both a PIN and biometrics enabled, only the
                        // PIN switch ends up checked.
                        pinEnabled -> {
                            biometricPreferenceSwitch?.isChecked = false
                            pinPreferenceSwitch?.isChecked = true
                        }
                        // Biometric-only users keep the biometric switch as set above and get the
                        // PIN switch unchecked.
                        biometricEnabled -> {
                            pinPreferenceSwitch?.isChecked = false
                        }
                        // Reached when there is no PIN and biometrics are not enabled, so both
                        // switches are cleared.
                        !biometricEnabled -> {
                            biometricPreferenceSwitch?.isChecked = false
                            pinPreferenceSwitch?.isChecked = false
                        }
                    }
                    val pinPreference =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_pin))
                    // The PIN switch gets BiometricSwitchChangeListener, and the biometric switch
                    // gets a listener that also holds the PIN switch so it can update both.
                    pinPreference?.onPreferenceChangeListener = BiometricSwitchChangeListener(pinPreference, this)
                    val changeBiometricPreference =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_biometric))
                    val changePinPreference =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_pin))
                    changeBiometricPreference?.onPreferenceChangeListener =
                        BiometricPreferenceListener(changeBiometricPreference, this, changePinPreference)
                }
                // Device-registration logins always show the PIN as checked and locked, with a
                // summary saying why.
                if (user.loginType == LoginType.DEVICE_REGISTRATION.value) {
                    val pinPreference =
                        preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_pin))
                    pinPreference?.isChecked = true
                    pinPreference?.isEnabled = false
                    pinPreference?.summary = getString(R.string.preferences_summary_associated_device_registration)
                }
                val biometricPreferenceEnabled =
                    preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_biometric))
                val pinPreferenceEnabled =
                    preferenceManager.findPreference<SwitchPreferenceCompat>(getString(R.string.preferences_key_pin))

                val isCredentials = viewModel.user.loginType == LoginType.CREDENTIALS.value
                // True only when allowPinBiometricLoginMFA equals false; a null value leaves it
                // false.
                val allowPinBiometric = viewModel.user.allowPinBiometricLoginMFA == false

                // For example, a credentials login with allowPinBiometricLoginMFA set to false
                // disables both switches, while a null flag leaves them enabled.
                val mfaDisabled = isCredentials && allowPinBiometric

                // Device registration locks the biometric switch off; every other login type is
                // checked against the MFA rule instead.
                if (viewModel.user.loginType == LoginType.DEVICE_REGISTRATION.value) {
                    biometricPreferenceEnabled?.isEnabled = false
                    biometricPreferenceEnabled?.isChecked = false
                    biometricPreferenceEnabled?.summary =
                        getString(R.string.preferences_summary_associated_device_registration)
                } else {
                    if (mfaDisabled) {
                        biometricPreferenceEnabled?.isEnabled = false
                        pinPreferenceEnabled?.isEnabled = false
                        biometricPreferenceEnabled?.summary =
                            getString(R.string.res_bio_disabled_mfa)
                        pinPreferenceEnabled?.summary =
                            getString(R.string.res_pin_disabled_mfa)
                    }
                }
            } else {
                // Without mobile login association both switches are hidden, whatever state was
                // set earlier.
                val biometricPreference =
                    preferenceManager.findPreference<SwitchPreferenceCompat>(
                        getString(R.string.preferences_key_biometric),
                    )
                val pinPreference =
                    preferenceManager.findPreference<SwitchPreferenceCompat>(
                        getString(R.string.preferences_key_pin),
                    )
                biometricPreference?.isVisible = false
                pinPreference?.isVisible = false
            }
            // The key is built from the portal corp and the user id, so the mobile-only setting is
            // stored per user and portal.
            val userPrefKey =
                UserPreferences.makeKey(viewModel.user.portal.corp, viewModel.user.id)
            // With legacy connections the mobile-only switch is hidden; otherwise it is shown,
            // kept in sync from viewModel.mobileOnly, and saved through its listener under
            // userPrefKey.
            if (AppConfig.canUseLegacyConnections) {
                preferenceSwitchMobileOnlyTraining?.isVisible = false
            } else {
                viewModel.mobileOnly.observe(viewLifecycleOwner, MobileOnlyPreferenceObserver(this))
                preferenceSwitchMobileOnlyTraining?.isVisible = true
                preferenceSwitchMobileOnlyTraining?.onPreferenceChangeListener =
                    SharedTrainingPreferenceListener(
                        this,
                        userPrefKey,
                    )
            }

            // Observes the shared PIN authentication state for as long as this view exists.
            pinFragmentViewModel.pinAuthenticationState.observe(
                viewLifecycleOwner,
                FragmentChangeObserver(this, 1),
            )

            val versionPref = preferenceManager.findPreference<Preference>(getString(R.string.preferences_key_version))
            // Same literal summary as above, written again once the view model is ready.
            versionPref?.summary = "3.0.0.224"

            if (privacyPolicy != null) {
                // The click handler for the privacy policy is set only here, so without an
                // injected factory the link does nothing.
                privacyPolicy.onPreferenceClickListener = SettingsClickAdapter(this)
            }

            val aboutYou = preferenceManager.findPreference<Preference>(getString(R.string.preference_about_you))
            if (aboutYou != null) {
                val user = viewModel.user
                // Shows the user id, then the first name for SSO logins or the username for other
                // logins, then the portal string.
                aboutYou.summary =
                    "${user.id} ${if (user.loginType == LoginType.SSO.value) user.firstName else user.username} ${user.portalString}"
            }

            // The settings view event is logged only on a fresh creation, not when the fragment is
            // restored from saved state.
            if (savedInstanceState == null) {
                viewModel.appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_SETTINGS)
            }
        }
    }
}
