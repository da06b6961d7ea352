/*
 * Serializes UserSkillsProficiencyRequest for a request, writing declared skills first and then
 * skills to delete, and any read attempt throws. A field is written only if it is
 * Optional.Present, so Absent omits the key while Present(null) sends an explicit null.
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

import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest

object UserSkillsProficiencyRequest_InputAdapter : Adapter<UserSkillsProficiencyRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProficiencyRequest = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsProficiencyRequest,
  ) {
    if (value.skillsToDeclare is Optional.Present) {
      writer.name("skillsToDeclare")
      // Each list element is written as an object by UserSkillInput_InputAdapter inside a JSON
      // array, and obj(false) wraps it without buffering.
      UserSkillInput_InputAdapter.obj(false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.skillsToDeclare)
    }
    if (value.skillsToDelete is Optional.Present) {
      writer.name("skillsToDelete")
      // For example, Present(listOf(a)) writes skillsToDelete as a one-element array.
      UserSkillInput_InputAdapter.obj(false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.skillsToDelete)
    }
  }
}
