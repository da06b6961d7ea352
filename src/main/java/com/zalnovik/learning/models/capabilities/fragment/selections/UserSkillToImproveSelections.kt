package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType
import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import unnamed.CheckedLists
import unnamed.CreationExtrasBuilder
import unnamed.Field
import unnamed.InlineFragment
import unnamed.Selection
import unnamed.SelectionFactory

/**
 * Selection set for the UserSkillToImprove fragment. __root is the public entry point, and the
 * private list serves the nested skill field.
 */
object UserSkillToImproveSelections {
    /**
     * This must stay above __root, because object properties initialise top to bottom and __root
     * reads this list. Selecting __typename next to the inline fragment lets a result be matched
     * against the SkillType condition before SkillSelections.__root applies.
     */
    private val __skill: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "SkillType",
            possibleTypes = CheckedLists.singletonListChecked("SkillType", "SkillType", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = SkillSelections.__root
        )
    )

    /**
     * Only skill nests here; the other fields are leaves with empty selections. The same __skill
     * list is passed as both directives and selections, so an edit to it changes both.
     */
    val __root: List<Selection> = listOf(
        Field(
            name = "aspirationalProficiency",
            type = GraphQLInt.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "capabilityId",
            type = GraphQLID.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "progress",
            type = UserCapabilityProgress.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "skill",
            type = SkillType.type,
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __skill),
            selections = __skill
        ),
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        )
    )
}
