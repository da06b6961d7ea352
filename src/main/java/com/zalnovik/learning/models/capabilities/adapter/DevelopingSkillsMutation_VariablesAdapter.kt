/*
 * Writes the variables of DevelopingSkillsMutation as JSON name/value pairs into an object the
 * caller has already opened, in the order userId, userIdentifier, skills. userId goes through
 * IntAdapter and userIdentifier through StringAdapter.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsInterestsRequest_InputAdapter

object DevelopingSkillsMutation_VariablesAdapter {
  fun serializeVariables(
          writer: JsonWriter,
          value: DevelopingSkillsMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("userIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters,value.userIdentifier)
    writer.name("skills")
    // skills is written as a single nested UserSkillsInterestsRequest input object, not a list,
    // because the adapter is wrapped with obj rather than list.
    UserSkillsInterestsRequest_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.skills)
  }
}
