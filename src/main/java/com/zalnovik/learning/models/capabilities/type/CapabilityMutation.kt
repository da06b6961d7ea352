package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor
import unnamed.InflaterUtils
import unnamed.VariableName

class CapabilityMutation {
	companion object {
		/**
		 * Names follow __<operation>_<variable>. Several operations reuse the same variable
		 * strings, such as userId, but each operation keeps its own VariableName.
		 */
		val __putUserSkillsProficiency_userIdentifier: VariableName = InflaterUtils.create("userIdentifier", "name")
		val __putUserSkillsProficiency_userId: VariableName = InflaterUtils.create("userId", "name")
		val __putUserSkillsProficiency_skills: VariableName = InflaterUtils.create("skills", "name")
		val __putUserSkillsInterests_userIdentifier: VariableName = InflaterUtils.create("userIdentifier", "name")
		val __putUserSkillsInterests_userId: VariableName = InflaterUtils.create("userId", "name")
		val __putUserSkillsInterests_skills: VariableName = InflaterUtils.create("skills", "name")
		val __setAspirationalProficiency_userId: VariableName = InflaterUtils.create("userId", "name")
		val __setAspirationalProficiency_proficiencies: VariableName = InflaterUtils.create("proficiencies", "name")

		/**
		 * Only the type name is set; all three lists stay empty.
		 */
		val type = EntityTypeDescriptor(
			"CapabilityMutation",
			emptyList<String>(),
			emptyList(),
			emptyList<String>()
		)
	}
}
