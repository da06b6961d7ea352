package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import com.zalnovik.learning.models.capabilities.type.adapter.UserCapabilityProgress_ResponseAdapter
import unnamed.Assertions
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.ScalarAdapters

@Suppress(
  "warnings",
  "RedundantVisibilityModifier",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
)
public object UserSkillToImproveImpl_ResponseAdapter {
  public object UserSkillToImprove :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove> {
    /**
     * Indices 0 to 4 in fromJson follow this order, so adding or moving a name needs the when
     * branches updated to match.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("aspirationalProficiency", "capabilityId", "progress", "skill", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove {
      var _aspirationalProficiency: Int? = null
      var _capabilityId: String? = null
      var _progress: UserCapabilityProgress? = null
      var _skill: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aspirationalProficiency = ScalarAdapters.nullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _capabilityId = ScalarAdapters.nullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // progress is decoded by UserCapabilityProgress_ResponseAdapter and may be null.
          2 -> _progress = ScalarAdapters.nullable(UserCapabilityProgress_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          // The true flag in obj(...) matters because Skill.fromJson rewinds the reader and
          // re-reads the object as a fragment.
          3 -> _skill = ScalarAdapters.nullable(ScalarAdapters.obj(Skill,
              true)).fromJson(reader, customScalarAdapters)
          4 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only required field. The other four default to null if not present, and
      // a missing __typename fails through Assertions.missingField.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove(
        aspirationalProficiency = _aspirationalProficiency,
        capabilityId = _capabilityId,
        progress = _progress,
        skill = _skill,
        __typename = __typename ?: Assertions.missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove,
    ) {
      writer.name("aspirationalProficiency")
      ScalarAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters,
          value.aspirationalProficiency)
      writer.name("capabilityId")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("progress")
      ScalarAdapters.nullable(UserCapabilityProgress_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.progress)
      writer.name("skill")
      ScalarAdapters.nullable(ScalarAdapters.obj(Skill,
          true)).toJson(writer, customScalarAdapters, value.skill)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Skill :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Collects __typename, then rewinds so SkillImpl_ResponseAdapter.Skill parses the same object.
     * The __typename check runs only after that fragment read returns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val skill = SkillImpl_ResponseAdapter.Skill.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        skill = skill
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill,
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the current object after __typename rather than nesting
      // them, mirroring how fromJson reads both from one object.
      SkillImpl_ResponseAdapter.Skill.toJson(writer, customScalarAdapters, value.skill)
    }
  }
}
