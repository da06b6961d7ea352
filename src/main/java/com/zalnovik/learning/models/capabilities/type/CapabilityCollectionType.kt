package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class CapabilityCollectionType {
	companion object {
		/**
		 * Only the type name is set here; the three lists stay empty.
		 */
		val type = EntityTypeDescriptor(
			"CapabilityCollectionType",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
