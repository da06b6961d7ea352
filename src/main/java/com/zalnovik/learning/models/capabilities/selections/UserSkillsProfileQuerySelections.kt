package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsProfileSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsProfile
import unnamed.CheckedLists
import unnamed.ConstraintsFactory
import unnamed.Field
import unnamed.FieldTypes
import unnamed.InlineFragment
import unnamed.Optional
import unnamed.Selection
import unnamed.VariableValue

public object UserSkillsProfileQuerySelections {
    /**
     * __typename is selected alongside the inline fragment so the response can be matched to the
     * "UserSkillsProfile" type condition. The fragment's fields come from
     * UserSkillsProfileSelections.__root.
     */
    private val __userSkillsProfile: List<Selection> = listOf(Field("__typename", FieldTypes.of(GraphQLString, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()), InlineFragment("UserSkillsProfile", CheckedLists.singletonListChecked("UserSkillsProfile", "UserSkillsProfile", "typeCondition", "possibleTypes"), emptyList(), UserSkillsProfileSelections.__root))

    /**
     * Takes the same userId and userIdentifier arguments as
     * UserSkillsProfilePermissionQuerySelections. It selects the full profile fragment instead of
     * only userId and the available actions.
     */
    public val __root: List<Selection> = listOf(Field("userSkillsProfile", UserSkillsProfile.type, emptyList(),
    listOf(
        // Argument bound to the "userId" variable
        run {
            CapabilityQuery.__userSkillsProfile_userId
            Optional.Absent
            Optional.Present(VariableValue())
            ConstraintsFactory()
        },
        // Argument bound to the "userIdentifier" variable
        run {
            CapabilityQuery.__userSkillsProfile_userIdentifier
            Optional.Present(VariableValue())
            ConstraintsFactory()
        }
    ), __userSkillsProfile))
}
