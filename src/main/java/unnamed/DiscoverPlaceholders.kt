package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Offline with nothing loaded: the offline empty state over the discover list.
 */
@Composable
fun NoNetworkView() {
    Box(modifier = Modifier.fillMaxSize().padding(top = 48.dp)) {
        OfflineEmptyStateComposables.OfflineEmptyState()
    }
}

/**
 * A pull to refresh while offline: tells the user once.
 */
@Composable
fun showSectionHeaderPlaceholder() {
    showToastResource(offlineMessageRes)
}

/**
 * The shimmer of content that is still loading.
 */
fun Modifier.loadingPlaceholder(): Modifier = shimmerEffect()
