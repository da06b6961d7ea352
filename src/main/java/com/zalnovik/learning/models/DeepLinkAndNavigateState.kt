package com.zalnovik.learning.models

import android.os.Parcelable

/**
 * Where a deep link or a notification tap leads: NavigateToHome, NavigateToApproval, NavigateToTrainingDetails,
 * NavigateToTranscript.
 */
sealed class DeepLinkAndNavigateState : Parcelable
