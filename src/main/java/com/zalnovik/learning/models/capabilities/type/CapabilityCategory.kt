/*
 * Exposes an Apollo ObjectType descriptor named CapabilityCategory through its companion object.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class CapabilityCategory {
	companion object {
		val type = ObjectType.Builder(name = "CapabilityCategory").build()
	}
}
