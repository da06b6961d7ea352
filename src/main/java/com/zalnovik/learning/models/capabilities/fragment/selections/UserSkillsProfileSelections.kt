package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.DateTime
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserDetailsType
import com.zalnovik.learning.models.capabilities.type.UserSkill
import com.zalnovik.learning.models.capabilities.type.UserSkillDetected
import com.zalnovik.learning.models.capabilities.type.UserSkillToImprove
import unnamed.CheckedLists
import unnamed.CreationExtrasBuilder
import unnamed.Field
import unnamed.InlineFragment
import unnamed.SchemaTypes
import unnamed.Selection
import unnamed.SelectionFactory

/**
 * Selection set for the user skills profile: five private nested lists plus the root. Each nested
 * list is declared above __root so it is initialised before __root reads it.
 */
object UserSkillsProfileSelections {
    /**
     * managerId is the only field here wrapped in notNull; firstName, lastName, photo and position
     * are not, so they may be absent. __typename is selected both here and on the root.
     */
    private val __userDetails: List<Selection> = listOf(
        Field(
            name = "firstName",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "firstName", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "lastName",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "lastName", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "managerId",
            type = SchemaTypes.notNull(GraphQLInt.type),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "photo",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "photo", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "position",
            type = GraphQLString.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * This holds the same content as __toIgnoreSkills but is kept as its own list, so either field
     * can change its selection without touching the other. __typename lets a result be matched
     * against the UserSkill condition before UserSkillSelections.__root applies.
     */
    private val __declaredSkills: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "UserSkill",
            possibleTypes = CheckedLists.singletonListChecked("UserSkill", "UserSkill", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = UserSkillSelections.__root
        )
    )

    /**
     * This mirrors __declaredSkills. Both reuse UserSkillSelections.__root, so a change there
     * reaches both fields.
     */
    private val __toIgnoreSkills: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "UserSkill",
            possibleTypes = CheckedLists.singletonListChecked("UserSkill", "UserSkill", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = UserSkillSelections.__root
        )
    )

    /**
     * This reuses UserSkillToImproveSelections.__root, so the skill subtree selected there also
     * appears under every skillsToDevelop entry.
     */
    private val __skillsToDevelop: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "UserSkillToImprove",
            possibleTypes = CheckedLists.singletonListChecked("UserSkillToImprove", "UserSkillToImprove", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = UserSkillToImproveSelections.__root
        )
    )

    /**
     * These entries are matched against UserSkillDetected, a different type from declared and
     * ignored skills, so they take UserSkillDetectedSelections.__root instead.
     */
    private val __suggestedSkills: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "UserSkillDetected",
            possibleTypes = CheckedLists.singletonListChecked("UserSkillDetected", "UserSkillDetected", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = UserSkillDetectedSelections.__root
        )
    )

    /**
     * isDetectionWizardComplete, createdBy and userId are wrapped in notNull. lastDetectionDate
     * and every nested object or list are not, so any of them may be missing in a result. Each of
     * the four skill lists wraps its element type in SchemaTypes.list and passes its private list
     * as both directives and selections.
     */
    val __root: List<Selection> = listOf(
        Field(
            name = "isDetectionWizardComplete",
            type = SchemaTypes.notNull(GraphQLBoolean.type),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "createdBy",
            type = SchemaTypes.notNull(GraphQLInt.type),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "userId",
            type = SchemaTypes.notNull(GraphQLInt.type),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "lastDetectionDate",
            type = DateTime.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "userDetails",
            type = UserDetailsType.type,
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __userDetails),
            selections = __userDetails
        ),
        Field(
            name = "declaredSkills",
            type = SchemaTypes.list(UserSkill.type),
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __declaredSkills),
            selections = __declaredSkills
        ),
        Field(
            name = "toIgnoreSkills",
            type = SchemaTypes.list(UserSkill.type),
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __toIgnoreSkills),
            selections = __toIgnoreSkills
        ),
        Field(
            name = "skillsToDevelop",
            type = SchemaTypes.list(UserSkillToImprove.type),
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __skillsToDevelop),
            selections = __skillsToDevelop
        ),
        Field(
            name = "suggestedSkills",
            type = SchemaTypes.list(UserSkillDetected.type),
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __suggestedSkills),
            selections = __suggestedSkills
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
