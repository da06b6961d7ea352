/*
 * Lists five filter choices: ALL plus four named rating categories.
 */
package com.zalnovik.learning.models.skills

enum class RatingsFilterOptions(name: String) {
    ALL("ALL"),
    PROFICIENCY("PROFICIENCY"),
    INTEREST("INTEREST"),
    ENJOYMENT("ENJOYMENT"),
    ENDORSEMENT("ENDORSEMENT"),
}
