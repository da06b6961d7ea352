package com.zalnovik.learning.checkins

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RecentCheckInsListViewModel
import unnamed.RecentCheckInsLoadState

/**
 * Recent check-ins, through its view model (the screen sits in the main screen, which is not in this
 * part's build): everyone the user has a check-in with, from the stored conversations.
 */
@RunWith(RobolectricTestRunner::class)
class RecentCheckInsTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // What the dashboard's refresh stores: the conversations and the user's earlier participants.
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateConversation()
            repository.insertUpdatePreviousParticipants()
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    // The people alex has had check-ins with.
    @Test
    fun recentCheckInsListThePeopleOfTheUsersCheckIns() {
        val viewModel = standIn.app.viewModelProviders[RecentCheckInsListViewModel::class.java]!!.get() as RecentCheckInsListViewModel
        val state = await { viewModel.recentCheckIns.first { it is RecentCheckInsLoadState.Success } } as RecentCheckInsLoadState.Success
        assertEquals(setOf("Jordan Blake", "Priya Nair", "Robin Hale", "Sam Okafor", "Chen Wu", "Dana Fischer"), state.participants.map { "${it.firstName} ${it.lastName}" }.toSet())
    }
}
