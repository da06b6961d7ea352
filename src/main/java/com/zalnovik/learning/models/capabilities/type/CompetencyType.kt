/*
 * Exposes an Apollo ObjectType descriptor named CompetencyType through its companion object.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class CompetencyType {
	companion object {
		val type = ObjectType.Builder(name = "CompetencyType").build()
	}
}
