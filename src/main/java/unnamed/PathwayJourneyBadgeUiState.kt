package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * UI state of the pathway journey badge.
 */
data class PathwayJourneyBadgeUiState(
    val shouldShowBadge: StateFlow<Boolean>,
    val resetBadgeState: () -> Unit
)
