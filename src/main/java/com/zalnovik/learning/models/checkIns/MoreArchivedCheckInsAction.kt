/*
 * Lists the menu actions for an archived check-in, each with a numeric value.
 */
package com.zalnovik.learning.models.checkIns

enum class MoreArchivedCheckInsAction(val value: Int) {
    RESTORE(0),
    SHARE(1)
}
