package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A text the user searched the catalog for, offered again as a recent search.
 */
@Entity
data class RecentlySearched(
    @Id
    var id: Long = 0,
    var searchText: String? = null
) {
    constructor(searchTerm: String) : this(id = 0, searchText = searchTerm)
}
