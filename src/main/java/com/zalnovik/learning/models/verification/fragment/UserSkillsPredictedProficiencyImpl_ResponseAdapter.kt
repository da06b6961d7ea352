/*
 * Reads and writes the UserSkillsPredictedProficiency fragment model through three nested
 * adapters. The fragment adapter reads a nullable list of per-user objects, each per-user adapter
 * reads a userId and a nullable list of skill objects, and the skill adapter reads four scalar
 * fields. Each fromJson gathers values into local variables while looping over the names in the
 * current object. It then builds the data class, and missingField throws if a required field never
 * appeared. toJson writes the same names that fromJson matches, so a written object can be read
 * back.
 */
package com.zalnovik.learning.models.verification.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object UserSkillsPredictedProficiencyImpl_ResponseAdapter {
  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency
   */
  object UserSkillsPredictedProficiency : Adapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency> {
    /**
     * Only this name is matched, so when the query adapter has rewound the reader, __typename is
     * one of the fields the loop passes over without storing.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "predictedSkillsProficiency"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency {
      var _predictedSkillsProficiency: List<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: nullable() for the field, list() for the array,
          // nullable() for each element, and obj(false) for each element object, which is not
          // buffered because nothing rewinds inside it. For example, [null, {"userId": 3}] gives
          // two entries: null, and a user 3 whose skills are null.
          0 -> _predictedSkillsProficiency = PredictedSkillsProficiency.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency(
        predictedSkillsProficiency = _predictedSkillsProficiency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency) {
      writer.name("predictedSkillsProficiency")
      PredictedSkillsProficiency.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.predictedSkillsProficiency)
    }
  }

  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency
   */
  object PredictedSkillsProficiency : Adapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency> {
    val RESPONSE_NAMES: List<String> = listOf(
    "userId",
    "skills"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency {
      var _userId: Int? = null
      var _skills: List<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _skills = Skill.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields are stored by index, so userId and skills may arrive in either order. Only userId
      // is required; a missing skills field stays null.
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency(
        userId = _userId
          ?: missingField(reader, "userId"),
        skills = _skills
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency) {
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("skills")
      Skill.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.skills)
    }
  }

  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill
   */
  object Skill : Adapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill> {
    val RESPONSE_NAMES: List<String> = listOf(
    "capabilityId",
    "proficiencyScore",
    "proficiencyLevel",
    "proficiencyLevelSequence"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill {
      var _capabilityId: String? = null
      var _proficiencyScore: Any? = null
      var _proficiencyLevel: String? = null
      var _proficiencyLevelSequence: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _capabilityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts whatever JSON value appears here, so callers must check the
          // runtime type of proficiencyScore.
          1 -> _proficiencyScore = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _proficiencyLevel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _proficiencyLevelSequence = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // capabilityId and proficiencyLevel are required, and missingField throws when either is
      // absent. For example, {"capabilityId":"c","proficiencyLevel":"L"} yields a Skill whose
      // score and sequence are both null.
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill(
        capabilityId = _capabilityId
          ?: missingField(reader, "capabilityId"),
        proficiencyScore = _proficiencyScore,
        proficiencyLevel = _proficiencyLevel
          ?: missingField(reader, "proficiencyLevel"),
        proficiencyLevelSequence = _proficiencyLevelSequence
      )
    }

    /**
     * Every name is written, including the optional ones, so a null score or sequence is sent as
     * an explicit JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill) {
      writer.name("capabilityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("proficiencyScore")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.proficiencyScore)
      writer.name("proficiencyLevel")
      StringAdapter.toJson(writer, customScalarAdapters, value.proficiencyLevel)
      writer.name("proficiencyLevelSequence")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.proficiencyLevelSequence)
    }
  }
}
