/*
 * Declares the CapabilityMutation object type and the compiled argument definitions for three
 * operations: putUserSkillsProficiency, putUserSkillsInterests and setAspirationalProficiency.
 * Each definition is built from the argument name alone. The two put operations take the same
 * three arguments, userIdentifier, userId and skills, in the same order.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class CapabilityMutation {
	companion object {
		/**
		 * Names follow __<operation>_<variable>. Several operations reuse the same variable
		 * strings, such as userId, but each operation keeps its own CompiledArgumentDefinition.
		 */
		val __putUserSkillsProficiency_userIdentifier: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIdentifier").build()
		val __putUserSkillsProficiency_userId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userId").build()
		val __putUserSkillsProficiency_skills: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("skills").build()
		val __putUserSkillsInterests_userIdentifier: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIdentifier").build()
		val __putUserSkillsInterests_userId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userId").build()
		val __putUserSkillsInterests_skills: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("skills").build()
		/**
		 * setAspirationalProficiency takes only userId and proficiencies, with no userIdentifier
		 * argument like the put operations have.
		 */
		val __setAspirationalProficiency_userId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userId").build()
		val __setAspirationalProficiency_proficiencies: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("proficiencies").build()

		/**
		 * Built from the name only, so the descriptor carries no fields or interfaces.
		 */
		val type = ObjectType.Builder(name = "CapabilityMutation").build()
	}
}
