/*
 * Models the SearchContext GraphQL enum with a lookup that never throws, so unrecognised strings
 * become UNKNOWN__.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.EnumType


enum class SearchContext(val rawValue: String) {
  CAPABILITY_ONLY("CAPABILITY_ONLY"),

  SKILLS_GRAPH_ONLY("SKILLS_GRAPH_ONLY"),

  CAPABILITY_AND_SKILLS_GRAPH("CAPABILITY_AND_SKILLS_GRAPH"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list because it is not a schema value.
     */
    val type = EnumType("SearchContext", listOf("CAPABILITY_ONLY", "SKILLS_GRAPH_ONLY",
        "CAPABILITY_AND_SKILLS_GRAPH"))

    /**
     * Builds a new list on every read, without UNKNOWN__.
     */
    val knownEntries: List<SearchContext>
      get() = listOf(CAPABILITY_ONLY, SKILLS_GRAPH_ONLY, CAPABILITY_AND_SKILLS_GRAPH)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<SearchContext> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "capability_only" and "UNKNOWN__" both yield
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = SearchContext.entries.find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
