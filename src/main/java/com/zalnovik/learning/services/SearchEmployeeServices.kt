package com.zalnovik.learning.services

import com.zalnovik.learning.models.SearchEmployeeBean
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

/**
 * Employee search of the check-ins (whom to create a check-in with or share one with), on the AWS host.
 */
class SearchEmployeeServices @Inject constructor(val httpClientManager: NetworkClient) : ISearchEmployeeServices {

    interface SearchEmployeeAPI {
        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/perf-conversations-api/v1/users/search")
        suspend fun searchEmployee(@Body model: SearchEmployeeBean): List<CheckInsUserModel>
    }

    override suspend fun searchEmployee(model: SearchEmployeeBean): List<CheckInsUserModel> {
        return httpClientManager.createService(
            SearchEmployeeAPI::class.java, useAuth = true
        ).searchEmployee(model)
    }
}
