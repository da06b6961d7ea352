/*
 * Wraps the UserCapabilityProgress GraphQL enum, turning raw strings into entries without throwing
 * and keeping UNKNOWN__ as a catch-all.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.EnumType


/**
 * The progress level a user has against the capability's target threshold.
 */
enum class UserCapabilityProgress(val rawValue: String) {
  BelowTarget("BelowTarget"),

  TargetMet("TargetMet"),

  AboveTarget("AboveTarget"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only the three schema values appear here, and UNKNOWN__ is excluded.
     */
    val type = EnumType("UserCapabilityProgress", listOf("BelowTarget", "TargetMet",
        "AboveTarget"))

    /**
     * Returns a fresh list on each access, in below, met, above order.
     */
    val knownEntries: List<UserCapabilityProgress>
      get() = listOf(BelowTarget, TargetMet, AboveTarget)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<UserCapabilityProgress> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly, so "targetmet" or an empty string falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) =
        UserCapabilityProgress.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
