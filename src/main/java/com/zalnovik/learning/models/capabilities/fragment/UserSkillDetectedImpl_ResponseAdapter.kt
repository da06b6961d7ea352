/*
 * Converts the UserSkillDetected fragment to and from JSON. The outer adapter reads capabilityId,
 * relevanceId, skill and __typename by key, passing skill to the inner Skill adapter wrapped as a
 * buffered, nullable object. The inner adapter reads only __typename, rewinds, and hands the whole
 * object to SkillImpl_ResponseAdapter.Skill, so both parts come from one JSON object. Writing
 * mirrors this by emitting __typename and then the skill fragment's fields into that same object.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object UserSkillDetectedImpl_ResponseAdapter {
  object Skill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill {
      var __typename: String? = null

      // Only __typename is looked for here, and the loop stops at the first key that is not it,
      // leaving the rest to the shared Skill adapter.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // rewind goes back to the start of the object, so the shared adapter sees every key,
      // including __typename; this depends on the buffered reader supplied by obj(true).
      reader.rewind()
      val skill = SkillImpl_ResponseAdapter.Skill.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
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
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here: the fragment's fields go into the same object as __typename,
      // which the obj wrapper opens and closes.
      SkillImpl_ResponseAdapter.Skill.toJson(writer, customScalarAdapters, value.skill)
    }
  }

  object UserSkillDetected : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected> {
    val RESPONSE_NAMES: List<String> = listOf(
      "capabilityId",
      "relevanceId",
      "skill",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected {
      var capabilityId: String? = null
      var relevanceId: Int? = null
      var skill: com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected.Skill? = null
      var __typename: String? = null

      // Keys may arrive in any order. Given {"relevanceId": 3, "__typename": "UserSkillDetected"},
      // capabilityId and skill stay null and the object is still built, since only relevanceId and
      // __typename are checked.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> capabilityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> relevanceId = IntAdapter.fromJson(reader, customScalarAdapters)
          // skill may be null; the same nullable Skill.obj(true) wrapper is used when writing.
          2 -> skill = Skill.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // missingField does not return, which is what lets the locals be passed to the non-null
      // relevanceId and __typename parameters after these checks.
      if (relevanceId == null) {
        missingField(reader, "relevanceId")
      }

      if (__typename == null) {
        missingField(reader, "__typename")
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
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("relevanceId")
      IntAdapter.toJson(writer, customScalarAdapters, value.relevanceId)
      writer.name("skill")
      Skill.obj(true).nullable().toJson(writer, customScalarAdapters, value.skill)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
