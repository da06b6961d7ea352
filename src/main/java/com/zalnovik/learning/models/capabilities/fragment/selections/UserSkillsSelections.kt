package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkill
import com.zalnovik.learning.models.capabilities.type.UserSkillDetected
import com.zalnovik.learning.models.capabilities.type.UserSkillToImprove
import unnamed.EX
import unnamed.FX
import unnamed.GX
import unnamed.N4
import unnamed.bZ2
import unnamed.mf0
import unnamed.se1

/**
 * Selection sets for the UserSkills fragment. Each nested list is assigned before __root, because
 * __root holds those same list instances.
 */
object UserSkillsSelections {
  private val __declaredSkills: List<se1>

  private val __toIgnoreSkills: List<se1>

  private val __skillsToDevelop: List<se1>

  private val __suggestedSkills: List<se1>

  val __root: List<se1>


  /**
   * Kotlin runs this block once, on first access to the object. Reading another object's __root
   * here initializes that object first.
   */
  init {
    // declaredSkills and toIgnoreSkills both use the UserSkill type and
    // UserSkillSelections.__root, so their nested lists have identical content.
    __declaredSkills = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkill", bZ2.a("UserSkill", "UserSkill", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillSelections.__root)
    )
    __toIgnoreSkills = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkill", bZ2.a("UserSkill", "UserSkill", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillSelections.__root)
    )
    // Each nested list puts __typename first, followed by one fragment on the field's own type.
    __skillsToDevelop = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkillToImprove", bZ2.a("UserSkillToImprove", "UserSkillToImprove", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillToImproveSelections.__root)
    )
    __suggestedSkills = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkillDetected", bZ2.a("UserSkillDetected", "UserSkillDetected", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillDetectedSelections.__root)
    )
    // Five fields in fixed order: the four skill lists, then __typename. Each list field passes
    // its nested list both wrapped under "selections" and as it stands.
    __root = listOf(
      EX(
        "declaredSkills",
        GX.a(UserSkill.type),
        emptyList(),
        mf0.b("selections", __declaredSkills),
        __declaredSkills
      ),
      EX(
        "toIgnoreSkills",
        GX.a(UserSkill.type),
        emptyList(),
        mf0.b("selections", __toIgnoreSkills),
        __toIgnoreSkills
      ),
      EX(
        "skillsToDevelop",
        GX.a(UserSkillToImprove.type),
        emptyList(),
        mf0.b("selections", __skillsToDevelop),
        __skillsToDevelop
      ),
      EX(
        "suggestedSkills",
        GX.a(UserSkillDetected.type),
        emptyList(),
        mf0.b("selections", __suggestedSkills),
        __suggestedSkills
      ),
      EX(
        "__typename",
        N4.a(GraphQLString.Companion, "__typename", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList()
      )
    )
  }
}
