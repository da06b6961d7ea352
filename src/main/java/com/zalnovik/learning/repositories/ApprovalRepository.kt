/*
 * Reads pending approvals from the service and keeps the last successful list in one LiveData.
 * Both fetch methods update that list, and pendingApprovals exposes it read-only. Each call starts
 * a fresh liveData block on the IO dispatcher, and a failed call falls back to the cached list.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ApprovalActionService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import unnamed.Resource

/**
 * The training requests waiting for the signed-in approver, as the portal lists them.
 */
class ApprovalRepository @Inject constructor(
    private val service: ApprovalActionService
) : IApprovalsRepository {

    /**
     * Null until a fetch succeeds.
     */
    private val latest = MutableLiveData<List<Approval>>()

    override val pendingApprovals: LiveData<List<Approval>>
        get() = latest

    override fun fetchPendingApprovals(user: User): LiveData<Resource<List<Approval>>> = liveData(Dispatchers.IO) {
        // Loading carries the cached list, so a screen can keep showing old data while the call
        // runs.
        emit(Resource.loading(latest.value))
        try {
            val approvals = service.fetchPendingApprovals()
            // postValue because this block runs off the main thread; the update is posted, so
            // latest.value read right after may still hold the previous list.
            latest.postValue(approvals)
            emit(Resource.success(approvals))
        } catch (e: Exception) {
            emit(Resource.error(e.message, latest.value, null))
        }
    }

    /**
     * How many requests wait for the user; fetched again on each call.
     */
    fun getUnseenItems(user: User): LiveData<Int> = liveData(Dispatchers.IO) {
        try {
            val approvals = service.fetchPendingApprovals()
            latest.postValue(approvals)
            emit(approvals.size)
        } catch (e: Exception) {
            // With nothing ever fetched, a failure counts 0.
            emit(latest.value?.size ?: 0)
        }
    }
}
