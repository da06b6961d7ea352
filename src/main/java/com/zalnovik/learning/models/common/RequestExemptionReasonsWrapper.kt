/*
 * Top-level response: a list of Data, a status and a totalRecords count.
 */
package com.zalnovik.learning.models.common

data class RequestExemptionReasonsWrapper(
    val data: List<Data>,
    val status: Int,
    val totalRecords: Int
)
