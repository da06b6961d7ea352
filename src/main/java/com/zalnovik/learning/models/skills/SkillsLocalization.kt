/*
 * Wraps a mutable string-to-string map that starts empty and can be filled after construction.
 */
package com.zalnovik.learning.models.skills

data class SkillsLocalization(
    val data: MutableMap<String, String> = mutableMapOf()
)
