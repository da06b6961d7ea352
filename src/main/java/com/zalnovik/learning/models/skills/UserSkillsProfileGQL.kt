/*
 * Converts GraphQL response models for the skills profile, the two skills mutations, the
 * capability search and the permission query into the app's core skill models. The profile query
 * and both mutations follow one path. Each skill list stays null when its field is absent, drops
 * null entries and entries whose skill or skill id is null, and passes the rest to one of three
 * private mappers chosen by list kind. Those mappers copy the same skill fields and rebuild
 * categories the same way, adding development or suggestion data where the list needs it. The
 * search and permission mappers always return a value, filling missing names, sources, lists and
 * flags with empty strings, an empty list or false.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.SkillsPermissions
import com.zalnovik.learning.models.capabilities.CapabilityElasticSearchQuery
import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.UserSkillsProfilePermissionQuery
import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery
import com.zalnovik.learning.models.capabilities.fragment.UserSkill
import com.zalnovik.learning.models.capabilities.fragment.UserSkillDetected
import com.zalnovik.learning.models.capabilities.fragment.UserSkillToImprove

/*
This file includes utilities to transform GraphQL models to core models
*/

fun UserSkillsProfileQuery.Data.toUserSkillsProfileGQL(): UserSkillsProfileGQL? {
    // Returns null when either userSkillsProfile level is missing. Otherwise a profile is built
    // even if every skill list inside it is null.
    return this.userSkillsProfile?.userSkillsProfile?.let {
        UserSkillsProfileGQL(//Note: The default case (null field) should be treat separately than an empty list
            userId = it.userId,
            userDetails = it.userDetails?.let { userDetails ->
                UserDetailsGQL(
                    firstName = userDetails.firstName,
                    lastName = userDetails.lastName,
                    managerId = userDetails.managerId,
                    photo = userDetails.photo,
                    position = userDetails.position
                )
            },
            declaredSkills = it.declaredSkills?.filterNotNull()
                ?.mapNotNull { it ->
                    it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                        // Only entries with a non-null skill and skill id reach here. For example,
                        // declaredSkills [null, skill id 5, skill with null id] becomes a one-item
                        // list, and a list with no valid entries becomes empty, not null.
                        it.toSkillGQL()
                    }
                },
            toIgnoreSkills = it.toIgnoreSkills?.filterNotNull()
                ?.mapNotNull { it ->
                    it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                        // Ignored skills use the same UserSkill fragment and mapper as declared
                        // skills, so the same filtering applies.
                        it.toSkillGQL()
                    }
                },
            skillsToDevelop = it.skillsToDevelop?.filterNotNull()
                ?.mapNotNull { it ->
                    it.userSkillToImprove.skill?.takeIf { it.skill.id != null }?.let { userSkillToDevelop ->
                        userSkillToDevelop.toUserSkillToDevelopGQL(
                            aspirationalProficiency = it.userSkillToImprove.aspirationalProficiency,
                            capabilityId = it.userSkillToImprove.capabilityId,
                            progress = it.userSkillToImprove.progress?.let { progress ->
                                UserCapabilityProgressGQL.valueOf(progress.name)
                            } ?: UserCapabilityProgressGQL.BelowTarget
                        )
                    }
                },
            suggestedSkills = it.suggestedSkills?.filterNotNull()
                ?.mapNotNull { suggestedSkill -> suggestedSkill.userSkillDetected.skill?.takeIf { it.skill.id != null }?.let {
                    // Capability and relevance ids sit on the outer entry, not on the skill, so
                    // they are read through suggestedSkill rather than through the lambda's it.
                    it.toSuggestedSkillGQL(
                        suggestedSkill.userSkillDetected.capabilityId,
                        suggestedSkill.userSkillDetected.relevanceId
                    )
                } },
        )
    }
}

/**
 * Maps the user skills returned by the declared skills mutation, which returns a different object than the profile query.
 */
fun DeclaredSkillsMutation.Data.toUserSkillGQL(): UserSkillsGQL? {
    // Reads the skills under putUserSkillsProficiency. A null result or null userSkills yields
    // null rather than an object with null lists.
    return this.putUserSkillsProficiency?.userSkills?.let {
        UserSkillsGQL(//Note: The default case (null field) should be treat separately than an empty list
            declaredSkills = it.declaredSkills?.filterNotNull()?.mapNotNull {
                // Inside takeIf, it is the UserSkill.Skill wrapper. The id checked is on its
                // nested skill, the same object toSkillGQL copies from.
                it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                    it.toSkillGQL()
                }
            },
            toIgnoreSkills = it.toIgnoreSkills?.filterNotNull()?.mapNotNull {
                it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                    it.toSkillGQL()
                }
            },
            skillsToDevelop = it.skillsToDevelop?.filterNotNull()?.mapNotNull {
                // The outer it is still the list entry because the skill is renamed here. The
                // aspiration, capability and progress below therefore come from the entry's
                // userSkillToImprove. Progress is matched to UserCapabilityProgressGQL by constant
                // name, so valueOf throws IllegalArgumentException for a name with no matching
                // constant. A null progress becomes BelowTarget.
                it.userSkillToImprove.skill?.takeIf { it.skill.id != null }?.let { userSkillToDevelop ->
                    userSkillToDevelop.toUserSkillToDevelopGQL(
                        aspirationalProficiency = it.userSkillToImprove.aspirationalProficiency,
                        capabilityId = it.userSkillToImprove.capabilityId,
                        progress = it.userSkillToImprove.progress?.let { progress ->
                            UserCapabilityProgressGQL.valueOf(progress.name)
                        } ?: UserCapabilityProgressGQL.BelowTarget
                    )
                }
            },
            suggestedSkills = it.suggestedSkills?.filterNotNull()?.mapNotNull { suggestedSkill ->
                suggestedSkill.userSkillDetected.skill?.takeIf { it.skill.id != null }?.let {
                    // As in the profile query, the capability and relevance ids come from
                    // userSkillDetected alongside the skill.
                    it.toSuggestedSkillGQL(
                        suggestedSkill.userSkillDetected.capabilityId,
                        suggestedSkill.userSkillDetected.relevanceId
                    )
                }
            },
        )
    }
}

/**
 * Maps the user skills returned by the developing skills mutation, which returns a different object than the profile query.
 */
fun DevelopingSkillsMutation.Data.toUserSkillGQL(): UserSkillsGQL? {
    // Matches the proficiency mutation mapper except that it reads putUserSkillsInterests. A
    // change to list filtering or progress mapping needs making in all three copies to keep their
    // results alike.
    return this.putUserSkillsInterests?.userSkills?.let {
        UserSkillsGQL(//Note: The default case (null field) should be treat separately than an empty list
            declaredSkills = it.declaredSkills?.filterNotNull()?.mapNotNull {
                it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                    it.toSkillGQL()
                }
            },
            toIgnoreSkills = it.toIgnoreSkills?.filterNotNull()?.mapNotNull {
                it.userSkill.skill?.takeIf { it.skill.id != null }?.let {
                    it.toSkillGQL()
                }
            },
            skillsToDevelop = it.skillsToDevelop?.filterNotNull()?.mapNotNull {
                // The same progress rule applies: missing progress defaults to BelowTarget, and an
                // unknown name throws.
                it.userSkillToImprove.skill?.takeIf { it.skill.id != null }?.let { userSkillToDevelop ->
                    userSkillToDevelop.toUserSkillToDevelopGQL(
                        aspirationalProficiency = it.userSkillToImprove.aspirationalProficiency,
                        capabilityId = it.userSkillToImprove.capabilityId,
                        progress = it.userSkillToImprove.progress?.let { progress ->
                            UserCapabilityProgressGQL.valueOf(progress.name)
                        } ?: UserCapabilityProgressGQL.BelowTarget
                    )
                }
            },
            suggestedSkills = it.suggestedSkills?.filterNotNull()?.mapNotNull { suggestedSkill ->
                suggestedSkill.userSkillDetected.skill?.takeIf { it.skill.id != null }?.let {
                    it.toSuggestedSkillGQL(
                        suggestedSkill.userSkillDetected.capabilityId,
                        suggestedSkill.userSkillDetected.relevanceId
                    )
                }
            },
        )
    }
}

// Shared by declared and ignored skills of both the profile query and the mutations
private fun UserSkill.Skill.toSkillGQL(): SkillGQL {
    // Copies the nested skill's fields one to one. id is nullable by type, but every caller in
    // this file has already dropped entries whose id is null.
    return SkillGQL(
        id = this.skill.id,
        name = this.skill.name,
        description = this.skill.description,
        source = this.skill.source,
        externalId = this.skill.externalId,
        skillsGraphId = this.skill.skillsGraphId,
        categories = this.skill.categories?.map {
            // Nulls survive this first map: a null entry and a null category both give null, which
            // filterNotNull removes at the end.
            it?.category?.categoryItem
        }?.map {
            it?.let {
                // Example: categories [null, {category: null}, {category: {categoryItem: X}}] ends
                // as a one-item list built from X. A null categories field stays null instead of
                // becoming empty.
                CategoryItem(
                    id = it.id,
                    localizedNames = try {
                        // The cast checks only that the value is a Map, because generic types are
                        // erased, so keys and values are not checked here. A null or non-map value
                        // throws, and the catch turns that into null localizedNames while keeping
                        // the rest of the category.
                        it.localizedNames as Map<String, String>
                    } catch (ex: Exception) {
                        null
                    },
                    defaultCulture = it.defaultCulture,
                    status = it.status,
                )
            }
        }?.filterNotNull()
    )
}

/**
 * Builds a skill to develop from the fragment's skill plus three values its caller reads from the
 * enclosing entry. Categories follow the same rules as in toSkillGQL.
 */
private fun UserSkillToImprove.Skill.toUserSkillToDevelopGQL(
    aspirationalProficiency: Int?,
    capabilityId: String?,
    progress: UserCapabilityProgressGQL
): UserSkillToDevelopGQL {
    return UserSkillToDevelopGQL(
        id = this.skill.id,
        name = this.skill.name,
        description = this.skill.description,
        source = this.skill.source,
        externalId = this.skill.externalId,
        skillsGraphId = this.skill.skillsGraphId,
        categories = this.skill.categories?.map {
            it?.category?.categoryItem
        }?.map {
            it?.let {
                CategoryItem(
                    id = it.id,
                    localizedNames = try {
                        // This uses the same erased-cast guard as toSkillGQL: a failed cast leaves
                        // only this category's localizedNames null rather than failing the whole
                        // mapping.
                        it.localizedNames as Map<String, String>
                    } catch (ex: Exception) {
                        null
                    },
                    defaultCulture = it.defaultCulture,
                    status = it.status,
                )
            }
        }?.filterNotNull(),
        aspirationalProficiency = aspirationalProficiency,
        capabilityId = capabilityId,
        progress = progress,
    )
}

/**
 * Builds a suggested skill. capabilityId and relevanceId pass through unchanged, so a null stays
 * null.
 */
private fun UserSkillDetected.Skill.toSuggestedSkillGQL(capabilityId: String?, relevanceId: Int?): SuggestedSkillGQL {
    return SuggestedSkillGQL(
        id = this.skill.id,
        name = this.skill.name,
        description = this.skill.description,
        source = this.skill.source,
        externalId = this.skill.externalId,
        skillsGraphId = this.skill.skillsGraphId,
        categories = this.skill.categories?.map {
            it?.category?.categoryItem
        }?.map {
            it?.let {
                CategoryItem(
                    id = it.id,
                    localizedNames = try {
                        // This uses the same cast-and-catch rule as the other two mappers.
                        it.localizedNames as Map<String, String>
                    } catch (ex: Exception) {
                        null
                    },
                    defaultCulture = it.defaultCulture,
                    status = it.status,
                )
            }
        }?.filterNotNull(),
        capabilityId = capabilityId,
        relevanceId = relevanceId,
    )
}

/**
 * Maps capability search hits to plain skills. Unlike the profile mappers, it keeps null entries
 * and entries without an id, and never fills categories.
 */
fun CapabilityElasticSearchQuery.SearchCapabilities.toSkillGQLList(): List<SkillGQL> {
    // A null pagedResult gives an empty list. A list [null] gives one SkillGQL with null id,
    // description and externalId and empty name, source and skillsGraphId.
    return this.pagedResult?.map {
        SkillGQL(
            id = it?.skillItem?.id,
            name = it?.skillItem?.name ?: "",
            description = it?.skillItem?.description,
            source = it?.skillItem?.source ?: "",
            externalId = it?.skillItem?.externalId,
            skillsGraphId = it?.skillItem?.skillsGraphId ?: "",
            categories = null
        )
    } ?: arrayListOf()
}

/**
 * Each action flag defaults to false when the profile, its available actions or the flag itself is
 * null, so a missing answer grants no action.
 */
fun UserSkillsProfilePermissionQuery.Data.toUserSkillsProfilePermission(): SkillsPermissions {
    return SkillsPermissions(
        canView = this.userSkillsProfile?.userSkillsAvailableActions?.canView ?: false,
        canManage = this.userSkillsProfile?.userSkillsAvailableActions?.canManage ?: false,
        canEdit = this.userSkillsProfile?.userSkillsAvailableActions?.canEdit ?: false,
        canGenerateSkillSuggestions = this.userSkillsProfile?.userSkillsAvailableActions?.canGenerateSkillSuggestions ?: false,
        canCompareSkills = this.userSkillsProfile?.userSkillsAvailableActions?.canCompareSkills ?: false,
        canViewLearningRecommendations = this.userSkillsProfile?.userSkillsAvailableActions?.canViewLearningRecommendations ?: false,
        canViewTopRatedCarousel = this.userSkillsProfile?.userSkillsAvailableActions?.canViewTopRatedCarousel ?: false,
        canSearchSkillsGraph = this.userSkillsProfile?.userSkillsAvailableActions?.canSearchSkillsGraph ?: false,
        canRate = this.userSkillsProfile?.userSkillsAvailableActions?.canRate ?: false,
        canViewSkillsNotDevelopingSection = this.userSkillsProfile?.userSkillsAvailableActions?.canViewSkillsNotDevelopingSection ?: false,
        canViewCriticalSkills = this.userSkillsProfile?.userSkillsAvailableActions?.canViewCriticalSkills ?: false,
        canViewSkillsProgressTracking = this.userSkillsProfile?.userSkillsAvailableActions?.canViewSkillsProgressTracking ?: false,
        canViewSkillsProficiencyWidget = this.userSkillsProfile?.userSkillsAvailableActions?.canViewSkillsProficiencyWidget ?: false,
        canSetAspirationalProficiency = this.userSkillsProfile?.userSkillsAvailableActions?.canSetAspirationalProficiency ?: false,
    )
}

/**
 * The user's skills profile (UserSkillsProfileQuery) as the skills screens use it. Each list is nullable: a field the
 * answer left out stays null, while an empty list means the user has no such skills.
 */
data class UserSkillsProfileGQL(
    val userId: Int,
    val userDetails: UserDetailsGQL?,
    val declaredSkills: List<SkillGQL>?,
    val toIgnoreSkills: List<SkillGQL>?,
    val skillsToDevelop: List<UserSkillToDevelopGQL>?,
    val suggestedSkills: List<SuggestedSkillGQL>?
)
