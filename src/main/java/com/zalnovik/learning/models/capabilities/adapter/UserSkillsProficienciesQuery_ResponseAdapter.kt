/*
 * Converts the JSON response of the user skills proficiencies query to and from its Kotlin model,
 * with one nested adapter for each object level. Data reads the optional top-level object through
 * UserSkillsProficiencies. That object reads a nullable list of Proficiency entries. Each entry
 * reads its __typename and then hands the same JSON object to the shared fragment adapter. The obj
 * wrappers open and close each nested JSON object, so the toJson methods here write only names and
 * values.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.UserSkillsProficienciesQuery
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItemImpl_ResponseAdapter

object UserSkillsProficienciesQuery_ResponseAdapter {
  /**
   * A missing or null userSkillsProficiencies key yields null rather than an error.
   */
  object Data : Adapter<UserSkillsProficienciesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userSkillsProficiencies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProficienciesQuery.Data {
      var _userSkillsProficiencies: UserSkillsProficienciesQuery.UserSkillsProficiencies? = null
      while (true) {
          // selectName gives the index of the next key that is found in RESPONSE_NAMES, and any
          // other result, such as the end of the object, ends the loop.
          when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _userSkillsProficiencies = UserSkillsProficiencies.obj(false).nullable().fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      return UserSkillsProficienciesQuery.Data(
        userSkillsProficiencies = _userSkillsProficiencies
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProficienciesQuery.Data) {
      writer.name("userSkillsProficiencies")
      UserSkillsProficiencies.obj(false).nullable().toJson(writer, customScalarAdapters, value.userSkillsProficiencies)
    }
  }

  object UserSkillsProficiencies : Adapter<UserSkillsProficienciesQuery.UserSkillsProficiencies> {
    val RESPONSE_NAMES: List<String> = listOf("proficiencies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProficienciesQuery.UserSkillsProficiencies {
      var _proficiencies: List<UserSkillsProficienciesQuery.Proficiency>? = null
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers each list element, and Proficiency.fromJson needs that because
              // it calls reader.rewind() on the element and must have a buffered copy to go back
              // to.
              0 -> _proficiencies = Proficiency.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      return UserSkillsProficienciesQuery.UserSkillsProficiencies(
        proficiencies = _proficiencies
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProficienciesQuery.UserSkillsProficiencies) {
      writer.name("proficiencies")
      Proficiency.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.proficiencies)
    }
  }

  /**
   * Both __typename and the fragment fields sit in one JSON object, so each element is read twice.
   * The first read, here, picks up __typename, and the second, after rewind, is done by the
   * fragment adapter. For an element {"__typename":"X", ...}, __typename becomes "X" and the
   * fragment adapter reads the same keys again from the start.
   */
  object Proficiency : Adapter<UserSkillsProficienciesQuery.Proficiency> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProficienciesQuery.Proficiency {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      // Go back to the start of the object so the fragment adapter can read it again
      reader.rewind()
      val userSkillsProficiencyItem = UserSkillsProficiencyItemImpl_ResponseAdapter.UserSkillsProficiencyItem.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField throws, and that happens only after the
      // fragment has already been read.
      return UserSkillsProficienciesQuery.Proficiency(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkillsProficiencyItem = userSkillsProficiencyItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProficienciesQuery.Proficiency) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open JSON object right after
      // __typename, so the output is one flat object like the input.
      UserSkillsProficiencyItemImpl_ResponseAdapter.UserSkillsProficiencyItem.toJson(writer, customScalarAdapters, value.userSkillsProficiencyItem)
    }
  }
}
