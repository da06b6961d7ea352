package unnamed

import timber.log.Timber

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

@Composable
fun DownloadsScreen(
    onTrainingClick: (Training) -> Unit,
    onSmartCardModelClick: (SmartCardModel) -> Unit,
    viewModel: OfflineLearningObjectsViewModel
) {
    // Both flows are collected as state, so the screen recomposes when either one emits.
    val downloadsList = viewModel.downloadedObjects.collectAsState().value
    val isLoading = viewModel.syncing.collectAsState().value

    ThemedSurface(
        color = colorResource(R.color.gray_background)
    ) {
        // Downloads are checked before the loading flag, so an existing list stays visible while
        // syncing.
        if (downloadsList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().scaleForTablet(),
                content = remember(downloadsList, viewModel, onTrainingClick, onSmartCardModelClick) {
                    DownloadsListContent(downloadsList, viewModel, onTrainingClick, onSmartCardModelClick)
                }
            )
        } else if (!isLoading) {
            EmptyDownloadsPlaceholder()
        }
    }

    // These logs run on every recomposition, not once per screen.
    Timber.v("GalaxyDownloadComposeScreen,  -> (DownloadsScreen) size: ${downloadsList.size}")
    Timber.v("GalaxyDownloadComposeScreen,  -> (DownloadsScreen) list: $downloadsList")
}

@Composable
fun EmptyDownloadsPlaceholder() {
    OfflineEmptyStateComposables.OfflineEmptyState(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center).verticalScroll(rememberScrollState()),
        title = stringResource(id = R.string.empty_downloads_title),
        description = stringResource(id = R.string.empty_download_description),
        painter = painterResource(id = R.drawable.ic_modern_download),
        variant = 4
    )
}
