/*
 * A Parcelable, data-free DeepLinkAndNavigateState singleton for navigating to training details.
 */
package com.zalnovik.learning.models

import kotlinx.parcelize.Parcelize

@Parcelize
object NavigateToTrainingDetails : DeepLinkAndNavigateState()
