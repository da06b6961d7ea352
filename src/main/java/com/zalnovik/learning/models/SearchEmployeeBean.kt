package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * The body of an employee search: the text to look for in names and email addresses, and how many people
 * to return at most.
 */
data class SearchEmployeeBean(
    @SerializedName("searchTerm")
    val searchTerm: String,
    @SerializedName("maxResults")
    val maxResults: Int
)
