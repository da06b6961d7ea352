/*
 * Maps a JSON "widgets" array into nested Widget objects, each optionally carrying its Creator;
 * Gson fills the whole tree in one parse.
 */
package com.zalnovik.learning.models.lxp.channel

import com.google.gson.annotations.SerializedName

data class ChannelWidgetApiModel(
    @SerializedName("widgets")
    val widgets: List<Widget>? = null
) {
    /**
     * Each widget has its own code, context and enabled flag, and points to its owner through the
     * parentId and parentType pair.
     */
    data class Widget(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("context")
        val context: String? = null,

        @SerializedName("enabled")
        val enabled: Boolean = false,

        @SerializedName("parentId")
        val parentId: Int = 0,

        @SerializedName("parentType")
        val parentType: String? = null,

        @SerializedName("creator")
        val creator: Creator? = null
    ) {
        /**
         * Creator describes the user behind a widget; isSuspended reads as false whenever the key
         * is missing.
         */
        data class Creator(
            @SerializedName("id")
            val id: Int = 0,

            @SerializedName("name")
            val name: String? = null,

            @SerializedName("handle")
            val handle: String? = null,

            @SerializedName("isSuspended")
            val isSuspended: Boolean = false
        )
    }
}
