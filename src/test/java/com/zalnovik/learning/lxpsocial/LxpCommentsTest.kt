package com.zalnovik.learning.lxpsocial

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.comments.commentsApiModel.Comments
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.MentionUiModel
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.CommentItem
import unnamed.UiActionHandler
import stubs.SocialStandInAccess
import stubs.StubServer

/**
 * A card's comments from the program's start, signed in as alex: the pathway "Onboarding pathway"
 * opens its comments (seed-lxpsocial.json: alex's, Morgan's and Sam's, newest first); a comment typed is posted and
 * listed; an empty one is not sent; alex's own comment is edited and deleted through its actions sheet; another's is
 * reported; a card is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpCommentsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private val ScreenDriver.nav get() = (activity as MainActivity).navController

    /** The pathway's comments as the stand-in holds them (its messages, oldest first). */
    private fun storedComments(): List<String> = SocialStandInAccess.comments("7004")

    private fun openComments(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        driver.step("tap:Comments")
        LxpStart.waitFor(driver) { driver.screen().contains("This pathway got me through my first week.") }
        assertEquals(R.id.lxpComments, driver.nav.currentDestination?.id)
        return driver
    }

    @Test
    fun aCommentTypedOnThePathwayIsPostedAndListed() {
        val driver = openComments()
        assertTrue(driver.screen(), driver.screen().contains("Morgan"))
        driver.step("type:Add a comment=Glad to be on board")
        driver.step("tap:Send comment")
        LxpStart.waitFor(driver) { driver.screen().contains("Glad to be on board") }
        assertTrue(driver.screen(), driver.screen().contains("Glad to be on board"))
        assertEquals("Glad to be on board", storedComments().last())
    }

    @Test
    fun aMentionPickedFromTheSearchShowsAsTheUsersName() {
        val driver = openComments()
        // "@" searches the users (the mention search) with what follows it.
        // Morgan Lee also wrote a comment above: the search's suggestion is the button, shown last.
        driver.step("type:Add a comment=Thanks @mo")
        LxpStart.waitFor(driver) { driver.screen().contains("button \"Morgan Lee\"") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("field \"Thanks @morgan \"") }
        // Typing on after the inserted mention (it ends with a space) searches no more: the next word's "l" opens no list.
        driver.step("type:Add a comment=Thanks @morgan l")
        driver.step("wait:1000")
        assertFalse(driver.screen(), driver.screen().contains("button \"Morgan Lee\""))
        driver.step("type:Add a comment=Thanks @morgan ")
        driver.step("tap:Send comment")
        LxpStart.waitFor(driver) { driver.screen().contains("Thanks Morgan Lee") }
        assertTrue(driver.screen(), driver.screen().contains("Thanks Morgan Lee"))
        assertEquals("Thanks @morgan", storedComments().last().trim())
    }

    // A comment whose mentions' handles start alike ("@sam" is the start of "@samuel"), as the comments list renders
    // it (CommentItem): each handle shows as its user's name.
    @Test
    fun aCommentMentioningHandlesThatStartAlikeShowsBothNames() {
        val driver = openComments()
        val comment = CommentsUiModel(
            "8899", 8899, "Ask @sam and @samuel", 0, "1 minute ago", false, false, false, "",
            "Morgan Lee", "morgan", 9102,
            listOf(MentionUiModel("@sam", 9103, "Sam Okafor"), MentionUiModel("@samuel", 9104, "Samuel Ortiz"))
        )
        driver.activity.runOnUiThread {
            driver.activity.addContentView(
                ComposeView(driver.activity).apply { setContent { CommentItem(comment, {}, {}, isLastItem = true, isEnable = false) } },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Ask Sam Okafor and Samuel Ortiz") }
        assertTrue(driver.screen(), driver.screen().contains("Ask Sam Okafor and Samuel Ortiz"))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val driver = openComments()
        driver.step("type:Add a comment=   ")
        // Blank text keeps the send button disabled: the tap does nothing and nothing reaches the server.
        assertTrue(driver.screen(), driver.screen().contains("button \"Send comment\" disabled"))
        driver.step("tap:Send comment")
        assertEquals(3, storedComments().size)
    }

    @Test
    fun alexEditsAndDeletesHisOwnCommentThroughItsActionsSheet() {
        val driver = openComments()
        // The driver names the comment field by its placeholder, which the edit's text hides: it is named once here.
        driver.step("type:Add a comment=x")
        // The oldest comment, the list's last: alex's own, whose sheet offers Edit and Delete and no Report.
        driver.step("tap:More options")
        LxpStart.waitFor(driver) { driver.screen().contains("Edit") }
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Delete"))
        assertFalse(screen, screen.contains("Report"))
        driver.step("tap:Edit")
        LxpStart.waitFor(driver) { driver.screen().contains("field \"Looking forward to the checklist.\"") }
        driver.step("type:Add a comment=Glad to be here")
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { driver.screen().contains("Edited") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Glad to be here"))
        assertEquals("Glad to be here", storedComments().first())

        // Delete asks first; confirmed, the comment goes from the server and the list.
        driver.step("tap:More options")
        LxpStart.waitFor(driver) { driver.screen().contains("Delete") }
        driver.step("tap:Delete")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you want to delete this comment?") }
        driver.step("tap:Confirm")
        LxpStart.waitFor(driver) { !driver.screen().contains("Glad to be here") }
        assertFalse(driver.screen(), driver.screen().contains("Glad to be here"))
        assertEquals(listOf("This pathway got me through my first week.", "The checklist card is the one to keep, @morgan agrees."), storedComments())
    }

    @Test
    fun anotherUsersCommentIsReportedWithAReason() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        // The comments of a journey (seed-lxpsocial.json's 7711: Morgan's), opened as the detail handlers open them.
        driver.activity.runOnUiThread {
            driver.nav.navigate(R.id.lxpComments, androidx.core.os.bundleOf("cardId" to "7711", "canLike" to true, "detailGraphId" to R.id.navLxpPathwayDetail))
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Week one was the most useful part.") }
        // Morgan's comment: its sheet offers only Report.
        driver.step("tap:More options")
        LxpStart.waitFor(driver) { driver.screen().contains("Report") }
        assertFalse(driver.screen(), driver.screen().contains("Edit"))
        driver.step("tap:Report")
        LxpStart.waitFor(driver) { driver.screen().contains("Spam") }
        assertEquals(R.id.lxpReport, driver.nav.currentDestination?.id)
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Report comment"))
        // A comment is not reported for copyright (the card's reasons have it).
        assertFalse(screen, screen.contains("Infringes copyright"))
        driver.step("tap:Spam")
        driver.step("tap:Report")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpComments }
        assertEquals(listOf("8811/spam"), SocialStandInAccess.commentReports())
    }

    @Test
    fun aCardIsReportedFromItsReportScreen() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        // The card detail's more-actions opens the report with LxpReportArgs (the detail comes with another part).
        driver.activity.runOnUiThread { driver.nav.navigate(unnamed.LxpReportArgs("7004")) }
        LxpStart.waitFor(driver) { driver.screen().contains("Infringes copyright") }
        assertTrue(driver.screen(), driver.screen().contains("Report content"))
        driver.step("tap:Infringes copyright")
        driver.step("tap:Report")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpPathwayDetail }
        assertEquals(listOf("7004/copyright"), SocialStandInAccess.cardReports())
    }

    // Rule: offline, a comment's like (UiActionHandler, the comments' like tap) is not sent: the offline toast says so.
    @Test
    fun offlineACommentsLikeIsNotSentAndSaysSo() {
        val driver = openComments()
        val host = (driver.activity as MainActivity).supportFragmentManager.fragments
            .first { it is androidx.navigation.fragment.NavHostFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as LXPCommentsFragment
        DeviceNetwork.down()
        val morgans = CommentsUiModel(
            "8801", 8801, "This pathway got me through my first week.", 2, "2 weeks ago", false, false, false, "",
            "Morgan Lee", "morgan", 9102, emptyList()
        )
        driver.activity.runOnUiThread { UiActionHandler(fragment, 0)(morgans) }
        driver.settle()
        assertEquals("You're currently offline", ShadowToast.getTextOfLatestToast())
        // Morgan's comment keeps its two likes.
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"2\""))
        assertFalse(screen, screen.contains("text \"3\""))
    }

    // A comment's like that the server refuses (the stand-in keeps no likes of comments) is undone: the comment shows
    // its two likes again (mend of SocialActionViewModel: the undo left out the comment's id).
    @Test
    fun aCommentsLikeTheServerRefusesIsUndone() {
        val driver = openComments()
        val host = (driver.activity as MainActivity).supportFragmentManager.fragments
            .first { it is androidx.navigation.fragment.NavHostFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as LXPCommentsFragment
        val morgans = CommentsUiModel(
            "8801", 8801, "This pathway got me through my first week.", 2, "2 weeks ago", false, false, false, "",
            "Morgan Lee", "morgan", 9102, emptyList()
        )
        driver.activity.runOnUiThread { UiActionHandler(fragment, 0)(morgans) }
        // The refusal shows the error snackbar.
        LxpStart.waitFor(driver) {
            driver.screen().contains("Something went wrong. Please try again.") && !driver.screen().contains("text \"3\"")
        }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"2\""))
        assertFalse(screen, screen.contains("text \"3\""))
    }

    // A comment whose time has no milliseconds ("2026-12-01T09:00:00Z") is listed with the time's fallback text,
    // and the list is still read (mend of Comments: its parse failure was not caught).
    @Test
    fun aCommentTimeWithoutMillisecondsIsListedWithItsFallback() {
        val page = Gson().fromJson(
            """{"comments": [{"id": 8801, "message": "Hello", "updatedAt": "2026-12-01T09:00:00Z"}], "total": 1}""",
            Comments::class.java
        )
        val listed = runBlocking { page.mapToCommentUi() }
        assertEquals(listOf("invalid date"), listed.map { it.timeAgo })
    }
}
