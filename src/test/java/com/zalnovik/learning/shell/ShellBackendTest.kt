package com.zalnovik.learning.shell

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.ApprovalActionComment
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.models.notificationsModel.NotificationListRequestData
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response
import retrofit2.http.GET
import unnamed.NotificationPagingSource
import unnamed.Resource
import unnamed.ResultStatus

/**
 * The data the shell's screens show and change, through the app's own services and repositories
 * against the backend stand-in, signed in as a seeded approver (alex).
 */
@RunWith(RobolectricTestRunner::class)
class ShellBackendTest {

    private lateinit var standIn: ShellStandIn

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /** Waits for the first value of [live] that is not LOADING. */
    private fun <T> settled(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        val observer = androidx.lifecycle.Observer<Resource<T>> { last = it }
        live.observeForever(observer)
        val end = System.currentTimeMillis() + 30_000
        while ((last == null || last!!.status == ResultStatus.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        live.removeObserver(observer)
        return last!!
    }

    private fun pagingSource(pageSize: Int) = NotificationPagingSource(
        standIn.shell.notificationListService.get(),
        standIn.app.networkUtilWrapper.get(),
        NotificationListRequestData("1001", pageSize = pageSize)
    )

    // The notification center lists the user's notifications page by page.
    @Test
    fun notificationPagesFollowTheServersTokenAndCarryTheUnreadCount() = runBlocking {
        val source = pagingSource(3)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false))
            as PagingSource.LoadResult.Page<String, NotificationListResponse.Notification>
        assertEquals(listOf("n-3001", "n-3002", "n-3003"), first.data.map { it.notificationId })
        // The unread count rides on the last notification of the page only.
        assertEquals(2L, first.data.last().unreadCount)
        assertNull(first.data.first().unreadCount)
        assertTrue(first.data.first().isActionPending)
        assertEquals(listOf("Approve", "Deny"), first.data.first().trainingActionForUser)

        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 3, false))
            as PagingSource.LoadResult.Page<String, NotificationListResponse.Notification>
        assertEquals(listOf("n-3004"), second.data.map { it.notificationId })
        assertNull(second.nextKey)
    }

    // Marking read changes the state the portal keeps, and so the unread count.
    @Test
    fun markingOneReadThenAllReadLowersTheUnreadCount() {
        val repository = standIn.shell.notificationListRepository.get()
        val one = settled(repository.sendNotificationMarkReadAction("1001", NotificationMarkReadActionData("MarkRead", listOf("n-3001"))))
        assertEquals(ResultStatus.SUCCESS, one.status)
        assertEquals(1, one.data!!.unreadCount)
        val count = runBlocking { standIn.shell.notificationCenterRepository.get().getUnreadNotificationCount("1001") }
        assertEquals(1, count.unReadCount)

        val all = settled(repository.sendNotificationMarkReadAction("1001", NotificationMarkReadActionData("MarkAllRead", null)))
        assertEquals(0, all.data!!.unreadCount)
        // A refused request comes back as an error, not as data.
        val unknown = settled(repository.sendNotificationMarkReadAction("1001", NotificationMarkReadActionData("MarkUnread", listOf("n-0000"))))
        assertEquals(ResultStatus.ERROR, unknown.status)
    }

    // Another user's count is refused by the portal and counts as none.
    @Test
    fun anotherUsersUnreadCountIsNone() {
        val count = runBlocking { standIn.shell.notificationCenterRepository.get().getUnreadNotificationCount("1002") }
        assertEquals(0, count.unReadCount)
    }

    // The approver sees the requests waiting, denies one, and it is gone from the list and from
    // the notification that asked for it.
    @Test
    fun deniedRequestLeavesThePendingListAndItsNotification() {
        val repository = standIn.shell.approvalRepository.get()
        val pending = settled(repository.fetchPendingApprovals(standIn.app.user!!))
        assertEquals(listOf("ap-7001", "ap-7002"), pending.data!!.map { it.id })
        val request = pending.data!!.first()
        assertEquals("Morgan", request.approvee!!.firstName)

        val service = standIn.shell.approvalActionService.get()
        val done = runBlocking { service.submit(ApprovalActionType.DENY, request, ApprovalActionComment("Not this quarter"), service.api) }
        assertTrue(done)
        // The same request cannot be decided twice.
        assertFalse(runBlocking { service.submit(ApprovalActionType.APPROVE, request, ApprovalActionComment(""), service.api) })

        val after = settled(repository.fetchPendingApprovals(standIn.app.user!!))
        assertEquals(listOf("ap-7002"), after.data!!.map { it.id })
        val page = runBlocking {
            pagingSource(1).load(PagingSource.LoadParams.Refresh(null, 1, false))
                as PagingSource.LoadResult.Page<String, NotificationListResponse.Notification>
        }
        assertFalse(page.data.single().isActionPending)
    }

    // A request that does not allow deferring cannot be deferred.
    @Test
    fun deferIsRefusedWhereTheRequestDoesNotAllowIt() {
        val repository = standIn.shell.approvalRepository.get()
        val request = settled(repository.fetchPendingApprovals(standIn.app.user!!)).data!!.first { it.allowDefer != true }
        val service = standIn.shell.approvalActionService.get()
        assertFalse(runBlocking { service.submit(ApprovalActionType.DEFER, request, ApprovalActionComment(""), service.api) })
    }

    // The user's QR code is fetched once, then kept with the user.
    @Test
    fun qrCodeIsFetchedOnceThenKept() {
        val repository = standIn.shell.userQRCodeRepository.get()
        val code = runBlocking { repository.fetchUserQRCode() }
        assertTrue(code.startsWith("data:image/png;base64,"))
        standIn.stop()
        // Offline now: the kept code is answered without asking the portal.
        assertEquals(code, runBlocking { repository.fetchUserQRCode() })
        assertEquals(code, standIn.app.user!!.qrCodeBase64)
    }

    interface PreferencesReader {
        @GET("/services/api/User/Preferences")
        suspend fun read(): Response<Map<String, Boolean>>
    }

    // The mobile-only choice is kept on the device by key and sent to the portal.
    @Test
    fun mobileOnlyPreferenceIsStoredAndSent() {
        val repository = standIn.shell.userPreferencesRepository.get()
        val user = standIn.app.user!!
        val key = UserPreferences.makeKey(user.portal.corp, user.id)
        val local = repository.fetchLocal(user)
        var stored: List<UserPreferences>? = null
        local.observeForever { stored = it }

        repository.updatePreferences(UserPreferences(0L, key, true))
        repository.updatePreferences(UserPreferences(0L, key, false))
        repository.updatePreferences(UserPreferences(0L, key, true))
        val end = System.currentTimeMillis() + 30_000
        var sent: Boolean? = null
        val reader = standIn.app.networkClient.get().createService(PreferencesReader::class.java)
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            sent = runBlocking { reader.read().body()?.get("isMobileOnly") }
            if (stored?.singleOrNull()?.isMobileOnly == true && sent == true) break
            Thread.sleep(50)
        }
        // One row per key, holding the last choice; the portal has it too.
        assertEquals(1, stored!!.size)
        assertTrue(stored!!.single().isMobileOnly)
        assertEquals(true, sent)

        val corp = runBlocking { repository.fetchCorpPreferences() }.body()!!.data!!.single()
        assertEquals(true, corp.price)
    }
}
