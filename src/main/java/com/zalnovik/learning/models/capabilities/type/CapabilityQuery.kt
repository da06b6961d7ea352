package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor
import unnamed.InflaterUtils
import unnamed.VariableName

class CapabilityQuery {
	companion object {
		/**
		 * There is one VariableName per query variable, named __<query>_<variable>.
		 * userSkillsProfile has two: userId and userIdentifier.
		 */
		val __searchCapabilities_elasticSearchRequest: VariableName = InflaterUtils.create("elasticSearchRequest", "name")
		val __userSkillsProfile_userId: VariableName = InflaterUtils.create("userId", "name")
		val __userSkillsProfile_userIdentifier: VariableName = InflaterUtils.create("userIdentifier", "name")
		val __userSkillsProficiencies_userIds: VariableName = InflaterUtils.create("userIds", "name")

		val type = EntityTypeDescriptor(
			"CapabilityQuery",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
