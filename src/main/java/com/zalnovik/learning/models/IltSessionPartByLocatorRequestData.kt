package com.zalnovik.learning.models

/**
 * The instructor's session parts of the session with a locator number, paged from 1.
 */
data class IltSessionPartByLocatorRequestData(
    val locatorNumber: Int,
    val pageNumber: Int,
    val pageSize: Int
)
