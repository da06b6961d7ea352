/*
 * Exposes an Apollo ObjectType descriptor named CapabilityCollectionType, built once in its
 * companion object.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class CapabilityCollectionType {
	companion object {
		val type = ObjectType.Builder(name = "CapabilityCollectionType").build()
	}
}
