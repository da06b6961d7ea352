/*
 * Describes one tab by its position, its TabKey and its displayed name.
 */
package com.zalnovik.learning.models.lxp.common

data class LXPTabItem(
    val tabIndex: Int,
    val tabKey: TabKey,
    val tabName: String
)
