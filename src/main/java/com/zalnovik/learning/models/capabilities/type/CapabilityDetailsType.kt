/*
 * Exposes an Apollo ObjectType descriptor named CapabilityDetailsType through its companion
 * object.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class CapabilityDetailsType {
	companion object {
		val type = ObjectType.Builder(name = "CapabilityDetailsType").build()
	}
}
