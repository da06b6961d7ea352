package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfileImpl_ResponseAdapter
import unnamed.Assertions
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Adapt [Data] from [JsonReader2] and back to JSON
 */
object UserSkillsProfileQuery_ResponseAdapter {
  /**
   * Adapt [Data] from [JsonReader2] and back to JSON
   */
  object Data : JsonAdapter<UserSkillsProfileQuery.Data> {
    /**
     * The index of each name here is what selectName returns, so the when branches below depend on
     * this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userSkillsProfile")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserSkillsProfileQuery.Data {
      var _userSkillsProfile: UserSkillsProfileQuery.UserSkillsProfile? = null
      // Any result other than 0 ends the loop, so only userSkillsProfile is read before the object
      // is built.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _userSkillsProfile = ScalarAdapters.nullable(ScalarAdapters.obj(UserSkillsProfile,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent or null userSkillsProfile stays null.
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
      ScalarAdapters.nullable(ScalarAdapters.obj(UserSkillsProfile, true)).toJson(writer, customScalarAdapters,
          value.userSkillsProfile)
    }
  }

  /**
   * Adapt [UserSkillsProfile] from [JsonReader2] and back to JSON
   */
  object UserSkillsProfile : JsonAdapter<UserSkillsProfileQuery.UserSkillsProfile> {
    /**
     * Only __typename is read on this pass. The remaining fields are left for the fragment adapter
     * after rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        UserSkillsProfileQuery.UserSkillsProfile {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter starts from the beginning of the object, which is why the reader is
      // rewound first.
      val userSkillsProfile1: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile =
          UserSkillsProfileImpl_ResponseAdapter.UserSkillsProfile.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through Assertions.missingField.
      return UserSkillsProfileQuery.UserSkillsProfile(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        userSkillsProfile = userSkillsProfile1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsProfileQuery.UserSkillsProfile
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // name around them.
      UserSkillsProfileImpl_ResponseAdapter.UserSkillsProfile.toJson(writer, customScalarAdapters,
          value.userSkillsProfile)
    }
  }
}
