/*
 * Declares the CapabilityQuery object type and the compiled argument definitions for three
 * queries: searchCapabilities, userSkillsProfile and userSkillsProficiencies. Each definition is
 * built from the argument name alone.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class CapabilityQuery {
	companion object {
		/**
		 * There is one CompiledArgumentDefinition per query variable, named __<query>_<variable>.
		 * userSkillsProfile has two: userId and userIdentifier.
		 */
		val __searchCapabilities_elasticSearchRequest: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("elasticSearchRequest").build()
		val __userSkillsProfile_userId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userId").build()
		val __userSkillsProfile_userIdentifier: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIdentifier").build()
		/**
		 * userSkillsProficiencies takes a plural userIds argument, while userSkillsProfile takes
		 * userId.
		 */
		val __userSkillsProficiencies_userIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

		val type = ObjectType.Builder(name = "CapabilityQuery").build()
	}
}
