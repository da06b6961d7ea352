/*
 * Each test builds an ObservationNoteRepository over the ObjectBox store that
 * LearningApp.component provides, then checks the note keys it writes. The test puts entities into
 * that store directly, and the repository reads and writes the same store, so both sides see the
 * same notes. The first test feeds the notes returned by the unkeyed-note query back through
 * updateAllNotes with keys it builds itself. The second adds a note through addNewNoteInDb and
 * reads it back through the pending-sync query.
 */
package com.zalnovik.learning.observation

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.services.ObservationNoteDataService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl

/**
 * The start's note key fix-up (MainActivityViewModel.updateNoteCompoundKeys) through ObservationNoteRepository and the
 * ObjectBox store: notes stored without a user/observation/portal key are found, keyed and stored again; a note added
 * through the repository belongs to its observation, waits for its sync and already carries the key.
 */
@RunWith(RobolectricTestRunner::class)
class ObservationNoteKeyTest {

    /**
     * The component is read on every access; !! throws if the application has not set it up.
     */
    private val app: AppComponent
        get() = LearningApp.component!!

    /**
     * Each call builds a new repository for the given user; ObservationDao and
     * ObservationRepositoryImpl share one boxStore, so entities the test puts into boxes are
     * visible to the repository.
     */
    private fun repository(user: User) = ObservationNoteRepository(
        ObservationNoteDataService(app.networkClient.get()),
        app.networkUtilWrapper.get(),
        ObservationDao(app.boxStore.get()),
        ObservationRepositoryImpl(app.boxStore.get()),
        user
    )

    @Test
    fun notesWithoutKeyAreKeyedAndStoredAgain() = runBlocking {
        val user = User(id = 7, username = "jdoe", portalString = "acme")
        val store = app.boxStore.get()
        // 42 is the observationId that becomes the middle part of the key; the box id is only
        // assigned by the put below.
        val observation = Observation().copy(observationId = 42)
        store.boxFor(Observation::class.java).put(observation)
        val old = ObservationNote()
        // The link is set so that the key built below can read
        // it.observation.target.observationId.
        old.observation.target = observation
        // The note is stored with no compound key set, so the unkeyed-note query must return it.
        store.boxFor(ObservationNote::class.java).put(old)
        val repository = repository(user)

        // orEmpty treats a null result as no notes.
        val unkeyed = repository.getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey().orEmpty()
        assertEquals(1, unkeyed.size)
        repository.updateAllNotes(unkeyed.map {
            // With user id 7, observationId 42 and portal "acme", the key is "7_42_acme".
            it.copy(userIdObservationIdPortalCompoundKey = "${user.id}_${it.observation.target.observationId}_${user.portalString}")
        })

        assertTrue(repository.getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey().orEmpty().isEmpty())
        // single() also checks that the update replaced the stored note and did not add a second
        // one.
        assertEquals("7_42_acme", repository.getAllNotes()!!.single().userIdObservationIdPortalCompoundKey)
    }

    @Test
    fun addedNoteBelongsToItsObservationAndWaitsForSync() = runBlocking {
        val user = User(id = 7, username = "jdoe", portalString = "acme")
        val observation = Observation().copy(observationId = 42)
        app.boxStore.get().boxFor(Observation::class.java).put(observation)
        val repository = repository(user)

        // observation.id is the box id assigned by the put above, and 42 matches its
        // observationId, which the expected key carries.
        val note = repository.addNewNoteInDb(observation.id, 42, "well done", false, listOf(3), null)

        assertNotNull(note)
        // The pending list is looked up by the same box id that was passed to addNewNoteInDb.
        val pending = repository.getPendingSyncAddNoteList(observation.id)
        assertEquals(listOf("well done"), pending.map { it.text })
        assertEquals(NoteSaveStatus.PENDING_SYNC, pending.single().noteSaveStatus)
        // The key is already present when the note is added, built from the user's id 7,
        // observationId 42 and portal "acme".
        assertEquals("7_42_acme", pending.single().userIdObservationIdPortalCompoundKey)
        // Because the new note is already keyed, the unkeyed-note query still finds nothing.
        assertTrue(repository.getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey().orEmpty().isEmpty())
    }
}
