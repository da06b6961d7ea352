package com.zalnovik.learning.menu

import androidx.lifecycle.LiveData
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.ApprovalActionComment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.shell.ShellStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Resource
import unnamed.ResultStatus

/**
 * P5 rule (the approvals screen itself is not in the build yet): a denied training request leaves
 * the pending list that MainActivity's view model and the approvals screens read from
 * ApprovalRepository, the way ApprovalDenyCommand does it (submit, then fetch the pending list again).
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalsRuleTest {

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

    private fun <T> LiveData<Resource<T>>.settled(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        val end = System.currentTimeMillis() + 10_000
        while (last?.status != ResultStatus.SUCCESS && last?.status != ResultStatus.ERROR) {
            check(System.currentTimeMillis() < end) { "timed out" }
            MenuScreens.settle(50)
        }
        return last!!
    }

    @Test
    fun aDeniedRequestLeavesThePendingList() {
        val repository = standIn.shell.approvalRepository.get()
        val before = repository.fetchPendingApprovals(user).settled().data.orEmpty()
        assertEquals(listOf("ap-7001", "ap-7002"), before.map { it.id })

        val service = standIn.shell.approvalActionService.get()
        val denied = runBlocking { service.submit(ApprovalActionType.DENY, before[0], ApprovalActionComment("Not this quarter"), service.api) }
        assertTrue(denied)

        val after = repository.fetchPendingApprovals(user).settled().data.orEmpty()
        assertEquals(listOf("ap-7002"), after.map { it.id })
        MenuScreens.settle(50)
        assertEquals(listOf("ap-7002"), repository.pendingApprovals.value?.map { it.id })
    }
}
