/*
 * Declares the DictionaryInputType custom scalar, whose Kotlin type is kotlin.Any.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class DictionaryInputType {
	companion object {
		val type = CustomScalarType("DictionaryInputType", "kotlin.Any")
	}
}
