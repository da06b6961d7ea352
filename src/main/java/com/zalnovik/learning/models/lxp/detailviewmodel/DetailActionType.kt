/*
 * Lists the action kinds mapped to course actions and drawables.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

enum class DetailActionType {
    None,
    Next,
    CopyToClipBoard,
    Selection
}
