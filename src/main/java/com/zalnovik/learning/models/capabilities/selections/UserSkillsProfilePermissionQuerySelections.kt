package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.UserSkillsAvailableActionsType
import com.zalnovik.learning.models.capabilities.type.UserSkillsProfile
import unnamed.ConstraintsFactory
import unnamed.CreationExtrasBuilder
import unnamed.Field
import unnamed.Optional
import unnamed.SchemaTypes
import unnamed.Selection
import unnamed.VariableValue

public object UserSkillsProfilePermissionQuerySelections {
    /**
     * All fourteen flags are non-null booleans except canRate, which is nullable. Readers of
     * canRate must therefore handle a missing value.
     */
    private val __userSkillsAvailableActions: List<Selection> = listOf(Field("canView", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canManage", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canEdit", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canGenerateSkillSuggestions", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canCompareSkills", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canViewLearningRecommendations", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canViewTopRatedCarousel", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canSearchSkillsGraph", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canRate", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), Field("canViewSkillsNotDevelopingSection", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canViewCriticalSkills", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canViewSkillsProgressTracking", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canViewSkillsProficiencyWidget", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), Field("canSetAspirationalProficiency", SchemaTypes.notNull(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()))

    /**
     * userId is a non-null Int. The available actions nest under userSkillsAvailableActions, which
     * uses the flag list above, so this property must be declared after it.
     */
    private val __userSkillsProfile: List<Selection> = listOf(Field("userId", SchemaTypes.notNull(GraphQLInt.type), emptyList(), emptyList(), emptyList()), Field("userSkillsAvailableActions", UserSkillsAvailableActionsType.type, emptyList(), CreationExtrasBuilder.selectionArgument("selections",
            UserSkillsProfilePermissionQuerySelections.__userSkillsAvailableActions), __userSkillsAvailableActions))

    /**
     * __root comes last because it reads __userSkillsProfile, which in turn reads
     * __userSkillsAvailableActions, and object properties initialise in declaration order. The
     * field takes two arguments, userId and userIdentifier, each bound to a query variable.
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
