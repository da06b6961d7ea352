package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.fragment.selections.SkillItemSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityCollectionType
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.CapabilityType
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import unnamed.EX
import unnamed.FX
import unnamed.GX
import unnamed.Hi2
import unnamed.N4
import unnamed.Sl1
import unnamed.bZ2
import unnamed.mf0
import unnamed.nm1
import unnamed.se1

object CapabilityElasticSearchQuerySelections {
  private val __pagedResult: List<se1>

  private val __searchCapabilities: List<se1>

  val __root: List<se1>


  init {
    // Must be assigned before __searchCapabilities, which reads it.
    __pagedResult = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("SkillType", bZ2.a("SkillType", "SkillType", "typeCondition", "possibleTypes"),
          emptyList(), SkillItemSelections.__root)
    )
    __searchCapabilities = listOf(
      EX(
        "pagedResult",
        GX.a(CapabilityType.type),
        emptyList(),
        mf0.b("selections", __pagedResult),
        __pagedResult
      )
    )
    // The root field's type comes from CapabilityCollectionType, while pagedResult uses
    // CapabilityType.
    val searchCapabilitiesType = CapabilityCollectionType.type
    // Argument definition with its absent default and present value
    CapabilityQuery.__searchCapabilities_elasticSearchRequest
    Hi2.a.a
    Hi2.b(nm1())
    // searchCapabilities takes one argument. Its only nested selection is pagedResult, which pulls
    // in SkillItemSelections.
    __root = listOf(
      EX(
        "searchCapabilities",
        searchCapabilitiesType,
        emptyList(),
        listOf(Sl1()),
        __searchCapabilities
      )
    )
  }
}
