package com.zalnovik.learning.searchfilters

import com.zalnovik.learning.globalsearch.imeSearch
import com.zalnovik.learning.globalsearch.openChannelDetailSearch
import com.zalnovik.learning.globalsearch.typeSearch
import com.zalnovik.learning.lxp.LxpStart
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The channel search's author filter (SearchFilterViewModel.setAuthorFilters: the search's author buckets -> the paged users of the
 * sheet's Author category): "Engineering Excellence" searched for "in" gives Alex Rivera's article and Morgan Lee's
 * video; Morgan picked and applied leaves his video only; "Morgan" typed in the category's search bar leaves Morgan only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AuthorFilterTest {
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
    fun aPickedAuthorNarrowsTheSearchToTheirContent() {
        val driver = openChannelDetailSearch(server.baseUrl(), "Engineering Excellence", "Kotlin coroutines in practice")
        typeSearch(driver, "in")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("2 results for \"in\"") }
        driver.step("tap:Filter")
        LxpStart.waitFor(driver) { driver.screen().contains("Author") }
        driver.step("tap:Author")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee (1)") }
        val sheet = driver.screen()
        assertTrue(sheet, sheet.contains("Alex Rivera (1)"))
        driver.step("tap:Morgan Lee (1)")
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for \"in\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))
        assertFalse(screen, screen.contains("Writing clear requirements"))
    }

    // Rule: text typed in the Author category's search bar (two letters on) narrows its users to those it names
    // (handleAuthorSearch over the search's author buckets).
    @Test
    fun textTypedInTheAuthorSearchNarrowsItsUsers() {
        val driver = openChannelDetailSearch(server.baseUrl(), "Engineering Excellence", "Kotlin coroutines in practice")
        typeSearch(driver, "in")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("2 results for \"in\"") }
        driver.step("tap:Filter")
        LxpStart.waitFor(driver) { driver.screen().contains("Author") }
        driver.step("tap:Author")
        LxpStart.waitFor(driver) { driver.screen().contains("Alex Rivera (1)") }
        driver.step("type:Search=Morgan")
        LxpStart.waitFor(driver) { !driver.screen().contains("Alex Rivera") }
        val sheet = driver.screen()
        assertTrue(sheet, sheet.contains("Morgan Lee (1)"))
        assertFalse(sheet, sheet.contains("Alex Rivera"))
    }
}
