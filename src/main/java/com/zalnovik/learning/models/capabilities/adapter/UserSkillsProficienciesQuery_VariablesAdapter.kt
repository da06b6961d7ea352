/*
 * Writes the variables of the user skills proficiencies query. userIds is written as a JSON array
 * of integers only when it is Optional.Present, and an absent value leaves the userIds key out of
 * the output entirely.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.capabilities.UserSkillsProficienciesQuery

object UserSkillsProficienciesQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: UserSkillsProficienciesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (value.userIds is Optional.Present) {
      writer.name("userIds")
      IntAdapter.list().present().toJson(writer, customScalarAdapters, value.userIds)
    }
  }
}
