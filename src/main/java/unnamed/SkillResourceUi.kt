/*
 * Draws a skill's related learning resources with Compose. renderRelatedLearning collects the
 * detail view model's load state and picks one of three screens: a loading indicator, an empty
 * state shared by errors and empty lists, or a scrollable header over a horizontal row of cards.
 * ProviderResourceScaffold builds each card from the resource, the view model's network client for
 * thumbnail paths, the navigation holder and the user, and a tap opens that resource through the
 * navigation holder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.ResourceResponse

/**
 * Shows one resource as a fixed 242 by 282 dp card: a thumbnail on top, then a type label with one
 * metadata text, then a bold title cut to two lines with an ellipsis.
 */
@Composable
fun ProviderResourceScaffold(
    item: ResourceResponse.Data.ResourceModel,
    networkClient: NetworkClient,
    skillDetailsNavigation: NavHolder,
    user: User,
    sharedSkillsViewModel: SkillsDashboardViewModel
) {
    // The click handler sits on the whole card, so a tap anywhere opens the resource with the
    // current user.
    Card(
        modifier = Modifier
            .size(242.dp, 282.dp)
            .clickable { skillDetailsNavigation.openResource(item, user) },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Thumbnails given as a path are resolved against the base URL. A null or blank thumbnail
        // is passed on unchanged. Only a value starting with "/" is treated as a path, so the URL
        // keeps the base scheme and host.
        val thumbnailURL = item.thumbnailImage
        // For example, "/img/a.png" goes through resolveUrl, while "img/a.png" is used as given
        // because it does not start with "/".
        val imageUrl = if (thumbnailURL == null || thumbnailURL.isBlank()) {
            item.thumbnailImage
        } else if (thumbnailURL.startsWith("/")) {
            networkClient.resolveUrl(thumbnailURL)
        } else {
            item.thumbnailImage
        }

        // Card column: thumbnail, metadata row and title
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .padding(4.dp)
        ) {
            // The same default drawable serves as both the placeholder and the error painter.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(234.dp, 176.dp)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = painterResource(R.drawable.ic_modern_default_learning_image),
                error = painterResource(R.drawable.ic_modern_default_learning_image)
            )

            // Row with the type label and the duration or playlist metadata
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Localized learning type label
                Text(
                    text = item.localizedType ?: "",
                    modifier = Modifier
                        .background(colorResource(R.color.gray_separator_light), RoundedCornerShape(4.dp))
                        .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
                // A Spacer with no size but 4dp padding on every side is 8dp wide, which leaves an
                // 8dp gap after the type label.
                Spacer(modifier = Modifier.padding(4.dp))
                val metadataLabel = item.durationString
                // Duration wins over the playlist label, which shows only when the duration is
                // null or blank; for example, an empty duration with a playlist label of "3 items"
                // shows "3 items", and if both are missing the row holds only the type label.
                if (metadataLabel == null || metadataLabel.isBlank()) {
                    val alternateMetadata = item.playlistCountsMetadataLabel
                    if (alternateMetadata != null && !alternateMetadata.isBlank()) {
                        Text(text = alternateMetadata, color = Color.Black, fontSize = 12.sp, lineHeight = 18.sp)
                    }
                } else {
                    Text(text = metadataLabel, color = Color.Black, fontSize = 12.sp, lineHeight = 18.sp)
                }
            }

            // Title text with horizontal padding
            Text(
                text = item.title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Displays the related learning resources of a skill, or an empty state when there are none.
 */
@Composable
fun renderRelatedLearning(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillDetailsViewModel,
    modifier: Modifier,
    skillDetailsNavigation: NavHolder
) {
    // Reading the value from collectAsState subscribes this composable, so each new load state
    // recomposes the screen.
    val uiState = viewModel.loadState.collectAsState().value

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_background), RectangleShape)
    ) {
        // Loading is tested first, so a state that is both loading and in error still shows the
        // indicator.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else if (uiState.isError) {
            // An error shows the same no-learnings empty state as an empty list.
            OfflineEmptyStateComposables.OfflineContent(
                title = stringResource(R.string.no_learnings),
                image = painterResource(R.drawable.ic_skills_card_empty_state)
            )
        } else {
            val resourceList = uiState.resources
            // A null resource list is treated like an empty one and falls through to the empty
            // state.
            if (resourceList != null && !resourceList.isEmpty()) {
                // The scroll sits on this inner column, so the header, the card row and the bottom
                // spacer scroll together while the outer column keeps the gray background filling
                // the screen.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The header text is looked up by key through the shared dashboard view model.
                    Text(
                        text = sharedViewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.RelatedLearning"),
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 27.sp
                    )
                    LazyRow {
                        // Spacing is built inside each item: 24dp before the first card, 12dp
                        // before the others and 24dp after the last. With three resources the row
                        // reads 24, card, 12, card, 12, card, 24, and a single resource is both
                        // first and last, so it gets 24dp on each side.
                        itemsIndexed(resourceList) { index, resource ->
                            Spacer(modifier = Modifier.padding(start = if (index == 0) 24.dp else 12.dp))
                            ProviderResourceScaffold(resource, viewModel.httpClientManager, skillDetailsNavigation, viewModel.user, sharedViewModel)
                            if (index == resourceList.size - 1) {
                                Spacer(modifier = Modifier.padding(start = 24.dp))
                            }
                        }
                    }
                    // A fixed 65dp gap ends the scrolling content below the card row.
                    Spacer(modifier = Modifier.height(65.dp))
                }
            } else {
                OfflineEmptyStateComposables.OfflineContent(
                    title = stringResource(R.string.no_learnings),
                    image = painterResource(R.drawable.ic_skills_card_empty_state)
                )
            }
        }
    }
}
