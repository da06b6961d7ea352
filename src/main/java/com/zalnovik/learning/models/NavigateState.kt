package com.zalnovik.learning.models

/**
 * Where a notification tap leads; MainActivity's "destinationId" extra holds its ordinal (the podcast's and the
 * project submission's notifications give 4, the card's detail).
 */
enum class NavigateState {
    NavigateToHome,
    NavigateToApproval,
    NavigateToTrainingDetails,
    NavigateToTranscript,
    NavigateToSmartCardDetails
}
