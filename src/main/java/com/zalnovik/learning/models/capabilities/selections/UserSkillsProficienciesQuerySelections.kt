package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsProficiencyItemSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyItemType
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyType
import unnamed.CheckedLists
import unnamed.ConstraintsFactory
import unnamed.CreationExtrasBuilder
import unnamed.Field
import unnamed.FieldTypes
import unnamed.InlineFragment
import unnamed.Optional
import unnamed.SchemaTypes
import unnamed.Selection
import unnamed.VariableValue

/**
 * Selection tree for the userSkillsProficiencies query. Each list reads the one declared above it,
 * so the declaration order must stay as it is.
 */
public object UserSkillsProficienciesQuerySelections {
    /**
     * __typename is selected next to the inline fragment so each item can be matched against the
     * "UserSkillsProficiencyItemType" condition. The fragment's fields come from
     * UserSkillsProficiencyItemSelections.__root.
     */
    private val __proficiencies: List<Selection> = listOf(Field("__typename", FieldTypes.of(GraphQLString, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()), InlineFragment("UserSkillsProficiencyItemType", CheckedLists.singletonListChecked("UserSkillsProficiencyItemType", "UserSkillsProficiencyItemType", "typeCondition", "possibleTypes"), emptyList(), UserSkillsProficiencyItemSelections.__root))

    /**
     * Must stay below __proficiencies because object properties initialise top to bottom. Read
     * earlier, that list would still be null.
     */
    private val __userSkillsProficiencies: List<Selection> = listOf(Field("proficiencies", SchemaTypes.list(UserSkillsProficiencyItemType.type), emptyList(), CreationExtrasBuilder.selectionArgument("selections",
            UserSkillsProficienciesQuerySelections.__proficiencies), __proficiencies))

    public val __root: List<Selection> = listOf(Field("userSkillsProficiencies", UserSkillsProficiencyType.type, emptyList(),
    listOf(
        // Argument bound to the "userIds" variable
        run {
            CapabilityQuery.__userSkillsProficiencies_userIds
            Optional.Absent
            Optional.Present(VariableValue())
            ConstraintsFactory()
        }
    ), __userSkillsProficiencies))
}
