/*
 * Stores one record of boolean skills-feature flags per portal user key through ObjectBox; every
 * flag defaults to false, so a record built without arguments grants nothing.
 */
package com.zalnovik.learning.models

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

/**
 * Because portalUserKey is unique with REPLACE, putting a record whose key already exists replaces
 * the stored one instead of failing, and an objectboxID of 0 lets ObjectBox assign a new id on
 * put.
 */
@Entity
data class SkillsPermissions(
    @Id var objectboxID: Long = 0,
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var portalUserKey: String = "",
    val canView: Boolean = false,
    val canManage: Boolean = false,
    val canEdit: Boolean = false,
    val canGenerateSkillSuggestions: Boolean = false,
    val canCompareSkills: Boolean = false,
    val canViewLearningRecommendations: Boolean = false,
    val canViewTopRatedCarousel: Boolean = false,
    val canSearchSkillsGraph: Boolean = false,
    val canRate: Boolean = false,
    val canViewSkillsNotDevelopingSection: Boolean = false,
    val canViewCriticalSkills: Boolean = false,
    val canViewSkillsProgressTracking: Boolean = false,
    val canViewSkillsProficiencyWidget: Boolean = false,
    val canSetAspirationalProficiency: Boolean = false
)
