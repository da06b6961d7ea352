/*
 * Serializes one capability and its aspirational proficiency as GraphQL input JSON for Apollo.
 * Reading is not supported: fromJson always throws, because input values only travel to the
 * server. toJson writes only the fields whose Optional is Present. The caller writes the
 * surrounding braces; the request adapter wraps this one with obj().
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.zalnovik.learning.models.capabilities.type.AspirationalProficiencyItemInputType

object AspirationalProficiencyItemInputType_InputAdapter : Adapter<AspirationalProficiencyItemInputType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AspirationalProficiencyItemInputType = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AspirationalProficiencyItemInputType,
  ) {
    // Absent leaves the key out, while Present(null) writes an explicit null. For example,
    // capabilityId Present("c1") with aspirationalProficiency Absent gives {"capabilityId":"c1"}.
    if (value.capabilityId is Optional.Present) {
      writer.name("capabilityId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.capabilityId)
    }
    if (value.aspirationalProficiency is Optional.Present) {
      writer.name("aspirationalProficiency")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.aspirationalProficiency)
    }
  }
}
