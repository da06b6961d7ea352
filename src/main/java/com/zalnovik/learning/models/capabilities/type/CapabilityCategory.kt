package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class CapabilityCategory {
	companion object {
		/**
		 * The descriptor holds only the type name; all three lists are empty.
		 */
		val type = EntityTypeDescriptor(
			"CapabilityCategory",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
