/*
 * Maps CategoryStatus raw strings to enum constants, with UNKNOWN__ standing for any value other
 * than ACTIVE or INACTIVE.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.EnumType


enum class CategoryStatus(val rawValue: String) {
	ACTIVE("ACTIVE"),
	INACTIVE("INACTIVE"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type = EnumType("CategoryStatus", listOf("ACTIVE", "INACTIVE"))

		val knownEntries: List<CategoryStatus>
			get() = listOf(ACTIVE, INACTIVE)

		@Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
		fun knownValues() = knownEntries.toTypedArray()

		/**
		 * Matching is exact and case-sensitive, so "active" yields UNKNOWN__, and so does the
		 * string "UNKNOWN__".
		 */
		fun safeValueOf(rawValue: String) = entries.firstOrNull {
			it.rawValue == rawValue
		} ?: UNKNOWN__
	}
}
