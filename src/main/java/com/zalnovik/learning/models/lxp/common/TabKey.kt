/*
 * Four tab identifiers; declaration order fixes each constant's ordinal value.
 */
package com.zalnovik.learning.models.lxp.common

enum class TabKey {
    TAB_DETAILS,
    TAB_SUBMISSIONS,
    TAB_PATHWAY_SMART_CARD,
    TAB_JOURNEY_SMART_CARD
}
