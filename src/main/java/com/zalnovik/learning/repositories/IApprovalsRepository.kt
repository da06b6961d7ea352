package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.User
import unnamed.Resource

interface IApprovalsRepository {
    /**
     * Loading, then the requests waiting for the user's approval (or the error); each call asks the
     * portal again and updates [pendingApprovals] too.
     */
    fun fetchPendingApprovals(user: User): LiveData<Resource<List<Approval>>>

    /**
     * The last list of pending requests fetched.
     */
    val pendingApprovals: LiveData<List<Approval>>
}
