package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.fragment.selections.ProficiencyLevelItemSelections
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.ProficiencyLevelModuleType
import com.zalnovik.learning.models.capabilities.type.ProficiencyLevelType
import unnamed.EX
import unnamed.FX
import unnamed.GX
import unnamed.N4
import unnamed.bZ2
import unnamed.mf0
import unnamed.se1

/**
 * Three levels deep: proficiencyLevelModule, then proficiencyLevels, then the ProficiencyLevelType
 * fragment from ProficiencyLevelItemSelections.
 */
object ProficiencyLevelModuleQuerySelections {
  private val __proficiencyLevels: List<se1>

  private val __proficiencyLevelModule: List<se1>

  val __root: List<se1>


  init {
    __proficiencyLevels = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("ProficiencyLevelType", bZ2.a("ProficiencyLevelType", "ProficiencyLevelType", "typeCondition", "possibleTypes"),
          emptyList(), ProficiencyLevelItemSelections.__root)
    )
    // Here __typename comes after proficiencyLevels, while the innermost list puts it first.
    __proficiencyLevelModule = listOf(
      EX(
        "proficiencyLevels",
        GX.a(ProficiencyLevelType.type),
        emptyList(),
        mf0.b("selections", __proficiencyLevels),
        __proficiencyLevels
      ),
      EX(
        "__typename",
        N4.a(GraphQLString.Companion, "__typename", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList()
      )
    )
    // The root field takes no arguments. It is assigned last because it wraps
    // __proficiencyLevelModule.
    __root = listOf(
      EX(
        "proficiencyLevelModule",
        ProficiencyLevelModuleType.type,
        emptyList(),
        mf0.b("selections", __proficiencyLevelModule),
        __proficiencyLevelModule
      )
    )
  }
}
