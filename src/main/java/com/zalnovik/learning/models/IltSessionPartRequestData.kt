package com.zalnovik.learning.models

/**
 * The instructor's session parts on a date (yyyy-MM-dd, UTC), paged from 1.
 */
data class IltSessionPartRequestData(
    val date: String,
    val pageNumber: Int,
    val pageSize: Int
)
