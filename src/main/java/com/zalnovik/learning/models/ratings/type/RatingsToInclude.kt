/*
 * Maps the GraphQL enum RatingsToInclude to Kotlin. UNKNOWN__ catches any raw value this client
 * does not know, so reading a server value never throws.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.EnumType


enum class RatingsToInclude(
  rawValue: String
) {
  ALL("ALL"),
  HAS_COMMENTS("HAS_COMMENTS"),
  HAS_RATINGS("HAS_RATINGS"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  public companion object {
    /**
     * The schema description lists only the three known values; UNKNOWN__ exists only on the
     * client side.
     */
    public val type: EnumType = EnumType(
      "RatingsToInclude",
      listOf(
          "ALL",
          "HAS_COMMENTS",
          "HAS_RATINGS"
      )
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    public fun knownValues(): Array<RatingsToInclude> = knownEntries.toTypedArray()

    /**
     * Builds a new list on each call and leaves out UNKNOWN__.
     */
    public val knownEntries: List<RatingsToInclude>
      get() = listOf(ALL, HAS_COMMENTS, HAS_RATINGS)

    /**
     * Compares the raw string exactly against every entry, so "all" or a new server value both
     * give UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): RatingsToInclude = entries.firstOrNull { it.rawValue ==
        rawValue }  ?: UNKNOWN__
  }
}
