package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * The user's own settings on a portal, keyed by [makeKey]. isMobileOnly limits the training lists
 * to training that can be taken on a phone.
 */
@Entity
class UserPreferences(
    @Id
    var id: Long = 0,
    var key: String? = null,
    var isMobileOnly: Boolean = false
) : Serializable {

    /**
     * The setting the training lists and searches apply.
     */
    val isMobileOnlyCombinedSetting: Boolean
        get() = isMobileOnly

    companion object {
        /**
         * For example, corp "acme.example.com" and user 42 give "acme.example.com_42".
         */
        @JvmStatic
        fun makeKey(corp: String, userId: Long): String = "${corp}_$userId"
    }
}
