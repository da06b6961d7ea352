package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.CapabilityCategory
import com.zalnovik.learning.models.capabilities.type.CapabilityDetailsType
import com.zalnovik.learning.models.capabilities.type.CategoryItem
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import unnamed.CheckedLists
import unnamed.CreationExtrasBuilder
import unnamed.Field
import unnamed.InlineFragment
import unnamed.SchemaTypes
import unnamed.Selection
import unnamed.SelectionFactory

/**
 * Selection set for one proficiency item. The private lists nest from category up to capability,
 * and each one sits above the list that reads it, so it is initialised first.
 */
object UserSkillsProficiencyItemSelections {
    /**
     * This must stay above __categories, which reads it during initialisation. __typename is
     * selected so a result can be checked against the CategoryItem condition before
     * CategoryItemSelections.__root applies.
     */
    private val __category: List<Selection> = listOf(
        Field(
            name = "__typename",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "__typename", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "CategoryItem",
            possibleTypes = CheckedLists.singletonListChecked("CategoryItem", "CategoryItem", "typeCondition", "possibleTypes"),
            condition = emptyList(),
            selections = CategoryItemSelections.__root
        )
    )

    /**
     * Each element of the categories list selects only its category object. No other field of the
     * element is requested.
     */
    private val __categories: List<Selection> = listOf(
        Field(
            name = "category",
            type = CategoryItem.type,
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __category),
            selections = __category
        )
    )

    /**
     * Each scalar passes its own name to SelectionFactory.fieldTypeOf. categories is wrapped in
     * SchemaTypes.list because it holds several entries. This list must sit after __categories and
     * before __root.
     */
    private val __capability: List<Selection> = listOf(
        Field(
            name = "id",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "id", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "name",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "name", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "source",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "source", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "description",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "description", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "skillsGraphId",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "skillsGraphId", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "externalId",
            type = SelectionFactory.fieldTypeOf(GraphQLString, "externalId", "name", "type"),
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "categories",
            type = SchemaTypes.list(CapabilityCategory.type),
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __categories),
            selections = __categories
        )
    )

    /**
     * target and proficiency are plain ints with no notNull wrapper, so either may be absent in a
     * result. Only capability nests; capabilityId, target, proficiency and progress are leaves.
     */
    val __root: List<Selection> = listOf(
        Field(
            name = "capabilityId",
            type = GraphQLID.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "target",
            type = GraphQLInt.type,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        Field(
            name = "proficiency",
            type = GraphQLInt.type,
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
            name = "capability",
            type = CapabilityDetailsType.type,
            arguments = emptyList(),
            directives = CreationExtrasBuilder.argumentsFor("selections", __capability),
            selections = __capability
        )
    )
}
