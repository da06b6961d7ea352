package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class CapabilityDetailsType {
	companion object {
		/**
		 * Only the name is given; the remaining descriptor lists are empty.
		 */
		val type = EntityTypeDescriptor(
			"CapabilityDetailsType",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
