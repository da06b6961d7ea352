package com.zalnovik.learning.models.verification.fragment

import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters
import unnamed.throwMissingField

object UserSkillsPredictedProficiencyImpl_ResponseAdapter {
  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency
   */
  object UserSkillsPredictedProficiency : JsonAdapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency> {
    /**
     * Branch numbers in fromJson follow this list's order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "predictedSkillsProficiency"
    )
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency {
      var _predictedSkillsProficiency: List<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency?>? = null
      while (true) {
        when (reader.d0(RESPONSE_NAMES)) {
          // Both the list and each entry are nullable, so a null entry is kept in place rather
          // than dropped, and a null list stays null.
          0 -> _predictedSkillsProficiency = ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(PredictedSkillsProficiency, false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency(
        predictedSkillsProficiency = _predictedSkillsProficiency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency) {
      writer.h0("predictedSkillsProficiency")
      ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(PredictedSkillsProficiency, false)))).toJson(writer, customScalarAdapters, value.predictedSkillsProficiency)
    }
  }

  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency
   */
  object PredictedSkillsProficiency : JsonAdapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency> {
    /**
     * Position 0 is userId and position 1 is skills, matching the branch numbers below; reordering
     * means renumbering both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "userId",
    "skills"
    )
    /**
     * userId is required, but skills may be absent or null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency {
      var _userId: Int? = null
      var _skills: List<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill?>? = null
      while (true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> _userId = ScalarAdapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> _skills = ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Skill, false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The missing-field check runs only after the loop ends. A record without userId throws even
      // when skills was read.
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency(
        userId = _userId
          ?: throwMissingField(reader, "userId"),
        skills = _skills
      )
    }

    /**
     * userId is always written first; skills is written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.PredictedSkillsProficiency) {
      writer.h0("userId")
      ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.h0("skills")
      ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Skill, false)))).toJson(writer, customScalarAdapters, value.skills)
    }
  }

  /**
   * @see com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill
   */
  object Skill : JsonAdapter<com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill> {
    /**
     * These four names map to branches 0 to 3 in fromJson, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "capabilityId",
    "proficiencyScore",
    "proficiencyLevel",
    "proficiencyLevelSequence"
    )
    /**
     * capabilityId and proficiencyLevel are required. proficiencyScore and
     * proficiencyLevelSequence may be absent or null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill {
      var _capabilityId: String? = null
      var _proficiencyScore: Any? = null
      var _proficiencyLevel: String? = null
      var _proficiencyLevelSequence: Int? = null
      while (true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> _capabilityId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // The score is kept as whatever JSON value arrives, with no numeric type imposed, so
          // consumers must check its runtime type.
          1 -> _proficiencyScore = ScalarAdapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _proficiencyLevel = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _proficiencyLevelSequence = ScalarAdapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"capabilityId":"c1","proficiencyLevel":"High"} yields a Skill with
      // proficiencyScore and proficiencyLevelSequence both null. Dropping proficiencyLevel would
      // throw instead.
      return com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill(
        capabilityId = _capabilityId
          ?: throwMissingField(reader, "capabilityId"),
        proficiencyScore = _proficiencyScore,
        proficiencyLevel = _proficiencyLevel
          ?: throwMissingField(reader, "proficiencyLevel"),
        proficiencyLevelSequence = _proficiencyLevelSequence
      )
    }

    /**
     * All four keys are always written in list order, with nullable ones written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency.Skill) {
      writer.h0("capabilityId")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.h0("proficiencyScore")
      ScalarAdapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.proficiencyScore)
      writer.h0("proficiencyLevel")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.proficiencyLevel)
      writer.h0("proficiencyLevelSequence")
      ScalarAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.proficiencyLevelSequence)
    }
  }
}
