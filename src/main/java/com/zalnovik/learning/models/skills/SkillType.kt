/*
 * Fixed set of five skill categories, whose declaration order sets each constant's ordinal.
 */
package com.zalnovik.learning.models.skills

enum class SkillType {
    DEVELOPING, DECLARED, CRITICAL, SUGGESTED, IGNORED
}
