/*
 * Writes UserSkillsInterestsRequest as request JSON fields, and fromJson always throws because
 * this type is input-only. Each of the three skill lists goes through the same adapter chain and
 * is emitted only when Optional.Present, so a default-constructed request writes no fields at all.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest

object UserSkillsInterestsRequest_InputAdapter : Adapter<UserSkillsInterestsRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsInterestsRequest = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsInterestsRequest,
  ) {
    if (value.skillsToImprove is Optional.Present) {
      writer.name("skillsToImprove")
      // The chain unwraps Present, allows a null list, writes a JSON array, and serializes each
      // UserSkillInput as an object through UserSkillInput_InputAdapter.
      UserSkillInput_InputAdapter.obj(false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.skillsToImprove)
    }
    if (value.skillsToIgnore is Optional.Present) {
      writer.name("skillsToIgnore")
      UserSkillInput_InputAdapter.obj(false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.skillsToIgnore)
    }
    if (value.skillsToDelete is Optional.Present) {
      writer.name("skillsToDelete")
      // Present(emptyList()) writes skillsToDelete as [], which differs from leaving the field
      // Absent and omitting it.
      UserSkillInput_InputAdapter.obj(false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.skillsToDelete)
    }
  }
}
