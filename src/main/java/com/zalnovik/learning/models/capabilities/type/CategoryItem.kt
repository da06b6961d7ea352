/*
 * Exposes an Apollo ObjectType descriptor named CategoryItem through its companion object.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class CategoryItem {
	companion object {
		val type = ObjectType.Builder(name = "CategoryItem").build()
	}
}
