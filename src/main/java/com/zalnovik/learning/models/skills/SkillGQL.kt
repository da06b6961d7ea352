/*
 * Parcelable skill model, left open so SuggestedSkillGQL can extend it; name, source and
 * skillsGraphId are required and the rest are nullable.
 */
package com.zalnovik.learning.models.skills

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SkillGQL(
    val id: String?,
    val name: String,
    val description: String?,
    val source: String,
    val externalId: String?,
    val skillsGraphId: String,
    val categories: List<CategoryItem>?
): Parcelable
