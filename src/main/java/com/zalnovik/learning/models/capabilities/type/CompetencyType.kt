package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class CompetencyType {
	companion object {
		/**
		 * The type name is the only content; all three lists are empty.
		 */
		val type = EntityTypeDescriptor(
			"CompetencyType",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
