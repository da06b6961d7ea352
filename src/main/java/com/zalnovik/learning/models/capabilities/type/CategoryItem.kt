package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class CategoryItem {
	companion object {
		/**
		 * This descriptor carries just the type name, with every list empty.
		 */
		val type = EntityTypeDescriptor(
			"CategoryItem",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
