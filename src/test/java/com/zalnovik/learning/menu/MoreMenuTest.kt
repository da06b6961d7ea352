package com.zalnovik.learning.menu

import com.google.gson.Gson
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LmsPermissions
import com.zalnovik.learning.models.Permissions
import com.zalnovik.learning.models.User
import com.zalnovik.learning.shell.ShellStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The More ("Me") tab (navMoreMenu -> moreMenuFragment), signed in as alex at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    private lateinit var standIn: ShellStandIn
    private lateinit var user: User

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        user = standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun allowApprovals(allowed: Boolean) {
        val lms = Gson().fromJson("""{"ApproveTraining":$allowed}""", LmsPermissions::class.java)
        user.permissions.target = Permissions().apply { this.lms.target = lms }
    }

    // The tab shows its cards, and the settings card follows the route "settings" to the settings screen.
    @Test
    fun settingsCardOpensTheSettings() {
        allowApprovals(false)
        val activity = MenuScreens.open(R.id.navMoreMenu)
        assertEquals(R.id.moreMenuFragment, activity.navController.currentDestination?.id)
        val tags = MenuScreens.tags(activity)
        assertTrue(tags.toString(), tags.containsAll(listOf("scanQRCard", "settingsCard", "forgetMeCard", "logOutCard")))

        // The cards' routes of parts in the build lead to their graphs.
        val graph = activity.navController.graph
        assertEquals(R.id.navigationCheckIns, graph.findNode("checkIns")?.id)
        assertEquals(R.id.navLxpChannelList, graph.findNode("channels")?.id)

        MenuScreens.tap(activity, "settingsCard")
        assertEquals(R.id.settingParentFragment, activity.navController.currentDestination?.id)
    }

    // The header names the signed-in user; "Goals" is only the goals card's label.
    @Test
    fun headerNamesTheUser() {
        user.firstName = "Alex"
        user.lastName = "Rivera"
        val activity = MenuScreens.open(R.id.navMoreMenu)
        assertEquals("Alex Rivera", MenuScreens.text(activity, "titleText"))
    }

    // Rule: the cards follow the user's permissions: approvals only for an approver, skills only with a
    // skills right, the observation checklist only with its permission.
    @Test
    fun cardsFollowThePermissions() {
        allowApprovals(false)
        val without = MenuScreens.tags(MenuScreens.open(R.id.navMoreMenu))
        assertFalse(without.contains("approvalsCard"))
        assertFalse(without.contains("skillsCard"))
        assertFalse(without.contains("observationCheckListCard"))

        allowApprovals(true)
        val with = MenuScreens.tags(MenuScreens.open(R.id.navMoreMenu))
        assertTrue(with.toString(), with.contains("approvalsCard"))
        assertFalse(with.contains("skillsCard"))
    }
}
