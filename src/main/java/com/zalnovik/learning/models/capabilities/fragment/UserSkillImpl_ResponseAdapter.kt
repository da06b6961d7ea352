/*
 * Converts a UserSkill fragment between its JSON response form and the UserSkill data class. The
 * outer adapter matches capabilityId, skill and __typename by their position in RESPONSE_NAMES and
 * passes the skill object to the nested Skill adapter. That adapter reads __typename, rewinds and
 * lets SkillImpl_ResponseAdapter.Skill read the same object again. The nested value therefore
 * carries both its type name and the full Skill fragment, and writing follows the same order.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


@Suppress(
  "warnings",
  "RedundantVisibilityModifier",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
)
public object UserSkillImpl_ResponseAdapter {
  public object UserSkill :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkill> {
    /**
     * The when branches below match keys by their index in this list, so 0 is capabilityId and 2
     * is __typename. Reordering the list without changing the branches would store values in the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("capabilityId", "skill", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkill {
      var _capabilityId: String? = null
      var _skill: com.zalnovik.learning.models.capabilities.fragment.UserSkill.Skill? = null
      var __typename: String? = null
      // selectName yields the index of the next key found in RESPONSE_NAMES, and any other result
      // ends the loop at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _capabilityId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // ....obj(true) is used because Skill.fromJson rewinds the reader to hand the same
          // object to the fragment adapter.
          1 -> _skill = Skill.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the response leaves its field null, but a missing __typename reaches
      // missingField and reading fails instead of building the object.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkill(
        capabilityId = _capabilityId,
        skill = _skill,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkill,
    ) {
      // Every key is written, even when its value is null, in the same order as RESPONSE_NAMES.
      // This method opens no JSON object of its own.
      writer.name("capabilityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("skill")
      Skill.obj(true).nullable().toJson(writer, customScalarAdapters, value.skill)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Skill :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkill.Skill> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkill.Skill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val skill = SkillImpl_ResponseAdapter.Skill.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkill.Skill(
        __typename = __typename ?: missingField(reader, "__typename"),
        skill = skill
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkill.Skill,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename rather than into
      // a nested one, matching how fromJson read them from a single object.
      SkillImpl_ResponseAdapter.Skill.toJson(writer, customScalarAdapters, value.skill)
    }
  }
}
