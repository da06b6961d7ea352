/*
 * Lists the menu actions for an active check-in, each with a numeric value.
 */
package com.zalnovik.learning.models.checkIns

enum class MoreActiveCheckInsAction(val value: Int) {
    ARCHIVE(0),
    DELETE(1),
    SHARE(2),
    SETTINGS(3)
}
