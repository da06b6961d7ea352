/*
 * Pages through a user's checklists with a sort field, a sort order and a flag for including
 * completed ones, next to the raw API handle.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistApiResponse

interface IMyChecklistService {
    val api: MyChecklistService.API
    suspend fun getMyChecklistList(userId : Long, sortBy : String, sortOrder : String, showCompleted : Boolean, page : Int, pageSize : Int): MyChecklistApiResponse
}
