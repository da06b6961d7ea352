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
 * The LXP downloads (issue 16, E23) from the program's start, signed in as alex: the trainings and smart cards stored
 * for offline use (as the download workers leave them: the training or card and its offline record) list on the Me
 * screen's Downloads, and a training's row opens its training details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpDownloadsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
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
        val trainingKey = Training.makeKey(user.portalString, user.id, loId)
        store.boxFor(Training::class.java).put(
            Training(loId = loId, key = trainingKey, type = TrainingType.OnlineContent, title = "Excel for Data Analysis")
        )
        val cardKey = SmartCardModel.makeKey(user.portalString, user.id, "card-offline-1")
        store.boxFor(SmartCardModel::class.java).put(
            SmartCardModel(smartCardId = "card-offline-1", smartCardKey = cardKey, title = "Offline safety article")
        )
        val offline = app.session.trainingOfflineInformationRepository.get()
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
        LxpStart.waitFor(driver) { driver.screen().contains("Offline safety article") }
        assertEquals(R.id.galaxyDownload, nav.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Excel for Data Analysis"))
        assertTrue(screen, screen.contains("Offline safety article"))

        driver.step("tap:Excel for Data Analysis")
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.loDetailsModernBase && driver.screen().contains("45 minutes") }
        assertEquals(R.id.loDetailsModernBase, nav.currentDestination?.id)
    }
}
