package com.zalnovik.learning.observation

import androidx.work.WorkManager
import com.zalnovik.learning.LearningApp
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.RatingOption
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.FingerprintStandIn
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * An observation's competencies from the program's start (sign in as alex, More, Observation checklist, Morgan Lee,
 * Forklift safety walk-through): a competency's details with its items' pages, an item validated on its page
 * and the validations submitted from the details, online or, offline, kept pending for the sync; the
 * details' sign and approval history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ObservationDetailsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        // WorkManager outlives the test: a sync still queued would run in the next test, against its observation.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        server.stop()
    }

    private fun openDetails(
        title: String = "Forklift safety walk-through", shown: String = "Safe loading and stacking",
        driver: ScreenDriver = LxpStart.signIn(server.baseUrl()), person: String = "Morgan Lee"
    ): ScreenDriver {
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Observation checklist")
        LxpStart.waitFor(driver) { driver.screen().contains(person) }
        driver.step("tap:$person")
        LxpStart.waitFor(driver) { driver.screen().contains(title) }
        driver.step("tap:$title")
        LxpStart.waitFor(driver) { driver.screen().contains(shown) }
        return driver
    }

    /** Marks the first competency's item validated and goes back to the details, which then offer Submit. */
    private fun validateFirstItem(driver: ScreenDriver) {
        driver.step("tap:Safe loading and stacking")
        LxpStart.waitFor(driver) { driver.screen().contains("Keeps the load low and tilted back while moving") }
        driver.step("tap:Validated")
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Submit") }
    }

    // A competency opens its details on its first item's page, "1 of 2", and Next turns to the second item.
    @Test
    fun aCompetencyShowsItsItemsPageByPage() {
        val driver = openDetails()
        driver.step("tap:Pre-shift inspection")
        LxpStart.waitFor(driver) { driver.screen().contains("Checks the forks, chains and mast for damage") }
        assertEquals(R.id.competencyDetailsFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        var screen = driver.screen()
        assertTrue(screen, screen.contains("1 of 2") && screen.contains("Validated by Alex Rivera on 12/01/2026"))
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("2 of 2") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Tests the horn, lights and brakes"))
    }

    // An item validated and rated on its page is sent with the details' Submit; the LMS counts the competency's item done and
    // the details show the observation read again (stand-in mended: it answered the details in a list of items).
    @Test
    fun anItemValidatedOnItsPageIsSubmitted() {
        val driver = openDetails()
        driver.step("tap:Safe loading and stacking")
        LxpStart.waitFor(driver) { driver.screen().contains("Keeps the load low and tilted back while moving") }
        driver.step("tap:Validated")
        driver.step("tap:Meets")
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Submit") }
        // Back with the validation not submitted asks first (the details' back callback); Cancel stays on the details.
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you want to leave this page?") }
        driver.step("tap:Cancel")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been submitted.") }
        // The details read again: the competency's items and the observation's progress (2 of its 3 items).
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 1 items completed") && driver.screen().contains("66% complete") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("1 of 1 items completed") && screen.contains("66% complete") && screen.contains("In Progress"))
        // The item's page shows it validated and rated as the LMS stored it.
        driver.step("tap:Safe loading and stacking")
        LxpStart.waitFor(driver) { driver.screen().contains("Validated by Alex Rivera") }
        val page = driver.screen()
        assertTrue(page, page.contains("\"Meets\" checked=true") && page.contains("\"Exceeds\" checked=false"))
    }

    // Offline: an item validated while the device is offline is kept in ObjectBox (the item changed offline,
    // the observation pending, its offline changes' alert "saved on the device"); when the sync runs (ChecklistCommand, as the command
    // factory makes it) its workers send it to the LMS, refresh the observation, its competencies and items, and the
    // observation is no longer pending.
    @Test
    fun aValidationMadeOfflineIsSentWhenTheSyncRuns() {
        val driver = openDetails()
        validateFirstItem(driver)

        DeviceNetwork.down()
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("This validation is saved on the device and waits to sync.") }

        val store = LearningApp.component!!.boxStore.get()
        val observation = store.boxFor(Observation::class.java).all.single { it.observationId == 601 }
        assertEquals(CompetencyValidationSyncStatus.SYNC_PENDING, observation.competencyValidationSyncStatus)
        val item = store.boxFor(CompetencyItem::class.java).all.single { it.competencyItemId == 8003 }
        assertTrue(item.validated && item.isChangedInOffline)
        assertTrue(driver.screen(), driver.screen().contains("0 of 1 items completed"))

        DeviceNetwork.up()
        val component = LearningApp.component!!
        component.session.trainingCommandFactory.get().createChecklistCommand().execute(component.appAnalytics.get())
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            store.boxFor(Observation::class.java).get(observation.id).competencyValidationSyncStatus == CompetencyValidationSyncStatus.NONE &&
                driver.screen().contains("1 of 1 items completed")
        }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("1 of 1 items completed") && !screen.contains("This validation is saved on the device and waits to sync."))
    }

    // Started by the app: a validation submitted while the stand-in is unreachable waits for the network, and once
    // it is back the sync sends it with nothing else started (it stayed "Waiting to sync": nothing ran ChecklistCommand).
    @Test
    fun aValidationSubmittedOfflineIsSentOnceTheNetworkIsBack() {
        val driver = openDetails()
        validateFirstItem(driver)
        DeviceNetwork.down()
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Waiting to sync") }
        val box = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java)
        val observation = box.all.single { it.observationId == 601 }
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            box.get(observation.id).competencyValidationSyncStatus == CompetencyValidationSyncStatus.NONE &&
                driver.screen().contains("1 of 1 items completed") && !driver.screen().contains("Waiting to sync")
        }
    }

    // The details' menu shows the observation's offline-sync status (ObservationSyncStatusView): a validation
    // submitted offline is waiting to sync; a sync that failed shows the error icon, whose tap asks to retry, and Retry
    // runs the sync (ChecklistCommand's workers): the validation reaches the LMS and the status icon goes.
    @Test
    fun theSyncStatusShowsPendingAndRetriesAFailedSync() {
        val driver = openDetails()
        validateFirstItem(driver)
        DeviceNetwork.down()
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Waiting to sync") }

        // The sync failed (as the validation worker marks the observation when the LMS refuses it): its work is over.
        WorkManager.getInstance(driver.activity).cancelAllWork().result.get()
        val box = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java)
        val observation = box.all.single { it.observationId == 601 }
        box.put(observation.apply { competencyValidationSyncStatus = CompetencyValidationSyncStatus.SYNC_FAILED })
        LxpStart.waitFor(driver) { driver.screen().contains("The download failed.") && !driver.screen().contains("Waiting to sync") }
        // A sync that is running shows the spinner, described as syncing.
        box.put(box.get(observation.id).apply { competencyValidationSyncStatus = CompetencyValidationSyncStatus.SYNC_IN_PROGRESS })
        LxpStart.waitFor(driver) { driver.activity.findViewById<View>(R.id.indeterminateProgress)?.isShown == true }
        assertEquals("Syncing", driver.activity.findViewById<View>(R.id.indeterminateProgress).contentDescription?.toString())
        box.put(box.get(observation.id).apply { competencyValidationSyncStatus = CompetencyValidationSyncStatus.SYNC_FAILED })
        LxpStart.waitFor(driver) { driver.screen().contains("The download failed.") }
        DeviceNetwork.up()
        driver.step("tap:The download failed.")
        LxpStart.waitFor(driver) { driver.screen().contains("Sync failed") && driver.screen().contains("Retry") }
        driver.step("tap:Retry")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            box.get(observation.id).competencyValidationSyncStatus == CompetencyValidationSyncStatus.NONE &&
                driver.screen().contains("1 of 1 items completed")
        }
        LxpStart.waitFor(driver) { !driver.screen().contains("The download failed.") }
    }

    // From the start: jordan signs in on globex through its SSO page; his observation of Casey Nguyen needs a signature
    // with authentication, and he signs in with SSO (no PIN, no fingerprint), so Next opens the portal's SSO page for
    // him; signed in there, the page returns to the app and the observation is submitted signed, which the LMS keeps.
    @Test
    fun anSsoUserSignsThroughTheSsoPage() {
        LxpStart.missingFragmentsComeUpEmpty()
        val start = ScreenDriver(server.baseUrl()).start()
        listOf(
            "type:editText={stub}globex", "tap:Continue", "type:usernameEditText=jordan", "tap:Continue",
            "type:Password=Jordan-pass-4", "tap:Sign in", "tap:Not now"
        ).forEach(start::step)
        val driver = openDetails("Cold-store sign-off", "Cold-store handling", start, "Casey Nguyen")
        val activity = driver.activity as MainActivity
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Sign\"") }
        driver.step("tap:Sign")
        driver.step("type:editTextESign=Jordan Lee")
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { activity.navController.currentDestination?.id == R.id.eSignSsoLoginFragment && driver.screen().contains("Password") }
        assertTrue(driver.screen(), driver.screen().contains("sso/login?corp=globex&username=jordan"))
        driver.step("type:Password=Jordan-pass-4")
        driver.step("tap:Sign in")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been signed and submitted.") }
        val box = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java)
        LxpStart.waitFor(driver) { box.all.single { it.observationId == 611 }.eSignature == "Jordan Lee" }
        assertEquals("Jordan Lee", box.all.single { it.observationId == 611 }.eSignature)
    }

    /** Loading dock sign-off's Sign with the signature typed: its Next asks for the user's authentication. */
    private fun signLoadingDock(driver: ScreenDriver) {
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Sign\"") }
        driver.step("tap:Sign")
        driver.step("type:editTextESign=Alex Rivera")
        driver.step("tap:Next")
    }

    private fun signatureOf(observationId: Int) =
        LearningApp.component!!.boxStore.get().boxFor(Observation::class.java).all.single { it.observationId == observationId }.eSignature

    // Sign with the PIN: a user with a PIN confirms the signature with it; a wrong PIN is refused in the dialog with
    // the attempts left (and counted), the right one signs the observation.
    @Test
    fun aUserWithAPinSignsWithThePin() {
        val driver = openDetails("Loading dock sign-off", "Dock safety", LxpStart.signIn(server.baseUrl(), pin = "1234"))
        signLoadingDock(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("Enter your PIN to confirm your signature") }
        driver.step("type:textInput=9999")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Incorrect PIN. Attempts left: 4") }
        val users = LearningApp.component!!.boxStore.get().boxFor(com.zalnovik.learning.models.User::class.java)
        assertEquals(1, users.all.single().pinInfo.attemptsCount)
        driver.step("type:textInput=1234")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been signed and submitted.") }
        LxpStart.waitFor(driver) { signatureOf(602) == "Alex Rivera" }
        assertEquals("Alex Rivera", signatureOf(602))
    }

    // Sign with the fingerprint: with biometric sign-in turned on in the settings, Next shows the biometric prompt;
    // a finger the sensor does not know signs nothing, the enrolled one signs the observation.
    @Test
    fun aUserWithBiometricSignInSignsWithTheFingerprint() {
        FingerprintStandIn.enroll()
        val start = LxpStart.signIn(server.baseUrl())
        listOf("tapid:navMoreMenu", "tap:Settings", "tap:Sign in with biometrics", "back").forEach(start::step)
        val driver = openDetails("Loading dock sign-off", "Dock safety", start)
        signLoadingDock(driver)
        driver.step("finger:unknown")
        assertTrue(driver.screen(), driver.screen().contains("#primaryButton \"Sign\""))
        assertEquals("", signatureOf(602).orEmpty())
        driver.step("finger")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been signed and submitted.") }
        LxpStart.waitFor(driver) { signatureOf(602) == "Alex Rivera" }
        assertEquals("Alex Rivera", signatureOf(602))
    }

    // READ_MORE: the e-sign dialog's message tapped closes the prompt and shows the message in the in-app web page.
    @Test
    fun theSignaturesMessageOpensInTheWebPage() {
        val driver = openDetails("Loading dock sign-off", "Dock safety")
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Sign\"") }
        driver.step("tap:Sign")
        driver.step("tap:By signing you confirm the observation.")
        val activity = driver.activity as MainActivity
        LxpStart.waitFor(driver) { activity.navController.currentDestination?.id == R.id.genericWebViewFragment }
        val web = activity.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("By signing you confirm the observation.", shadowOf(web).lastLoadDataWithBaseURL.data)
        assertTrue(driver.screen(), !driver.screen().contains("Type your name to sign"))
    }

    // Sign: an observation that needs the user's signature (all its items validated) shows Sign, which opens
    // the e-sign dialog; the signature needing authentication, Next asks for the user's username and password (a wrong
    // password is refused and the dialog stays), then the observation is submitted signed, which the LMS keeps, and,
    // completed, offers no Submit (the details showed Submit on every observation that may be edited).
    @Test
    fun signOpensTheESignDialogAndSignsWithThePassword() {
        val driver = openDetails("Loading dock sign-off", "Dock safety")
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Sign\"") }
        driver.step("tap:Sign")
        LxpStart.waitFor(driver) { driver.screen().contains("By signing you confirm the observation.") }
        driver.step("type:editTextESign=Alex Rivera")
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("Sign in to confirm your signature") }
        driver.step("type:usernameInput=alex")
        driver.step("type:passwordInput=Alex-pass-2")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { ShadowToast.getTextOfLatestToast() == "The username or password is incorrect." }
        assertTrue(driver.screen(), driver.screen().contains("Sign in to confirm your signature"))
        driver.step("type:passwordInput=Alex-pass-1")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been signed and submitted.") }
        val box = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java)
        LxpStart.waitFor(driver) { box.all.single { it.observationId == 602 }.eSignature == "Alex Rivera" }
        // Signed, the observation is completed: the details offer neither Sign nor Submit.
        LxpStart.waitFor(driver) { driver.screen().contains("#statusValue \"Completed\"") }
        assertTrue(driver.screen(), !driver.screen().contains("#primaryButton"))
    }

    // Approval: the manager of an observation pending approval (Stock count audit, Morgan's, pending alex's
    // approval) gets Deny beside Approve, and Deny the deny dialog; its decision (ObservationCommentSubmitter,
    // through ObservationApprovalSuspend's PUT .../approval) is kept by the LMS: the details read again show the
    // observation back in progress, and its sign and approval history the decision with its comment. Its items all
    // done, the submit sends it for the manager's approval again.
    @Test
    fun aManagersApprovalIsKeptAndTheDetailsReadAgain() {
        val driver = openDetails("Stock count audit", "Stock count")
        val activity = driver.activity as MainActivity
        LxpStart.waitFor(driver) { driver.screen().contains("#secondaryButton \"Deny\"") }
        driver.step("tapid:secondaryButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Deny request") }
        driver.step("type:inputText=Count bay 3 again")
        driver.step("tap:Deny")
        LxpStart.waitFor(driver) { driver.screen().contains("In Progress") }
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Submit\"") }
        driver.step("tapid:primaryButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Pending Approval") }
        shadowOf(activity).clickMenuItem(R.id.actionSignAndApprovalHistory)
        // Dated the day it was sent, in acme's zone and date format.
        val day = java.time.LocalDate.now(java.time.ZoneOffset.of("-05:00")).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        LxpStart.waitFor(driver) { driver.screen().contains("Alex Rivera sent the checklist back on $day: Count bay 3 again") }
    }

    // Approval: the manager's Approve (the primary button of an observation pending the manager's approval) sends
    // the approval (PUT .../approval, isApproved): the details read again show the observation completed, offering
    // no button, and its history the approval.
    @Test
    fun theManagersApproveCompletesTheObservation() {
        val driver = openDetails("Stock count audit", "Stock count")
        val activity = driver.activity as MainActivity
        LxpStart.waitFor(driver) { driver.screen().contains("#primaryButton \"Approve\"") }
        driver.step("tapid:primaryButton")
        LxpStart.waitFor(driver) { driver.screen().contains("\"Completed\"") }
        assertTrue(driver.screen(), !driver.screen().contains("#primaryButton") && !driver.screen().contains("#secondaryButton"))
        shadowOf(activity).clickMenuItem(R.id.actionSignAndApprovalHistory)
        LxpStart.waitFor(driver) { driver.screen().contains("Alex Rivera approved the checklist on") }
    }

    // The details' menu opens the observation's sign and approval history (it needs a manager's approval), read
    // from the LMS into ObjectBox.
    @Test
    fun theMenuOpensTheSignAndApprovalHistory() {
        val driver = openDetails()
        val activity = driver.activity as MainActivity
        shadowOf(activity).clickMenuItem(R.id.actionSignAndApprovalHistory)
        LxpStart.waitFor(driver) { driver.screen().contains("Jordan Blake sent the checklist back on 12/02/2026: Redo the load test") }
        assertEquals(R.id.observationHistoryFragment, activity.navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Alex Rivera submitted the checklist for approval on 12/01/2026"))
    }

    // Under the minimum-target rating option: a validated item rated below its target is unchecked and its check
    // box locked, and it keeps the rating given (mend of CompetencyItemMemory: clearing the validation cleared it).
    @Test
    fun aRatingBelowTheTargetOfAValidatedItemIsKept() {
        val item = CompetencyItemMemory(
            competencyItemId = 1,
            ratingOption = RatingOption.REQUIRE_COMPETENCY_TARGET_AS_MINIMUM_RATING,
            target = 3.0
        )
        item.validated = true
        item.ratingValue = 2
        assertEquals(2, item.ratingValue)
        assertTrue(!item.validated && !item.checkBoxEnabled)
    }
}
