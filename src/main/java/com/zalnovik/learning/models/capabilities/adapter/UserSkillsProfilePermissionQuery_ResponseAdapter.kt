/*
 * Converts the JSON response of the user skills profile permission query to and from its Kotlin
 * model. Data reads an optional userSkillsProfile object, which holds a required userId and an
 * optional object of permission flags read by UserSkillsAvailableActions. Each fromJson collects
 * keys into nullable locals in whatever order they arrive, then builds the model and calls
 * missingField for any required field that never appeared. Each toJson writes the same keys in a
 * fixed order inside objects that the obj wrappers open and close.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.UserSkillsProfilePermissionQuery

object UserSkillsProfilePermissionQuery_ResponseAdapter {
  /**
   * A null or absent userSkillsProfile becomes null, and unlike userId below, it is not treated as
   * an error.
   */
  object Data : Adapter<UserSkillsProfilePermissionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userSkillsProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProfilePermissionQuery.Data {
      var _userSkillsProfile: UserSkillsProfilePermissionQuery.UserSkillsProfile? = null
      while (true) {
          // The loop accepts keys in any order: selectName maps "userSkillsProfile" to 0, and any
          // other result ends the loop.
          when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _userSkillsProfile = UserSkillsProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      return UserSkillsProfilePermissionQuery.Data(
        userSkillsProfile = _userSkillsProfile
      )
    }

    /**
     * No beginObject or endObject is called here, so the caller must already have the enclosing
     * object open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProfilePermissionQuery.Data) {
      writer.name("userSkillsProfile")
      UserSkillsProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.userSkillsProfile)
    }
  }

  object UserSkillsProfile : Adapter<UserSkillsProfilePermissionQuery.UserSkillsProfile> {
    /**
     * The position of each name in this list is the index matched in the when below, so "userId"
     * is 0 and "userSkillsAvailableActions" is 1. Adding or reordering names means renumbering the
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "userSkillsAvailableActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProfilePermissionQuery.UserSkillsProfile {
      var _userId: Int? = null
      var _userSkillsAvailableActions: UserSkillsProfilePermissionQuery.UserSkillsAvailableActions? = null
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
              // IntAdapter reads a non-null integer, and a missing key is caught later by
              // missingField.
              0 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> _userSkillsAvailableActions = UserSkillsAvailableActions.obj(false).nullable().fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      // userId is required, so if the object ended without it, missingField throws, while a
      // missing userSkillsAvailableActions simply stays null.
      return UserSkillsProfilePermissionQuery.UserSkillsProfile(
        userId = _userId ?: missingField(reader, "userId"),
        userSkillsAvailableActions = _userSkillsAvailableActions
      )
    }

    /**
     * Keys are written in a fixed order, userId first, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProfilePermissionQuery.UserSkillsProfile) {
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("userSkillsAvailableActions")
      UserSkillsAvailableActions.obj(false).nullable().toJson(writer, customScalarAdapters, value.userSkillsAvailableActions)
    }
  }

  /**
   * Thirteen of the fourteen flags are required booleans, and canRate alone is nullable.
   */
  object UserSkillsAvailableActions : Adapter<UserSkillsProfilePermissionQuery.UserSkillsAvailableActions> {
    /**
     * The index order here must match the when branches in fromJson: canView is 0, canRate is 8
     * and canSetAspirationalProficiency is 13.
     */
    val RESPONSE_NAMES: List<String> = listOf("canView", "canManage", "canEdit", "canGenerateSkillSuggestions",
        "canCompareSkills", "canViewLearningRecommendations", "canViewTopRatedCarousel", "canSearchSkillsGraph",
        "canRate", "canViewSkillsNotDevelopingSection", "canViewCriticalSkills", "canViewSkillsProgressTracking",
        "canViewSkillsProficiencyWidget", "canSetAspirationalProficiency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSkillsProfilePermissionQuery.UserSkillsAvailableActions {
      // Every flag starts as null so that a flag the response never sent can be told apart from
      // false when the object is built.
      var _canView: Boolean? = null
      var _canManage: Boolean? = null
      var _canEdit: Boolean? = null
      var _canGenerateSkillSuggestions: Boolean? = null
      var _canCompareSkills: Boolean? = null
      var _canViewLearningRecommendations: Boolean? = null
      var _canViewTopRatedCarousel: Boolean? = null
      var _canSearchSkillsGraph: Boolean? = null
      var _canRate: Boolean? = null
      var _canViewSkillsNotDevelopingSection: Boolean? = null
      var _canViewCriticalSkills: Boolean? = null
      var _canViewSkillsProgressTracking: Boolean? = null
      var _canViewSkillsProficiencyWidget: Boolean? = null
      var _canSetAspirationalProficiency: Boolean? = null
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _canView = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _canManage = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> _canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> _canGenerateSkillSuggestions = BooleanAdapter.fromJson(reader, customScalarAdapters)
              4 -> _canCompareSkills = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> _canViewLearningRecommendations = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> _canViewTopRatedCarousel = BooleanAdapter.fromJson(reader, customScalarAdapters)
              7 -> _canSearchSkillsGraph = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // canRate uses NullableBooleanAdapter, so a JSON null is accepted and stored as
              // null.
              8 -> _canRate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              9 -> _canViewSkillsNotDevelopingSection = BooleanAdapter.fromJson(reader, customScalarAdapters)
              10 -> _canViewCriticalSkills = BooleanAdapter.fromJson(reader, customScalarAdapters)
              11 -> _canViewSkillsProgressTracking = BooleanAdapter.fromJson(reader, customScalarAdapters)
              12 -> _canViewSkillsProficiencyWidget = BooleanAdapter.fromJson(reader, customScalarAdapters)
              13 -> _canSetAspirationalProficiency = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
          }
      }
      // Each required flag falls back to missingField, checked in argument order, so an object
      // without "canEdit" throws once that argument is reached. canRate is passed through as it is
      // and stays null when it is absent or null.
      return UserSkillsProfilePermissionQuery.UserSkillsAvailableActions(
        canView = _canView ?: missingField(reader, "canView"),
        canManage = _canManage ?: missingField(reader, "canManage"),
        canEdit = _canEdit ?: missingField(reader, "canEdit"),
        canGenerateSkillSuggestions = _canGenerateSkillSuggestions ?: missingField(reader, "canGenerateSkillSuggestions"),
        canCompareSkills = _canCompareSkills ?: missingField(reader, "canCompareSkills"),
        canViewLearningRecommendations = _canViewLearningRecommendations ?: missingField(reader, "canViewLearningRecommendations"),
        canViewTopRatedCarousel = _canViewTopRatedCarousel ?: missingField(reader, "canViewTopRatedCarousel"),
        canSearchSkillsGraph = _canSearchSkillsGraph ?: missingField(reader, "canSearchSkillsGraph"),
        canRate = _canRate,
        canViewSkillsNotDevelopingSection = _canViewSkillsNotDevelopingSection ?: missingField(reader, "canViewSkillsNotDevelopingSection"),
        canViewCriticalSkills = _canViewCriticalSkills ?: missingField(reader, "canViewCriticalSkills"),
        canViewSkillsProgressTracking = _canViewSkillsProgressTracking ?: missingField(reader, "canViewSkillsProgressTracking"),
        canViewSkillsProficiencyWidget = _canViewSkillsProficiencyWidget ?: missingField(reader, "canViewSkillsProficiencyWidget"),
        canSetAspirationalProficiency = _canSetAspirationalProficiency ?: missingField(reader, "canSetAspirationalProficiency")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSkillsProfilePermissionQuery.UserSkillsAvailableActions) {
      writer.name("canView")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canView)
      writer.name("canManage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canManage)
      writer.name("canEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
      writer.name("canGenerateSkillSuggestions")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canGenerateSkillSuggestions)
      writer.name("canCompareSkills")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canCompareSkills)
      writer.name("canViewLearningRecommendations")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewLearningRecommendations)
      writer.name("canViewTopRatedCarousel")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewTopRatedCarousel)
      writer.name("canSearchSkillsGraph")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canSearchSkillsGraph)
      writer.name("canRate")
      // A null canRate is written out as JSON null, while every other flag is always written as
      // true or false.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canRate)
      writer.name("canViewSkillsNotDevelopingSection")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewSkillsNotDevelopingSection)
      writer.name("canViewCriticalSkills")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewCriticalSkills)
      writer.name("canViewSkillsProgressTracking")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewSkillsProgressTracking)
      writer.name("canViewSkillsProficiencyWidget")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canViewSkillsProficiencyWidget)
      writer.name("canSetAspirationalProficiency")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canSetAspirationalProficiency)
    }
  }
}
