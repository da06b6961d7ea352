package com.zalnovik.learning.observation

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.RemoteKeys
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ObservationDao
import unnamed.RemoteKeysRepository

/**
 * The observation checklist from the program's start: sign in as alex, open the More tab and its Observation
 * checklist card (route "checklist"): the checklist home with its tabs, the people alex observes, paged
 * from the LMS into ObjectBox, and one person's observations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ObservationChecklistHomeTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openChecklist(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Observation checklist")
        return driver
    }

    // The home's my checklist tab, paged from the LMS into ObjectBox (due date latest first, completed ones hidden).
    private fun openMyChecklist(): ScreenDriver {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:My checklist")
        LxpStart.waitFor(driver) { driver.screen().contains("Due 01/15/2027") }
        return driver
    }

    // My checklist shows alex's own checklists as the seed has them: the open one (501) at once, the completed
    // one (502) once "Show completed" is ticked; a checklist opens its details.
    @Test
    fun myChecklistShowsMyOwnChecklists() {
        val driver = openMyChecklist()
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Forklift safety walk-through") && screen.contains("40% complete"))
        assertFalse(screen, screen.contains("Customer greeting checklist"))
        driver.step("tap:Show completed")
        LxpStart.waitFor(driver) { driver.screen().contains("Customer greeting checklist") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Due 10/01/2026") && screen.contains("Completed") && screen.contains("100% complete"))
        // A checklist opens its details with its competencies (ObservationClickListener, ObservationDetailAction).
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift pre-use check") }
        assertEquals(R.id.observationDetailsFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
    }

    // The sort sheet, opened from my checklist's sort button, reorders the list as the sort chosen: due date
    // latest first by default (501 before 502), name A-Z puts "Customer greeting checklist" (502) before "Forklift
    // safety walk-through" (501).
    @Test
    fun myChecklistFollowsTheSortChosen() {
        val driver = openMyChecklist()
        driver.step("tap:Show completed")
        LxpStart.waitFor(driver) { driver.screen().contains("Customer greeting checklist") }
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("Forklift safety walk-through") < screen.indexOf("Customer greeting checklist"))
        driver.step("tapid:imageViewSort")
        LxpStart.waitFor(driver) { driver.screen().contains("Name (A-Z)") }
        driver.step("tap:Name (A-Z)")
        LxpStart.waitFor(driver) {
            val s = driver.screen()
            s.indexOf("Customer greeting checklist") in 0 until s.indexOf("Forklift safety walk-through")
        }
    }

    // The home shows the people I observe tab (alex may observe others) and opens on the people he observes,
    // each with the number of his checklists about them.
    @Test
    fun theHomeOpensOnThePeopleIObserve() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        assertEquals(R.id.observationChecklistParentFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"People I observe\""))
        assertTrue(screen, screen.contains("Warehouse associate") && screen.contains("3 checklists"))
    }

    // A person opens that person's observations, stored with the observee list.
    @Test
    fun aPersonOpensTheirObservations() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        assertEquals(R.id.observationListFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Due 01/20/2027") && screen.contains("In Progress") && screen.contains("33% complete"))
    }

    // An observation opens its details (title, status, due date, progress, description) over its competencies tab, the
    // competencies read from the LMS into ObjectBox.
    @Test
    fun anObservationOpensItsDetailsWithItsCompetencies() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        assertEquals(R.id.observationDetailsFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Forklift safety walk-through") && screen.contains("In Progress") && screen.contains("01/20/2027") && screen.contains("33% complete"))
        // The description's first line (ObservationDetailsLifecycleCollector), its full text behind the link.
        assertTrue(screen, screen.contains("Observe the pre-shift forklift inspection and safe loading."))
        assertTrue(screen, screen.contains("2 Competencies") && screen.contains("Pre-shift inspection") && screen.contains("1 of 2 items completed"))
    }

    // Rules the validation sync rests on: a validation made offline marks its observation pending in
    // ObjectBox, and the repository then reports the observation as holding offline changes.
    @Test
    fun aValidationMadeOfflineIsKeptPending() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        val repository = LearningApp.component!!.createObservationChecklistRepository()
        val observation = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java).all.single { it.observationId == 601 }
        runBlocking {
            assertTrue(repository.getObservationWithCompetencyOfflineChanges().isEmpty())
            assertFalse(repository.observeIsAnyOfflineChangesPresentFlow().first())

            repository.submitObservationValidationOffline(hashMapOf(), observation.id)

            assertEquals(CompetencyValidationSyncStatus.SYNC_PENDING, repository.getObservation(observation.id)!!.competencyValidationSyncStatus)
            assertEquals(listOf(601), repository.getObservationWithCompetencyOfflineChanges().map { it.observationId })
            assertTrue(repository.observeIsAnyOfflineChangesPresentFlow().first())
        }
    }

    // Rule (mended): an observation whose notes wait to be synced holds offline changes (the pending note statuses
    // were OR-ed into one id, SYNC_SUCCESS's).
    @Test
    fun anObservationWithNotesPendingSyncHoldsOfflineChanges() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        val repository = LearningApp.component!!.createObservationChecklistRepository()
        val box = LearningApp.component!!.boxStore.get().boxFor(Observation::class.java)
        val observation = box.all.single { it.observationId == 601 }
        runBlocking {
            assertFalse(repository.observeIsAnyOfflineChangesPresentFlow().first())
            observation.noteSyncStatus = NoteSyncStatus.SYNC_PENDING
            box.put(observation)
            assertTrue(repository.observeIsAnyOfflineChangesPresentFlow().first())
        }
    }

    // Rule (mended): clearing the user's checklist data removes the stored observees and their paging keys (the keys'
    // removal only queried them). Rule: a paging key stored again for the same corporation and user is updated in
    // place (RemoteKeysRepository.upload runs the first commit's SaveRemoteKeysAction).
    @Test
    fun clearingTheChecklistDataRemovesTheObserveesAndTheirKeys() {
        val driver = openChecklist()
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        val store = LearningApp.component!!.boxStore.get()
        val stored = store.boxFor(RemoteKeys::class.java).all.single()
        runBlocking {
            RemoteKeysRepository(store).upload(
                arrayListOf(RemoteKeys(key = stored.key, corpName = stored.corpName, loggedInUserId = stored.loggedInUserId, prevKey = null, nextKey = 2)),
                stored.corpName, stored.loggedInUserId
            )
        }
        assertEquals(listOf(stored.id to 2), store.boxFor(RemoteKeys::class.java).all.map { it.id to it.nextKey })
        runBlocking { LearningApp.component!!.createObservationChecklistRepository().removeObservationChecklistData() }
        assertEquals(0L, store.boxFor(RemoteKeys::class.java).count())
        assertEquals(0L, store.boxFor(ObserveePerson::class.java).count())
    }

    // Rule (mended): the observation DAO's insertNotes stores notes and deleteAll removes them (the two names were
    // swapped); a note given up on is removed through the repository's deleteNotes.
    @Test
    fun notesAreStoredAndRemovedAsTheDaoNamesThem() {
        LxpStart.signIn(server.baseUrl())
        val store = LearningApp.component!!.boxStore.get()
        val notes = store.boxFor(ObservationNote::class.java)
        runBlocking {
            ObservationDao(store).insertNotes(listOf(ObservationNote()))
            assertEquals(1L, notes.count())
            LearningApp.component!!.createObservationChecklistRepository().deleteNotes(notes.all.single())
            assertEquals(0L, notes.count())
        }
    }
}
