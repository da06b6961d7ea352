/*
 * Four display choices between provider and author; no logic is attached here.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

enum class ShowProviderOrAuthorEnum {
    SHOW_NOTHING,
    SHOW_PROVIDER,
    SHOW_AUTHOR,
    SHOW_PROVIDER_ELSE_AUTHOR
}
