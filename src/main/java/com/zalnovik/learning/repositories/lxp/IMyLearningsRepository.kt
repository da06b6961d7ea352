/*
 * Declares my-learning data access: clearing stored smart-card data for a user key, a paged list
 * of users for assignment, and a paged, filtered smart-card list.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.MyLearningPageConfig
import androidx.paging.PagingData

interface IMyLearningsRepository {

    suspend fun removeAllSmartCardsRelatedData(portalsUserKey: String)
    fun getAssignmentUsersList(
        pageConfig: PageConfig,
        query: String,
        userInfoId: Long
    ): Flow<PagingData<FilterOption>>

    /**
     * assignmentCount is a caller-owned holder, so a count can be published beside the paged
     * cards.
     */
    fun getPaginatedFilterSmartCardList(
        pageConfig: MyLearningPageConfig,
        assignmentCount: MutableStateFlow<Int>,
    ): Flow<PagingData<SmartCardModel>>
}
