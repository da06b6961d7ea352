/*
 * Reads and writes the UserSkillToImprove fragment's JSON. The outer adapter fills five nullable
 * locals by key index, then builds the data class and requires __typename. The skill object goes
 * to the nested Skill adapter, which takes __typename, rewinds and lets
 * SkillImpl_ResponseAdapter.Skill parse the same object as a fragment. The progress value is
 * delegated to the UserCapabilityProgress adapter, and toJson writes all five keys in list order.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import com.zalnovik.learning.models.capabilities.type.adapter.UserCapabilityProgress_ResponseAdapter

@Suppress(
  "warnings",
  "RedundantVisibilityModifier",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
)
public object UserSkillToImproveImpl_ResponseAdapter {
  public object UserSkillToImprove :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove> {
    /**
     * Each position here is the number returned by selectName in fromJson. For example,
     * "aspirationalProficiency" arrives as 0 and "__typename" arrives as 4. The when branches
     * depend on this order.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("aspirationalProficiency", "capabilityId", "progress", "skill", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove {
      // These locals stay null for any key the response omits, and only __typename is checked once
      // the loop ends.
      var _aspirationalProficiency: Int? = null
      var _capabilityId: String? = null
      var _progress: UserCapabilityProgress? = null
      var _skill: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aspirationalProficiency = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _capabilityId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() turns a JSON null into a null progress without calling the progress
          // adapter. Any other value is converted by UserCapabilityProgress_ResponseAdapter.
          2 -> _progress = UserCapabilityProgress_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The true flag in ....obj() matters because Skill.fromJson rewinds the reader and
          // re-reads the object as a fragment.
          3 -> _skill = Skill.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reaching missingField means the object had no __typename key, so parsing fails rather than
      // returning a partial fragment.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove(
        aspirationalProficiency = _aspirationalProficiency,
        capabilityId = _capabilityId,
        progress = _progress,
        skill = _skill,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove,
    ) {
      // Keys are written in RESPONSE_NAMES order, and a null value is still written with its key.
      // The surrounding object is not opened here.
      writer.name("aspirationalProficiency")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.aspirationalProficiency)
      writer.name("capabilityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("progress")
      UserCapabilityProgress_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.progress)
      writer.name("skill")
      Skill.obj(true).nullable().toJson(writer, customScalarAdapters, value.skill)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Skill :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill {
      var __typename: String? = null
      // This first pass keeps only __typename. The rewind below lets the fragment adapter see
      // every key of the object, including the ones this loop passed over.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      // After the rewind the fragment adapter starts from the first key. If it cannot read the
      // object, this Skill is never built.
      val skill = SkillImpl_ResponseAdapter.Skill.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill(
        __typename = __typename ?: missingField(reader, "__typename"),
        skill = skill
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove.Skill,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's own fields are written into the same object after __typename, so the output
      // is one flat object, just as fromJson read it.
      SkillImpl_ResponseAdapter.Skill.toJson(writer, customScalarAdapters, value.skill)
    }
  }
}
