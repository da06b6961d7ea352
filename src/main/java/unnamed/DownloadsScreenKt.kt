/*
 * Renders the downloads screen in Compose from a DownloadsViewModel, whose downloaded-objects and
 * syncing flows decide between a lazy list of cards and an empty-state placeholder.
 * DownloadsListContent builds the list, mapping each Training or SmartCardModel to a DownloadItem
 * card whose click is passed back to the screen's caller.
 */
@file:JvmName("DownloadsScreenKt")

package unnamed

import timber.log.Timber

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.LearningObject
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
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
    viewModel: DownloadsViewModel
) {
    // Collecting both flows as state makes the screen recompose whenever the list or the syncing
    // flag changes.
    val downloadsList = viewModel.downloadedObjects.collectAsState().value
    val isLoading = viewModel.syncing.collectAsState().value

    Surface(
        color = colorResource(R.color.gray_background)
    ) {
        // A non-empty list is shown even during syncing; an empty list shows the placeholder only
        // once syncing ends, so while it runs the surface stays blank.
        if (downloadsList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = remember(downloadsList, viewModel, onTrainingClick, onSmartCardModelClick) {
                    DownloadsListContent(downloadsList, viewModel, onTrainingClick, onSmartCardModelClick)
                }
            )
        } else if (!isLoading) {
            EmptyDownloadsPlaceholder()
        }
    }

    // These logs run on each recomposition of DownloadsScreen.
    Timber.v("GalaxyDownloadComposeScreen,  -> (DownloadsScreen) size: ${downloadsList.size}")
    Timber.v("GalaxyDownloadComposeScreen,  -> (DownloadsScreen) list: $downloadsList")
}

@Composable
fun EmptyDownloadsPlaceholder() {
    // fillMaxSize then wrapContentSize centres the empty state on the screen, and verticalScroll
    // lets it scroll when it is taller than the space.
    OfflineEmptyStateComposables.OfflineEmptyState(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center).verticalScroll(rememberScrollState()),
        title = stringResource(id = R.string.empty_downloads_title),
        description = stringResource(id = R.string.empty_download_description),
        image = painterResource(id = R.drawable.ic_modern_download)
    )
}

/**
 * The downloads list: a row per stored learning object, its title and type; a training opens its details through
 * onTrainingClick, a smart card its detail through onSmartCardModelClick.
 */
fun DownloadsListContent(
    downloadsList: List<LearningObject>,
    viewModel: DownloadsViewModel,
    onTrainingClick: (Training) -> Unit,
    onSmartCardModelClick: (SmartCardModel) -> Unit,
): LazyListScope.() -> Unit = {
    items(downloadsList, key = { it.key }) { learningObject ->
        when (learningObject) {
            is Training -> DownloadItem(learningObject.title, learningObject.localizedType ?: learningObject.type.name) {
                // Training rows show localizedType, falling back to type.name when it is null; a
                // learning object of any other class gives an item with no content.
                onTrainingClick(learningObject)
            }
            is SmartCardModel -> DownloadItem(learningObject.title, learningObject.cardTypeDisplay ?: learningObject.smartCardType.name) {
                // Smart card rows likewise fall back to smartCardType.name when cardTypeDisplay is
                // null.
                onSmartCardModelClick(learningObject)
            }
        }
    }
}

@Composable
fun DownloadItem(title: String, type: String, onClick: () -> Unit) {
    // clickable comes after padding, so the outer 16 dp by 6 dp margin is not part of the click
    // area.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = type, style = MaterialTheme.typography.bodySmall)
        }
    }
}
