package com.zalnovik.learning.checkins

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.GuidanceDownloadCoroutine
import com.zalnovik.learning.checkIns.create.GuidanceState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SearchEmployeeViewModel
import unnamed.WizardStep

/**
 * The create check-in wizard, through its view models (the wizard's screens sit in the main
 * screen, which is not in this part's build): step 1's people, step 2's templates, the template details'
 * guidance download, and the steps the wizard's buttons move to.
 */
@RunWith(RobolectricTestRunner::class)
class CreateCheckInTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // What the dashboard's refresh stores before the wizard opens: people, templates, time zones.
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateTeamMember()
            repository.insertUpdatePreviousParticipants()
            repository.upsertTemplates()
            repository.upsertTimezones()
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun wizard() = standIn.app.viewModelProviders[CreateCheckInViewModel::class.java]!!.get() as CreateCheckInViewModel

    // With nothing typed, step 1 suggests the user's team and earlier participants.
    @Test
    fun stepOneSuggestsTheTeam() {
        val people = standIn.app.viewModelProviders[SearchEmployeeViewModel::class.java]!!.get() as SearchEmployeeViewModel
        val state = await { people.uiState.first { it is SearchEmployeeViewModel.SearchState.Success } }
            as SearchEmployeeViewModel.SearchState.Success
        val names = state.searchList.map { "${it.firstName} ${it.lastName}" }
        assertTrue(names.toString(), names.contains("Jordan Blake"))
        assertTrue(names.toString(), names.contains("Priya Nair"))
    }

    // Step 2 lists the templates the stand-in has.
    @Test
    fun stepTwoListsTheTemplates() {
        val viewModel = wizard()
        val templates = await { viewModel.templateItems.first { !it.templates.isNullOrEmpty() } }.templates!!
        assertEquals(listOf("Weekly one-on-one", "Career conversation", "Open agenda"), templates.map { it.title })
    }

    // A guidance file of a template is asked for its download link, which the details sheet then downloads.
    @Test
    fun guidanceFileGetsItsDownloadLink() {
        val viewModel = wizard()
        val template = await { viewModel.templateItems.first { !it.templates.isNullOrEmpty() } }.templates!!
            .first { it.id == "tmpl-weekly" }
        val resource = template.guidanceResources!!.first()
        await { GuidanceDownloadCoroutine(viewModel, template.id!!, resource).run() }
        val state = viewModel.guidanceState.value as GuidanceState.Success
        assertEquals("weekly-guide.txt", state.fileName)
        assertTrue(state.data.downloadUrl, state.data.downloadUrl.endsWith("checkins-resources/res-weekly-guide/weekly-guide"))
    }

    // Rule: Next on steps 1 and 2 moves to the following step, Previous on step 2 back to step 1.
    @Test
    fun wizardButtonsMoveBetweenTheSteps() {
        val viewModel = wizard()
        viewModel.createConversationCount()
        assertEquals(WizardStep.STEP_2, viewModel.events.value)
        viewModel.gotoCreateCheckInfFlow()
        assertEquals(WizardStep.STEP_3, viewModel.events.value)
        viewModel.previousPage()
        assertEquals(WizardStep.STEP_1, viewModel.events.value)
    }
}
