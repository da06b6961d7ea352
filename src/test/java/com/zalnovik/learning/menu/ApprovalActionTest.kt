package com.zalnovik.learning.menu

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.zalnovik.learning.R
import com.zalnovik.learning.approvals.ApprovalsFragment
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment
import com.zalnovik.learning.models.ApprovalCount
import com.zalnovik.learning.models.LmsPermissions
import com.zalnovik.learning.models.Permissions
import com.zalnovik.learning.models.User
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import com.zalnovik.learning.shell.ShellStandIn
import com.zalnovik.learning.start.DeviceNetwork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.ApprovalCountRepository

/**
 * Approve or deny a training request from its notification row (n-3001 asks alex to approve ap-7001):
 * the row's button opens the approval action screen, whose submit sends the decision to the portal.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalActionTest {

    private lateinit var standIn: ShellStandIn
    private lateinit var user: User

    interface ApprovalReader {
        @GET("/services/api/Approvals/{approvalId}")
        suspend fun read(@Path("approvalId") approvalId: String): Response<JsonObject>
    }

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        user = standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun atPortal(approvalId: String): JsonObject = runBlocking {
        standIn.app.networkClient.get().createService(ApprovalReader::class.java).read(approvalId).body()!!
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            MenuScreens.settle(50)
        }
    }

    private fun fragment(activity: MenuHostActivity) = activity.host.childFragmentManager.primaryNavigationFragment

    /** Taps [button] on the first row (n-3001) and waits for the approval action screen. */
    private fun openFromRow(button: Int): Pair<MenuHostActivity, ApprovalActionFragment> {
        val activity = MenuScreens.open(R.id.navNotificationCenterList)
        val list = fragment(activity) as NotificationListFragment
        until("the first page") { list.adapter.itemCount == 4 }
        until("the first row") { list.binding.notificationRecyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.notificationRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).performClick()
        until("the approval screen") { fragment(activity) is ApprovalActionFragment }
        return activity to fragment(activity) as ApprovalActionFragment
    }

    // Approve on a notification row, then submit: the portal has the request approved, and the list is shown again.
    @Test
    fun approveFromANotificationReachesThePortal() {
        val (activity, screen) = openFromRow(R.id.buttonApprove)
        assertEquals("Negotiation Skills", screen.binding.approvalTitle.text.toString())
        screen.binding.submitButton.performClick()
        until("the list again") { activity.navController.currentDestination?.id == R.id.notificationListFragment }
        assertEquals("Approve", atPortal("ap-7001").get("decision").asString)
    }

    // Rule: a denial is stored at the portal with the approver's comment; the row has no action left.
    @Test
    fun aDenialIsStoredWithItsComment() {
        val (activity, screen) = openFromRow(R.id.buttonDeny)
        screen.binding.commentInput.setText("Not this quarter")
        screen.binding.submitButton.performClick()
        until("the list again") { activity.navController.currentDestination?.id == R.id.notificationListFragment }
        val stored = atPortal("ap-7001")
        assertEquals("Deny", stored.get("decision").asString)
        assertEquals("Not this quarter", stored.get("decisionComments").asString)
        val list = fragment(activity) as NotificationListFragment
        until("the row") { list.adapter.snapshot()[0]?.isActionPending == false }
        assertFalse(list.adapter.snapshot()[0]!!.isActionPending)
    }

    // Rule: offline, a row's Deny shows the offline message and stays enabled, to be tapped again.
    @Test
    fun anOfflineDenyLeavesTheRowsDenyEnabled() {
        val activity = MenuScreens.open(R.id.navNotificationCenterList)
        val list = fragment(activity) as NotificationListFragment
        val rows = list.binding.notificationRecyclerView
        until("the first row") { list.adapter.itemCount == 4 && rows.findViewHolderForAdapterPosition(0) != null }
        DeviceNetwork.down()
        val deny = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonDeny)
        deny.performClick()
        MenuScreens.settle(50)
        assertTrue(fragment(activity) is NotificationListFragment)
        assertTrue(deny.isEnabled)
    }

    // The More menu's approvals card (an approver's) lists the requests; approving one from its row leaves the
    // other on the list.
    @Test
    fun approvalsCardListsTheRequestsAndApprovesOne() {
        val lms = Gson().fromJson("""{"ApproveTraining":true}""", LmsPermissions::class.java)
        user.permissions.target = Permissions().apply { this.lms.target = lms }
        val activity = MenuScreens.open(R.id.navMoreMenu)
        MenuScreens.tap(activity, "approvalsCard")
        val list = fragment(activity) as ApprovalsFragment
        val rows = list.binding!!.recyclerView
        until("the requests") { list.adapter.itemCount == 2 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("ap-7001", "ap-7002"), list.adapter.currentList.map { it.id })

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.approveApprovalLayout).performClick()
        until("the approval screen") { fragment(activity) is ApprovalActionFragment }
        (fragment(activity) as ApprovalActionFragment).binding.submitButton.performClick()
        until("the list again") { (fragment(activity) as? ApprovalsFragment)?.adapter?.itemCount == 1 }
        assertEquals(listOf("ap-7002"), (fragment(activity) as ApprovalsFragment).adapter.currentList.map { it.id })
        assertEquals("Approve", atPortal("ap-7001").get("decision").asString)
    }

    // A request that allows a deferral (ap-7002) is deferred from its row's Defer: the portal has it deferred,
    // and it leaves the list.
    @Test
    fun aDeferralReachesThePortal() {
        val lms = Gson().fromJson("""{"ApproveTraining":true}""", LmsPermissions::class.java)
        user.permissions.target = Permissions().apply { this.lms.target = lms }
        val activity = MenuScreens.open(R.id.navMoreMenu)
        MenuScreens.tap(activity, "approvalsCard")
        val list = fragment(activity) as ApprovalsFragment
        val rows = list.binding!!.recyclerView
        until("the requests") { list.adapter.itemCount == 2 }
        rows.scrollToPosition(1)
        until("the second row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.deferApprovalLayout).performClick()
        until("the approval screen") { fragment(activity) is ApprovalActionFragment }
        (fragment(activity) as ApprovalActionFragment).binding.submitButton.performClick()
        until("the list again") { (fragment(activity) as? ApprovalsFragment)?.adapter?.itemCount == 1 }
        assertEquals("Defer", atPortal("ap-7002").get("decision").asString)
    }

    // Rule: the approvals' store (ApprovalCount rows in the app's ObjectBox) keeps one row a key: a put with a stored
    // key overwrites that row.
    @Test
    fun approvalCountsKeepOneRowAKey() {
        val store = ApprovalCountRepository(standIn.app.boxStore.get())
        store.put(ApprovalCount(key = "alex"))
        store.put(ApprovalCount(key = "alex"))
        store.put(ApprovalCount(key = "dana"))
        assertEquals(listOf("alex", "dana"), store.approvalBox.all.map { it.key })
    }

    // Rule: a key's stored row, once fetched, stays that key's when another key is put later.
    @Test
    fun aFetchedCountStaysOnItsKey() {
        val store = ApprovalCountRepository(standIn.app.boxStore.get())
        store.put(ApprovalCount(key = "alex"))
        val alex = store.fetch("alex")
        alex.observeForever { }
        until("alex's row") { alex.value?.key == "alex" }
        store.put(ApprovalCount(key = "dana"))
        MenuScreens.settle(500)
        assertEquals("alex", alex.value?.key)
    }

    // A row that showed a request without a price (ap-7002) shows the price of the request bound into it next.
    @Test
    fun aReusedApprovalRowShowsItsPrice() {
        val lms = Gson().fromJson("""{"ApproveTraining":true}""", LmsPermissions::class.java)
        user.permissions.target = Permissions().apply { this.lms.target = lms }
        val activity = MenuScreens.open(R.id.navMoreMenu)
        MenuScreens.tap(activity, "approvalsCard")
        val list = fragment(activity) as ApprovalsFragment
        val rows = list.binding!!.recyclerView
        until("the requests") { list.adapter.itemCount == 2 }
        rows.scrollToPosition(1)
        until("the second row") { rows.findViewHolderForAdapterPosition(1) != null }
        val row = rows.findViewHolderForAdapterPosition(1)!!
        val price = row.itemView.findViewById<TextView>(R.id.approvalPrice)
        assertEquals(View.GONE, price.visibility)
        list.adapter.onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, price.visibility)
        assertEquals("USD 120.00", price.text.toString())
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.approvalPurpose).visibility)
    }
}
