/*
 * Writes a UserSkillInput as GraphQL input JSON. fromJson always throws, because input types are
 * only sent and never read back.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.zalnovik.learning.models.capabilities.type.UserSkillInput

object UserSkillInput_InputAdapter : Adapter<UserSkillInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserSkillInput,
  ) {
    // Written only when Present, so Absent omits the key while Present(null) sends an explicit
    // null. The enclosing object braces come from the caller.
    if (value.capabilityId is Optional.Present) {
      writer.name("capabilityId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.capabilityId)
    }
  }
}
