package com.zalnovik.learning.skills

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalnovik.learning.globalsearch.typeSearch
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

/**
 * Skills from the README's start: sign-in as alex, then More -> Skills, on the stand-in's skills
 * profile (seed-graphql.json): the dashboard, critical skills, and the declared, developing and suggested lists with
 * their actions, each change stored by the stand-in and shown again on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SkillsScreensTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun openSkills() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=alex", "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now",
            "tapid:navMoreMenu", "tap:Skills"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
        waitFor { shows("Your Skills") }
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun shows(text: String) = driver.screen().contains("\"$text\"")

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun composeNodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { composeNodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 30_000, done)
        assertTrue(driver.screen(), done())
    }

    // The dashboard's critical counts, the skills to develop (Developing tab first) and the suggestions.
    @Test
    fun theDashboardShowsTheProfile() {
        assertTrue(shows("Critical Skills"))
        assertTrue(shows("Below Target") && shows("Target Met") && shows("Above Target"))
        assertTrue(shows("Project Management") && shows("Customer Service"))
        assertTrue(shows("Negotiation") && shows("Python Programming"))
        driver.step("tap:Declared")
        waitFor { shows("Coaching") && shows("Data Analysis") }
    }

    // The critical skills with the user's and the target proficiency, each card with its rating actions.
    @Test
    fun criticalSkillsListTheirProficiencies() {
        driver.step("tap:Critical Skills")
        waitFor { shows("Data Analysis") && shows("Public Speaking") }
        // Data Analysis: predicted Intermediate, target level 3 (Advanced)
        assertTrue(driver.screen().contains("\"Data Analysis\"\n  text \"Your Proficiency\"\n  text \"Intermediate\"\n  text \"Target Proficiency\"\n  text \"Advanced\""))
        // once loaded, a card's actions button (an icon button showing no text or label) opens the rating actions
        val actions = composeNodes(driver.activity.window.decorView).firstOrNull { button ->
            button.config.getOrNull(SemanticsProperties.Role) == Role.Button && all(button).none {
                it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription)
            }
        }
        assertNotNull(driver.screen(), actions)
        actions!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shows("Rate this skill") }
    }

    // The declared list; removing a skill (after the confirmation) drops it there and on the dashboard.
    @Test
    fun aDeclaredSkillIsRemoved() {
        listOf("tap:Declared", "tap:View all").forEach(driver::step)
        waitFor { shows("Coaching") && shows("Public Speaking") }
        // tap:Actions takes the last card's: Public Speaking (the list is in name order)
        driver.step("tap:Actions")
        driver.step("tap:Remove")
        driver.step("tap:Remove")
        waitFor { !shows("Public Speaking") }
        driver.step("back")
        driver.step("tap:Declared")
        waitFor { shows("Coaching") && shows("Data Analysis") }
        assertFalse(shows("Public Speaking"))
    }

    // A skill to develop gets its aspirational proficiency from the levels; the dashboard shows it after.
    @Test
    fun theAspirationalProficiencyIsSet() {
        listOf("tap:View all", "tap:Actions", "tap:Edit aspirational proficiency", "tap:Expert").forEach(driver::step)
        waitFor { shows("Expert") }
        driver.step("back")
        waitFor { shows("Expert") && shows("Your Skills") }
    }

    // A suggestion is developed, the other hidden; the dashboard then shows no suggestions.
    @Test
    fun suggestionsAreDevelopedAndHidden() {
        listOf("tap:Suggested Skills", "tap:Actions", "tap:Want To Develop").forEach(driver::step)
        waitFor { !shows("Python Programming") }
        listOf("tap:Actions", "tap:Hide Suggestion").forEach(driver::step)
        waitFor { shows("No suggestions") }
        driver.step("back")
        waitFor { shows("There are no suggested skills right now.") }
    }

    // The dashboard's predicted-proficiency card (its count) opens the profile's skills by predicted level.
    @Test
    fun predictedProficienciesListBySkillLevel() {
        driver.step("tap:2")
        waitFor { shows("Skill proficiency") && shows("Alex Rivera") }
        // Public Speaking predicted Advanced, Data Analysis Intermediate: one skill each, highest level first
        assertTrue(driver.screen(), driver.screen().contains("\"Advanced\"\n  text \"1 skill\"\n  text \"Intermediate\"\n  text \"1 skill\""))
    }

    /** Declared -> View all -> the last declared skill's (Public Speaking) Actions -> Rate this skill. */
    private fun openRating() {
        listOf("tap:Declared", "tap:View all", "tap:Actions", "tap:Rate this skill").forEach(driver::step)
        waitFor { shows("Self rating") && shows("Select Proficiency") }
    }

    // The rating template's scales; a proficiency picked and a comment are saved and submitted.
    @Test
    fun aSkillIsRated() {
        openRating()
        assertTrue(shows("Public Speaking") && shows("Alex Rivera") && shows("Select Interest"))
        // rated from the declared list: the declared skill's card (no target, no progress chip), not the critical one's
        assertFalse(driver.screen(), shows("Above Target"))
        listOf("tap:Select Proficiency", "tap:Expert", "tap:Done", "type:Comment=Gave three talks").forEach(driver::step)
        waitFor { shows("Expert") }
        driver.step("tap:Submit")
        waitFor { ShadowToast.getTextOfLatestToast() == "Your rating was submitted." && shows("Declared") && !shows("Self rating") }
    }

    // Rule: with no score picked the rating cannot be submitted.
    @Test
    fun aRatingWithoutAScoreIsNotSubmitted() {
        openRating()
        driver.step("tap:Submit")
        assertTrue(driver.screen(), shows("Self rating") && ShadowToast.getTextOfLatestToast() == null)
    }

    /** Declared -> View all, removes the last declared skill (Public Speaking), then Declared's "Add Skills". */
    private fun openAddSkill() {
        listOf("tap:Declared", "tap:View all", "tap:Actions", "tap:Remove", "tap:Remove").forEach(driver::step)
        waitFor { !shows("Public Speaking") }
        listOf("back", "tap:Declared", "tap:Add Skills", "tap:Search for an interest or skill").forEach(driver::step)
    }

    // The skills found by the search stand under Selected Skills, the last picked first
    // (SkillPrependAction), and are added to the declared skills, which show on the dashboard.
    @Test
    fun aSkillFoundIsAddedToTheProfile() {
        openAddSkill()
        typeSearch(driver, "data")
        waitFor { shows("Data Visualization") && shows("Data Analysis") }
        listOf("tap:Data Visualization", "tap:Data Analysis", "back").forEach(driver::step)
        waitFor { shows("Selected Skills") && shows("Add To Profile") }
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("\"Data Analysis\"") in screen.indexOf("\"Selected Skills\"")..screen.indexOf("\"Data Visualization\""))
        driver.step("tap:Add To Profile")
        waitFor { shows("Your Skills") }
        driver.step("tap:Declared")
        waitFor { shows("Data Visualization") && shows("Coaching") && shows("Data Analysis") }
    }

    // A skill found by the skill search opens its details from its info icon, as from the search (no
    // rating button there); back on the search, the skill is not picked.
    @Test
    fun aSkillFoundOpensItsDetails() {
        openAddSkill()
        typeSearch(driver, "data")
        waitFor { shows("Data Analysis") }
        driver.step("tap:Data Analysis details")
        waitFor { shows("Skill Details") && shows("Overview") }
        assertFalse(driver.screen(), shows("Rate My Skills"))
        driver.step("back")
        waitFor { shows("Data Analysis") }
        assertFalse(driver.screen(), shows("Data Analysis ✓"))
    }

    // Rule: the search asks the stand-in only from two letters on; one letter shows nothing.
    @Test
    fun oneLetterIsNotSearched() {
        openAddSkill()
        // one letter: the view model answers the empty state at once, without a request
        typeSearch(driver, "d")
        assertFalse(driver.screen(), shows("Data Analysis") || shows("No results found"))
        typeSearch(driver, "da")
        waitFor { shows("Data Analysis") }
    }

    // Rule: a skill declared again stands once in the declared skills.
    @Test
    fun aSkillDeclaredTwiceStandsOnce() {
        openAddSkill()
        typeSearch(driver, "coach")
        waitFor { shows("Coaching") }
        listOf("tap:Coaching", "back", "tap:Add To Profile").forEach(driver::step)
        waitFor { shows("Your Skills") }
        driver.step("tap:Declared")
        waitFor { shows("Coaching") }
        assertTrue(driver.screen(), driver.screen().split("\"Coaching\"").size == 2)
    }

    /** Critical Skills -> Data Analysis: its details. */
    private fun openDataAnalysis() {
        listOf("tap:Critical Skills", "tap:Data Analysis").forEach(driver::step)
        waitFor { shows("Skill Details") && shows("skill-101") }
    }

    // A skill's details: the overview, the ratings the stand-in stores (a manager's, a peer's) and its learning resources,
    // which open their training details (a curriculum its curriculum details).
    @Test
    fun aSkillsDetailsShowItsRatingsAndResources() {
        openDataAnalysis()
        assertTrue(driver.screen(), shows("Overview") && shows("Below Target") && shows("Advanced"))
        driver.step("tap:Ratings")
        waitFor { shows("Jordan Blake") }
        assertTrue(driver.screen(), shows("Manager") && shows("02/11/2026") && shows("Builds clear reports the team relies on."))
        // a rater without a last name (Casey): the card shows the first name alone, not "null"
        waitFor { shows("Walks the team through the numbers.") }
        assertTrue(driver.screen(), driver.screen().contains("\"Casey ") && !driver.screen().contains("Casey null"))
        driver.step("tap:Resources")
        waitFor { shows("Excel for Data Analysis") && shows("Statistics Essentials") }
        assertFalse(driver.screen(), shows("Speaking with Confidence"))
        // a resource opens its training details, a curriculum the curriculum's (NavHolder's launch by the resource's type)
        driver.step("tap:Excel for Data Analysis")
        waitFor { shows("Pivot tables, lookups and charts for everyday analysis.") }
        listOf("back", "tap:Resources", "tap:Safety Leadership Path").forEach(driver::step)
        waitFor { shows("Two courses for the people who lead a site.") }
    }

    // A rating given from the details (Rate My Skills) shows in its ratings tab, the rater's own.
    @Test
    fun aRatingFromTheDetailsShowsInItsRatings() {
        openDataAnalysis()
        listOf("tap:Rate My Skills", "tap:Rate this skill").forEach(driver::step)
        waitFor { shows("Self rating") && shows("Select Proficiency") }
        listOf("tap:Select Proficiency", "tap:Expert", "tap:Done", "type:Comment=Ran the quarterly numbers").forEach(driver::step)
        waitFor { shows("Expert") }
        driver.step("tap:Submit")
        waitFor { shows("Skill Details") && !shows("Self rating") }
        driver.step("tap:Ratings")
        waitFor { shows("Ran the quarterly numbers") }
        assertTrue(driver.screen(), shows("Self") && shows("Alex Rivera") && shows("Expert") && shows("Jordan Blake"))
    }

    // Rule: a suggested skill (in none of the user's lists) has no ratings tab and no rating button; a skill
    // without learning found shows the resources' empty state.
    @Test
    fun aSuggestedSkillsDetailsHaveNoRatings() {
        driver.step("tap:Negotiation")
        waitFor { shows("Skill Details") && shows("Reaching agreements.") }
        assertFalse(driver.screen(), shows("Ratings") || shows("Rate My Skills"))
        driver.step("tap:Resources")
        waitFor { shows("No learning found for this skill") }
    }

    // Rule: the ratings filter shows one dimension's ratings; a dimension without ratings shows none, the
    // filter staying to pick another.
    @Test
    fun theRatingsFilterShowsOneDimension() {
        openDataAnalysis()
        driver.step("tap:Ratings")
        waitFor { shows("Jordan Blake") }
        listOf("tap:All", "tap:Interest", "tap:Done").forEach(driver::step)
        waitFor { shows("No ratings yet") }
        assertFalse(driver.screen(), shows("Jordan Blake"))
        listOf("tap:Interest", "tap:Proficiency", "tap:Done").forEach(driver::step)
        waitFor { shows("Jordan Blake") }
    }
}
