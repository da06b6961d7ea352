/*
 * Declares the DateTime custom scalar, whose Kotlin type is kotlin.Any.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class DateTime {
	companion object {
		val type = CustomScalarType("DateTime", "kotlin.Any")
	}
}
