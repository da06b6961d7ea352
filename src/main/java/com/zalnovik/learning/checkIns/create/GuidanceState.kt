package com.zalnovik.learning.checkIns.create

import com.zalnovik.learning.models.checkIns.GuidanceResponse

/**
 * Held in guidanceState, where null means no download request has reported yet.
 */
sealed interface GuidanceState{

    /** State while the guidance download link is requested*/
    data object Loading : GuidanceState

    /** State when the guidance download link was received*/
    data class Success(
        val data : GuidanceResponse,
        val fileName: String,
    ) : GuidanceState

    /** State when requesting the guidance failed*/
    data class Error(val errorMessage: String) : GuidanceState
}
