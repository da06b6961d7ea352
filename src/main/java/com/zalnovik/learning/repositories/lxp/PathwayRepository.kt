/*
 * Loads one pathway's details from the pathway service and turns a successful response into a
 * SmartCardModel with badge data, using the current user's id and portal string.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.services.lxp.IPathwayService
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.loadSmartCardWithBadge
import javax.inject.Inject

class PathwayRepository @Inject constructor(
    private val pathwayAPI: IPathwayService,
    private val user: User
) : IPathwayRepository {

    override suspend fun getPathwayDetails(pathwayID: String): Resource<SmartCardModel?> {

        val result = pathwayAPI.getPathwayDetail(pathwayID)

        // Any non-success status passes the service's message and error code through unchanged. A
        // success with no data yields success(null) rather than an error.
        if (result.status != ResultStatus.SUCCESS) return Resource.error(result.message, code = result.error)
        val pathmodel = result.data?.loadSmartCardWithBadge(user.id, user.portalString)

        return Resource.success(pathmodel)

    }
}
