/*
 * Topic menu actions, each carrying a fixed integer value.
 */
package com.zalnovik.learning.models.checkIns

enum class TopicsMoreOptionsActions(val value: Int) {

    RESTORE(0),
    EDIT(1)

}
