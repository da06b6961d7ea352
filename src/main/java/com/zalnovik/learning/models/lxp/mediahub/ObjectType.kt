/*
 * Maps each object kind to the lowercase string in its value, e.g. CARDS to "cards".
 */
package com.zalnovik.learning.models.lxp.mediahub

enum class ObjectType(val value: String) {
    PROJECT_CARDS("project_cards"),
    USERS("users"),
    CARDS("cards"),
    CHANNELS("channels"),
    TEAMS("teams"),
    CREDENTIALS("credentials")
}
