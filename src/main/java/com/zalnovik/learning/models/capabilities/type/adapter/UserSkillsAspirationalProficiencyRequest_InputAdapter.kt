/*
 * Writes the aspirational proficiency request as GraphQL input JSON; fromJson always throws, since
 * the type is only sent.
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
import com.zalnovik.learning.models.capabilities.type.UserSkillsAspirationalProficiencyRequest

object UserSkillsAspirationalProficiencyRequest_InputAdapter : Adapter<UserSkillsAspirationalProficiencyRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsAspirationalProficiencyRequest = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserSkillsAspirationalProficiencyRequest,
  ) {
    if (value.skillsProficiencies is Optional.Present) {
      writer.name("skillsProficiencies")
      // The adapters apply from the outside in. present() unwraps the Optional, nullable() allows
      // a null list, list() writes an array, nullable() allows null items, and obj() wraps each
      // item's fields in braces. For example, one item with capabilityId "c1" gives
      // [{"capabilityId":"c1"}].
      AspirationalProficiencyItemInputType_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.skillsProficiencies)
    }
  }
}
