package com.zalnovik.learning.observation

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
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
 * An observation's competencies from the program's start (sign in as alex, More, Observation checklist, Morgan Lee,
 * Forklift safety walk-through): a competency's details with its items' pages (O8), an item validated on its page
 * (O9) and the validations submitted from the details, online or, offline, kept pending for the sync (S1-S5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CompetencyValidationTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openDetails(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Observation checklist")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        return driver
    }

    // O8: a competency opens its details on its first item's page, "1 of 2", and Next turns to the second item.
    @Test
    fun aCompetencyShowsItsItemsPageByPage() {
        val driver = openDetails()
        driver.step("tap:Pre-shift inspection")
        LxpStart.waitFor(driver) { driver.screen().contains("Checks the forks, chains and mast for damage") }
        assertEquals(R.id.competencyDetailsFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        var screen = driver.screen()
        assertTrue(screen, screen.contains("1 of 2") && screen.contains("Validated by Alex Rivera on 12/1/2026"))
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("2 of 2") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Tests the horn, lights and brakes"))
    }

    // O9: an item validated on its page is sent with the details' Submit; the LMS counts the competency's item done.
    @Test
    fun anItemValidatedOnItsPageIsSubmitted() {
        val driver = openDetails()
        driver.step("tap:Safe loading and stacking")
        LxpStart.waitFor(driver) { driver.screen().contains("Keeps the load low and tilted back while moving") }
        driver.step("tap:Validated")
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Submit") }
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Your validations have been submitted.") }
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 1 items completed") }
    }
}
