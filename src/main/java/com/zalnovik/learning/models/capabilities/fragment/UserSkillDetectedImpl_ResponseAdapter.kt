package com.zalnovik.learning.models.capabilities.fragment

import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonFieldAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object UserSkillDetectedImpl_ResponseAdapter {
  /**
   * Reads a skill object whose fields belong to the shared Skill fragment, keeping __typename
   * beside them.
   */
  object Skill : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill {
      var __typename: String? = null

      // Only __typename is taken here; the loop ends at the first other name.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinding lets the fragment adapter read the same object from its start, including fields
      // passed over above.
      reader.rewind()
      val skill = SkillImpl_ResponseAdapter.Skill.fromJson(reader, customScalarAdapters)
      // __typename is still required even though the fragment adapter has already read the object.
      if (__typename == null) {
        JsonFieldAdapter.throwMissingField(reader, "__typename")
      }

      return com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill(
        __typename = __typename,
        skill = skill
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill,
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object as __typename, not under a nested key.
      SkillImpl_ResponseAdapter.Skill.toJson(writer, customScalarAdapters, value.skill)
    }
  }

  object UserSkillDetected : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected> {
    val RESPONSE_NAMES: List<String> = listOf(
      "capabilityId",
      "relevanceId",
      "skill",
      "__typename"
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected {
      var capabilityId: String? = null
      var relevanceId: Int? = null
      var skill: com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill? = null
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> capabilityId = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> relevanceId = ScalarAdapters.intAdapter.fromJson(reader, customScalarAdapters)
          // skill may be null; the same nullable obj(Skill, true) wrapper is used when writing.
          2 -> skill = ScalarAdapters.nullable(ScalarAdapters.obj(Skill, true)).fromJson(reader, customScalarAdapters)
          3 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // relevanceId and __typename are required; capabilityId and skill stay null when absent.
      if (relevanceId == null) {
        JsonFieldAdapter.throwMissingField(reader, "relevanceId")
      }

      if (__typename == null) {
        JsonFieldAdapter.throwMissingField(reader, "__typename")
      }

      return com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected(
        capabilityId = capabilityId,
        relevanceId = relevanceId,
        skill = skill,
        __typename = __typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected,
    ) {
      writer.name("capabilityId")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("relevanceId")
      ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.relevanceId)
      writer.name("skill")
      ScalarAdapters.nullable(ScalarAdapters.obj(Skill, true)).toJson(writer, customScalarAdapters, value.skill)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
