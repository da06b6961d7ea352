/*
 * Searches employees with a SearchEmployeeBean and returns matches as check-in user models rather
 * than a Response wrapper.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.SearchEmployeeBean
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

interface ISearchEmployeeServices {

    suspend fun searchEmployee(model: SearchEmployeeBean): List<CheckInsUserModel>
}
