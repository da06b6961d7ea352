package com.zalnovik.learning.models

/**
 * A page of the instructor's session parts as the portal answers it: the parts of the page and how
 * many there are in all (IltSessionPagingSource asks for the next page while more remain).
 */
data class IltSessionPart(
    val totalParts: Int = 0,
    val partDetails: List<IltSessionPartDetails> = emptyList()
)
