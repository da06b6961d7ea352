/*
 * Bundles training actions, a theme colour and a toolbar title into one Parcelable value for
 * passing between Android components.
 */
package com.zalnovik.learning.models.loDetailModernized

import android.os.Parcelable
import com.zalnovik.learning.models.TrainingAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoDetailsMenuOptionsBean(
    val action: List<TrainingAction>,
    val themeColor: Int,
    val toolbarTitleText :String
):Parcelable
