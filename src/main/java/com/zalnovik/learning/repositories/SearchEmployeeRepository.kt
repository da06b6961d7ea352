package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.SearchEmployeeBean
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.services.SearchEmployeeServices
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiLoadResult

/**
 * Searches employees for the check-ins (the people to create a check-in with or share one with).
 */
class SearchEmployeeRepository @Inject constructor(
    private val searchEmployeeServices: SearchEmployeeServices,
    private val user: User
) {

    /**
     * Emits Loading, then the people found, or ApiResultError when the search fails.
     */
    fun searchEmployee(searchEmployeeBean: SearchEmployeeBean): Flow<ApiLoadResult<List<CheckInsUserModel>>> = flow {
        emit(ApiLoadResult.Loading)
        try {
            val people = searchEmployeeServices.searchEmployee(searchEmployeeBean)
            emit(ApiLoadResult.Success(people))
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }
}
