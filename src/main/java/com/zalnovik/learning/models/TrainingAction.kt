package com.zalnovik.learning.models

import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import kotlinx.parcelize.Parcelize

/**
 * One action the LMS offers on a training for the user (launch, register, withdraw, mark complete
 * ...), in the order the LMS lists them; the primary one is the training's main button. Parcelable: the LO details
 * menu's options (LoDetailsMenuOptionsBean) carry them.
 */
@Parcelize
@Entity
data class TrainingAction(
    @Id
    var id: Long = 0,
    @Index
    var trainingKey: String = "",
    var isInUserTranscript: Boolean = false,
    var actionId: Int = 0,
    var actionName: String? = null,
    var actionUrl: String? = null,
    var actionMethod: String? = null,
    var eventId: String? = null,
    var actionOrderId: Int = 0,
    var isPrimary: Boolean = false,
    var isActionAvailable: Boolean = true,
    var isHidden: Boolean = false,
    var isActionAvailableOffline: Boolean = false,
    var isTrainingInCurriculum: Boolean = false
) : Parcelable
