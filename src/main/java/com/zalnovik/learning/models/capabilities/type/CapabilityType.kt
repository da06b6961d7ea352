/*
 * Declares the CapabilityType union, whose possible member types are SkillType and CompetencyType.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.UnionType

class CapabilityType {
	companion object {
		val type = UnionType("CapabilityType", SkillType.type, CompetencyType.type)
	}
}
