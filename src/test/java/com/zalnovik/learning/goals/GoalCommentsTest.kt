package com.zalnovik.learning.goals

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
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
import unnamed.GoalCommentViewHolder
import unnamed.GoalCommentsAdapter

/**
 * Goals from the program's start: sign in as alex, More -> Goals, a goal's details and its Comments tab; a comment
 * posted, edited or deleted there is stored by the stand-in, and the list, loaded again from it, shows the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalCommentsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openComments(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Grow regional sales") }
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise the region's quarterly revenue.") }
        driver.step("tap:Comments")
        LxpStart.waitFor(driver) { driver.screen().contains("Good start this quarter.") && driver.screen().contains("Thanks, two visits left.") }
        return driver
    }

    private fun destination(driver: ScreenDriver) = (driver.activity as MainActivity).navController.currentDestination?.id

    // Post: a comment typed and sent joins the goal's comments.
    @Test
    fun aPostedCommentShowsInTheList() {
        val driver = openComments()
        driver.step("type:commentEditor=Next review on Monday.")
        driver.step("tapid:sendCommentButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Next review on Monday.") }
        assertTrue(driver.screen(), driver.screen().contains("Commented"))
    }

    // Rule: a row bound again to a comment whose author has no photo (Morgan's) drops the photo it showed before.
    @Test
    fun aRowReboundWithoutAPhotoDropsTheOldOne() {
        val driver = openComments()
        val list = driver.activity.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val holder = list.findViewHolderForAdapterPosition(0) as GoalCommentViewHolder
        val oldPhoto = ColorDrawable(Color.RED)
        holder.binding.authorImageView.setImageDrawable(oldPhoto)
        (list.adapter as GoalCommentsAdapter).bindViewHolder(holder, 0)
        assertTrue(holder.binding.authorImageView.drawable !== oldPhoto)
    }

    // Edit: the options of alex's own comment (the only one with options) edit it in the composer.
    @Test
    fun anEditedCommentShowsItsNewText() {
        val driver = openComments()
        driver.step("tapid:commentOptions")
        LxpStart.waitFor(driver) { destination(driver) == R.id.moreGoalCommentOptions }
        driver.step("tap:Edit comment")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails && driver.screen().contains("Edit comment") }
        // Mend: the details keep the goal's title as the options sheet closes (the graph's empty label put over it).
        assertEquals("Grow regional sales", (driver.activity as MainActivity).supportActionBar?.title?.toString())
        driver.step("type:commentEditor=Thanks, one visit left.")
        driver.step("tapid:sendCommentButton")
        // The composer keeps the text until the server took it; the list then shows the comment read again.
        LxpStart.waitFor(driver) { driver.screen().contains("Thanks, one visit left.") && !driver.screen().contains("Thanks, two visits left.") }
        assertFalse(driver.screen(), driver.screen().contains("Thanks, two visits left."))
    }

    // Delete: the options' Delete asks first; confirmed, the comment leaves the list.
    @Test
    fun aDeletedCommentLeavesTheList() {
        val driver = openComments()
        driver.step("tapid:commentOptions")
        LxpStart.waitFor(driver) { destination(driver) == R.id.moreGoalCommentOptions }
        driver.step("tap:Delete comment")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you want to delete this comment?") }
        driver.step("tap:Delete")
        LxpStart.waitFor(driver) { !driver.screen().contains("Thanks, two visits left.") }
        assertTrue(driver.screen(), driver.screen().contains("Good start this quarter."))
        assertEquals(R.id.goalDetails, destination(driver))
    }
}
