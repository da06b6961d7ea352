/*
 * Two Robolectric tests run the app from sign-in against a StubServer that is started fresh before
 * each test and stopped after it. The first test writes a Training, a SmartCardModel and a
 * successful offline record for each of them straight into local storage. It then checks that both
 * titles list on the Me screen's Downloads and that the training's row opens its details. The
 * second test starts a real download from a training's details, runs the device downloads until
 * the offline record reports success, and then opens that training from Downloads.
 */
package com.zalnovik.learning.lxpquiz

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.start.DeviceDownloads
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The LXP downloads from the program's start, signed in as alex: the trainings and smart cards stored
 * for offline use (as the download workers leave them: the training or card and its offline record) list on the Me
 * screen's Downloads, and a training's row opens its training details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpDownloadsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Each test gets its own server, and sign-in takes the address from baseUrl() rather than
        // from a fixed one.
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        // Stopping the server after every test keeps one test's server from outliving it into the
        // next.
        server.stop()
    }

    @Test
    fun aStoredOfflineTrainingAndCardListAndTheTrainingOpens() {
        val driver = LxpStart.signIn(server.baseUrl())
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        val store = app.boxStore.get()
        // seed-skilldetail.json: the LMS answers this training's details.
        val loId = "8f1c2a40-0001-4c1e-9d7a-skill0000101"
        // The key is built from portal, user id and loId, the same values the offline record below
        // carries, so the record and this training row share trainingKey.
        val trainingKey = Training.makeKey(user.portalString, user.id, loId)
        store.boxFor(Training::class.java).put(
            Training(loId = loId, key = trainingKey, type = TrainingType.OnlineContent, title = "Excel for Data Analysis")
        )
        // The card key is built the same way from the card id; the card's offline record uses it
        // as both trainingKey and smartCardKey.
        val cardKey = SmartCardModel.makeKey(user.portalString, user.id, "card-offline-1")
        store.boxFor(SmartCardModel::class.java).put(
            SmartCardModel(smartCardId = "card-offline-1", smartCardKey = cardKey, title = "Offline safety article")
        )
        val offline = app.session.trainingOfflineInformationRepository.get()
        // Both records are stored with DOWNLOAD_SUCCESSFUL, the same status the second test waits
        // for after a real download.
        offline.put(
            TrainingOfflineInformation(
                trainingKey = trainingKey, loId = loId, trainingDatabaseId = user.portalString, userId = user.id,
                downloadStatus = DownloadStatus.DOWNLOAD_SUCCESSFUL.value
            )
        )
        offline.put(
            TrainingOfflineInformation(
                trainingKey = cardKey, smartCardKey = cardKey, loId = "card-offline-1", trainingDatabaseId = user.portalString,
                userId = user.id, downloadStatus = DownloadStatus.DOWNLOAD_SUCCESSFUL.value
            )
        )

        driver.step("tapid:navMoreMenu")
        driver.step("tap:Downloads")
        val nav = (driver.activity as MainActivity).navController
        // The wait watches the card's title; the training's title is asserted just after.
        LxpStart.waitFor(driver) { driver.screen().contains("Offline safety article") }
        assertEquals(R.id.galaxyDownload, nav.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Excel for Data Analysis"))
        assertTrue(screen, screen.contains("Offline safety article"))

        driver.step("tap:Excel for Data Analysis")
        // Requiring "45 minutes" as well as the destination shows the details were filled from the
        // server's answer, not merely navigated to.
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.loDetailsModernBase && driver.screen().contains("45 minutes") }
        assertEquals(R.id.loDetailsModernBase, nav.currentDestination?.id)
    }

    /**
     * From the start as alex: his curriculum's video on his transcript, Customer Conversations, offers Download in its
     * details' more actions; the download runs (the device's download manager fetches the stand-in's file), the
     * training lists on Downloads, and its row opens its details.
     */
    @Test
    fun aTrainingDownloadedFromItsDetailsListsAndOpens() {
        val driver = LxpStart.signIn(server.baseUrl())
        val nav = (driver.activity as MainActivity).navController
        driver.step("tap:Safety Leadership Path")
        LxpStart.waitFor(driver) { driver.screen().contains("Customer Conversations") }
        driver.step("tap:Customer Conversations")
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.loDetailsModernBase && driver.screen().contains("Launch") }
        driver.step("tap:More actions")
        driver.step("tap:Download")
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        val offline = app.session.trainingOfflineInformationRepository.get()
        val key = Training.makeKey(user.portalString, user.id, "c1a2b3d4-0002")
        // DeviceDownloads.run() sits inside the condition, so each poll first advances the
        // device's downloads and then reads the record's status for this training's key.
        LxpStart.waitFor(driver) { DeviceDownloads.run(); offline.get(key)?.downloadStatus == DownloadStatus.DOWNLOAD_SUCCESSFUL }
        // A file longer than zero bytes at the recorded path shows the fetched content was written
        // to disk.
        assertTrue(File(offline.get(key)!!.downloadedFilePath!!).length() > 0)

        // The two backs undo the two taps that led into the details before Downloads is opened
        // from the more menu.
        listOf("back", "back", "tapid:navMoreMenu", "tap:Downloads").forEach(driver::step)
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.galaxyDownload && driver.screen().contains("Customer Conversations") }
        driver.step("tap:Customer Conversations")
        // "Listening first" appears only in the loaded details, confirming that the Downloads row
        // opened this training.
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.loDetailsModernBase && driver.screen().contains("Listening first") }
    }
}
