/*
 * Opens graph_settings in NavHostTestActivity with alex signed in through ShellStandIn, then
 * checks what SettingsFragment shows and what its switches change. The checks cover the
 * mobile-only preference stored on the device and on the server, switch visibility by permissions,
 * biometric sign-in and PIN set-up. In every test, allow runs before openSettings, so the screen
 * opens with the permissions the test chose. Where a switch starts background work, the test loops
 * for up to 30 seconds, idling the main looper and sleeping between checks, and only then asserts.
 */
package com.zalnovik.learning.shell

import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalnovik.learning.R
import com.zalnovik.learning.models.GeneralPermissions
import com.zalnovik.learning.models.Permissions
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.settings.SettingParentFragment
import com.zalnovik.learning.settings.SettingsFragment
import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import retrofit2.http.GET
import unnamed.RecommendationType
import unnamed.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app settings (graphSettings: SettingParentFragment hosting SettingsFragment), signed in as
 * alex at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Created in setUp for each test; its constructor starts the server, and signIn points the
     * app's network client at it.
     */
    private lateinit var standIn: ShellStandIn
    /**
     * The same User object that signIn puts in the app component, so the assertions on it see the
     * changes the screens make.
     */
    private lateinit var user: User

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        user = standIn.signIn()
    }

    @After
    fun tearDown() {
        // Stops the server started when ShellStandIn was constructed, so no server outlives its
        // test.
        standIn.stop()
    }

    /**
     * Reads back the preference map the server holds. It is created through the app's network
     * client, so it uses the base URL and authentication signIn set.
     */
    interface PreferencesReader {
        @GET("/services/api/User/Preferences")
        suspend fun read(): Response<Map<String, Boolean>>
    }

    /** The LMS carousels (another part's repository, not in the build yet): counts the reloads asked for. */
    private val reloads = mutableListOf<Long>()

    /**
     * Records the user id of each refreshAllCarousels call and returns an already completed
     * Deferred; every other member throws UnsupportedOperationException.
     */
    private val carousels = object : ITrainingIdListRepository {
        override fun refreshAllCarousels(user: User): Deferred<Unit> {
            reloads += user.id
            return CompletableDeferred(Unit)
        }
        override fun fetch(user: User, recommendationType: RecommendationType) = throw UnsupportedOperationException()
        override fun get(recommendationType: RecommendationType, user: User) = throw UnsupportedOperationException()
        override fun fetchFilteredTrainings(
            userId: Long, recommendationType: RecommendationType, trainingStatus: FilterTrainingStatus?,
            sortCriteria: FilterTrainingSortCriteria?, sortDirection: FilterTrainingSortDirection?,
            trainingType: FilterTrainingType?, isOnline: Boolean
        ): LiveData<Resource<List<TrainingIdList?>?>> = throw UnsupportedOperationException()
        override fun refreshCarouselsType(user: User, recommendationType: RecommendationType) = throw UnsupportedOperationException()
        override fun delete(user: User) = throw UnsupportedOperationException()
    }

    private fun allow(loginAssociation: Boolean, remoteNotifications: Boolean) {
        // Gson fills the two flags by their JSON names; raw string templating puts true or false
        // in unquoted.
        val general = Gson().fromJson(
            """{"AllowMobileLoginAssociation":$loginAssociation,"AllowMobileRemoteNotifications":$remoteNotifications}""",
            GeneralPermissions::class.java
        )
        // Replaces the user's whole Permissions with a new one that holds only these general
        // permissions.
        user.permissions.target = Permissions().apply { this.general.target = general }
    }

    private lateinit var activity: NavHostTestActivity

    /**
     * Each call builds a new activity and overwrites activity, so the navigation checks later in a
     * test look at the newest one. SettingsFragment sits two fragment managers down: the nav
     * host's primary fragment is SettingParentFragment, which holds it under
     * R.id.settingsFragment.
     */
    private fun openSettings(): SettingsFragment {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_settings)
        activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val parent = activity.host.childFragmentManager.primaryNavigationFragment as SettingParentFragment
        return parent.childFragmentManager.findFragmentById(R.id.settingsFragment) as SettingsFragment
    }

    /**
     * Looks the switch up by its preference key string; !! fails the test if the screen has no
     * such preference.
     */
    private fun SettingsFragment.switch(key: Int) = findPreference<SwitchPreferenceCompat>(getString(key))!!

    // The screen shows who is signed in, and the mobile-only switch is kept on the device and sent to the portal.
    @Test
    fun mobileOnlySwitchIsStoredAndSentToThePortal() {
        // Set before openSettings, so the provider already returns carousels when the settings
        // code asks for the repository.
        standIn.app.shellScreens.trainingIdListRepository = Provider { carousels }
        allow(loginAssociation = true, remoteNotifications = true)
        val settings = openSettings()
        val aboutYou = settings.findPreference<Preference>(settings.getString(R.string.preference_about_you))!!
        // Expected summary: the user id 1001, the username alex and portalString (the server base
        // URL followed by acme), joined by spaces.
        assertEquals("1001 alex ${user.portalString}", aboutYou.summary.toString())

        val mobileOnly = settings.switch(R.string.preferences_key_show_only_mobile_training)
        assertTrue(mobileOnly.isVisible)
        assertFalse(mobileOnly.isChecked)
        mobileOnly.performClick()

        // The key built from the portal's corp and the user id; later, the preferences the user
        // holds must carry this key.
        val key = UserPreferences.makeKey(user.portal.corp, user.id)
        val reader = standIn.app.networkClient.get().createService(PreferencesReader::class.java)
        var sent: Boolean? = null
        val end = System.currentTimeMillis() + 30_000
        // Loops until the server reports isMobileOnly true and the user's preferences agree, or 30
        // seconds pass. Each pass idles the main looper, so posted work and LiveData updates run,
        // then asks the server again.
        while (System.currentTimeMillis() < end && !(sent == true && user.preferences.isMobileOnly)) {
            shadowOf(Looper.getMainLooper()).idle()
            sent = runBlocking { reader.read().body()?.get("isMobileOnly") }
            Thread.sleep(50)
        }
        assertEquals(true, sent)
        // The stored row comes back to the screen: the user's preferences and the switch follow it.
        assertEquals(key, user.preferences.key)
        assertTrue(user.preferences.isMobileOnly)
        // The switch is checked again after the click and the wait; it must match the stored value
        // the user now holds.
        assertTrue(mobileOnly.isChecked)
        // The training carousels are reloaded for the new choice, once.
        assertEquals(listOf(1001L), reloads)
    }

    // With the program's own training lists (the session's repository, as the app joins it) the
    // mobile-only switch is stored and sent as well.
    @Test
    fun mobileOnlySwitchWithTheProgramsTrainingLists() {
        // No provider is set here, so the settings use the trainingIdListRepository the app
        // component already has.
        allow(loginAssociation = true, remoteNotifications = true)
        val mobileOnly = openSettings().switch(R.string.preferences_key_show_only_mobile_training)
        mobileOnly.performClick()
        val reader = standIn.app.networkClient.get().createService(PreferencesReader::class.java)
        val end = System.currentTimeMillis() + 30_000
        // Waits only for the stored flag, then reads the server once; that single read expects the
        // value to have been sent by then.
        while (System.currentTimeMillis() < end && !user.preferences.isMobileOnly) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(user.preferences.isMobileOnly)
        assertEquals(true, runBlocking { reader.read().body()?.get("isMobileOnly") })
    }

    // Rule: the portal's permissions decide which switches the screen offers.
    @Test
    fun switchesFollowTheUsersPermissions() {
        // With both flags false, the biometric, PIN and do-not-disturb switches must all be
        // hidden.
        allow(loginAssociation = false, remoteNotifications = false)
        val without = openSettings()
        assertFalse(without.switch(R.string.preferences_key_biometric).isVisible)
        assertFalse(without.switch(R.string.preferences_key_pin).isVisible)
        assertFalse(without.switch(R.string.preferences_key_dnd).isVisible)

        allow(loginAssociation = true, remoteNotifications = true)
        // A second openSettings builds a new activity, so this screen reads the permissions just
        // set.
        val with = openSettings()
        assertTrue(with.switch(R.string.preferences_key_pin).isVisible)
        assertTrue(with.switch(R.string.preferences_key_dnd).isVisible)
        // No PIN set and no biometrics: the PIN switch starts off.
        assertFalse(with.switch(R.string.preferences_key_pin).isChecked)
    }

    // On a device with an enrolled fingerprint, turning "Sign in with biometrics" on sets the user's biometric
    // sign-in (the PIN goes off) and registers the backup session that sign-in uses.
    @Test
    fun biometricSwitchTurnsBiometricSignInOn() {
        // Enrolls a fingerprint before the screen opens, so the biometric switch is visible in
        // this test.
        com.zalnovik.learning.start.FingerprintStandIn.enroll()
        allow(loginAssociation = true, remoteNotifications = true)
        val settings = openSettings()
        val biometric = settings.switch(R.string.preferences_key_biometric)
        assertTrue(biometric.isVisible)
        assertFalse(biometric.isChecked)
        biometric.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(biometric.isChecked)
        assertTrue(user.shouldShowBiometric())
        // Turning biometrics on turns the PIN switch off on the same screen.
        assertFalse(settings.switch(R.string.preferences_key_pin).isChecked)
        val sessions = standIn.app.authSessionManager.get()
        val end = System.currentTimeMillis() + 30_000
        // The backup session appears only after background work, so this polls getPinSession for
        // up to 30 seconds before asserting.
        while (System.currentTimeMillis() < end && sessions.getPinSession(user) == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(sessions.getPinSession(user) != null)
    }

    // Rule: turning the PIN on opens the PIN set-up (the login part's PIN screen, for the settings); the PIN typed
    // twice is the user's, and the backup session the PIN sign-in uses is registered.
    @Test
    fun pinSwitchSetsThePinUpWithItsBackupSession() {
        allow(loginAssociation = true, remoteNotifications = true)
        val settings = openSettings()
        settings.switch(R.string.preferences_key_pin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the PIN switch on navigates to settingsPinFragment instead of only toggling the
        // switch.
        assertEquals(R.id.settingsPinFragment, activity.navController.currentDestination?.id)
        // The PIN screen is read from the nav host's primary fragment, since navigation has
        // replaced the settings parent.
        val pinScreen = activity.host.childFragmentManager.primaryNavigationFragment as com.zalnovik.learning.pin.PinFragment
        // The same PIN is entered and submitted twice, with an idle after each. After both,
        // navigation returns to settingParentFragment and the user's pinInfo holds 1234.
        repeat(2) {
            pinScreen.binding!!.pinInput.setText("1234")
            pinScreen.binding!!.submitButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.settingParentFragment, activity.navController.currentDestination?.id)
        assertEquals("1234", user.pinInfo.pin)
        val sessions = standIn.app.authSessionManager.get()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && sessions.getPinSession(user) == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(sessions.getPinSession(user) != null)
    }
}
