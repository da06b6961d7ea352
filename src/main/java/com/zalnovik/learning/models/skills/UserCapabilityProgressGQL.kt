/*
 * Progress states, each carrying a string value equal to its constant name.
 */
package com.zalnovik.learning.models.skills

enum class UserCapabilityProgressGQL(val value: String) {
    BelowTarget("BelowTarget"),
    TargetMet("TargetMet"),
    AboveTarget("AboveTarget");
}
