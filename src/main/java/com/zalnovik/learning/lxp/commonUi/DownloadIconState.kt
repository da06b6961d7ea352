/*
 * Models what a training's download control can show: nothing, a tappable drawable with its
 * accessibility text, a determinate progress ring, or an indeterminate spinner.
 */
package com.zalnovik.learning.lxp.commonUi

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.zalnovik.learning.models.DownloadStatus

sealed class DownloadIconState {
    object HiddenIconState : DownloadIconState()

    /**
     * The two resource ids are required; every other field defaults to null.
     */
    data class Icon(
        @DrawableRes val iconResId: Int,
        @StringRes val contentDescriptionResId: Int,
        val tintColor: Color? = null,
        val clickAction: (() -> Unit)? = null,
        val errorReason: String? = null,
        val downloadStatus: DownloadStatus? = null,
    ) : DownloadIconState()

    object ProgressIconState : DownloadIconState()

    /**
     * Both fields are nullable, and a null color is replaced by the theme's primary color.
     */
    data class Indeterminate(
        val color: Color?,
        val downloadStatus: DownloadStatus?,
    ) : DownloadIconState()
}
