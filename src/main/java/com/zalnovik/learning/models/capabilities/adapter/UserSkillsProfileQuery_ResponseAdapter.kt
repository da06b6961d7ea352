/*
 * Converts the JSON response of UserSkillsProfileQuery into its Data model and back. Data reads
 * the single "userSkillsProfile" key and hands its object to UserSkillsProfile through a buffered,
 * nullable wrapper. UserSkillsProfile reads __typename first, rewinds, and lets the fragment
 * adapter parse the same object again. Writing runs the same way in reverse: the __typename is
 * written, then the fragment adapter adds its own fields to the same JSON object.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfileImpl_ResponseAdapter

/**
 * Adapt [Data] from [JsonReader] and back to JSON
 */
object UserSkillsProfileQuery_ResponseAdapter {
  /**
   * Adapt [Data] from [JsonReader] and back to JSON
   */
  object Data : Adapter<UserSkillsProfileQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, and that index picks the
     * branch in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userSkillsProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProfileQuery.Data {
      var _userSkillsProfile: UserSkillsProfileQuery.UserSkillsProfile? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewind inside UserSkillsProfile.fromJson can read
          // it twice, and nullable() turns a JSON null into a null profile.
          0 -> _userSkillsProfile = UserSkillsProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "userSkillsProfile" key also leaves null here, because this field is never
      // passed to missingField.
      return UserSkillsProfileQuery.Data(
        userSkillsProfile = _userSkillsProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsProfileQuery.Data
    ) {
      writer.name("userSkillsProfile")
      // A null profile is written as a JSON null under the key.
      UserSkillsProfile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.userSkillsProfile)
    }
  }

  /**
   * Adapt [UserSkillsProfile] from [JsonReader] and back to JSON
   */
  object UserSkillsProfile : Adapter<UserSkillsProfileQuery.UserSkillsProfile> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSkillsProfileQuery.UserSkillsProfile {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out here, and any other keys are left for the fragment
          // adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start so the fragment adapter reads the same object again
      reader.rewind()
      // This reads the object from its start, so it depends on the rewind above and on the
      // buffering from obj(true) in Data.
      val userSkillsProfile1: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile =
          UserSkillsProfileImpl_ResponseAdapter.UserSkillsProfile.fromJson(reader, customScalarAdapters)
      return UserSkillsProfileQuery.UserSkillsProfile(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkillsProfile = userSkillsProfile1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsProfileQuery.UserSkillsProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, not under a key of their
      // own.
      UserSkillsProfileImpl_ResponseAdapter.UserSkillsProfile.toJson(writer, customScalarAdapters,
          value.userSkillsProfile)
    }
  }
}
