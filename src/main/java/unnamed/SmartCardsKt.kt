/*
 * Builds the search suggestions panel in Jetpack Compose from a SearchViewModel: a row of skill
 * chips, a list of content cards and a list of channel cards, or a shimmer placeholder while a
 * search is loading. SmartCardsScreen reads the loading flag and picks either LoadingState or the
 * three sections. Each section collects its own flow and draws no more than the first three items.
 * Content and channel cards report taps through the one shared four-argument callback, each kind
 * with its own flags. Skill chips instead reset the view model's page number and run a new search.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.min

/**
 * Hands the click callback unchanged to the content and channel sections. Skills talk to the view
 * model directly and never use the callback.
 */
@Composable
fun SmartCardsScreen(
    viewModel: SearchViewModel,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Collected as Compose state, so any change to the loading flow recomposes the column and
    // swaps the placeholder for the sections, or back.
    val loading by viewModel.isSearchLoading.collectAsState()
    // The whole scrolling column is clickable with no indication and its own interaction source,
    // so a tap on empty space shows no ripple and only hides the soft keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Focus can only be read when the context is an Activity. If it isn't one, or
                // nothing has focus, the tap does nothing.
                val view = (context as? Activity)?.currentFocus
                if (view != null) {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
    ) {
        if (loading) {
            LoadingState()
        } else {
            // The call order sets the on-screen order: skills, content, channels, then 24dp of
            // space at the bottom.
            SkillsSection(viewModel)
            ContentSection(viewModel.contentItems, itemClickCallBack)
            ChannelsSection(viewModel.channelItems, itemClickCallBack)
            Spacer(modifier = Modifier.padding(top = 24.dp))
        }
    }
}

/**
 * Shared card row with the image on the left and, on the right, the title over a subtitle and
 * duration line. A non-null imageUrl goes through MediaUrlResolver.resolveUrl and then
 * FileStackUrlSigner.resolveFileStackUrl. A null imageUrl reaches the signer as null.
 */
@Composable
fun SmartCardBody(
    title: String?,
    imageUrl: String?,
    subtitle: String? = null,
    duration: String? = null,
    smartCardType: SmartCardType,
    smartCardSubType: SmartCardSubType
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Image
        val url = imageUrl?.let { MediaUrlResolver.resolveUrl(it) }
        val signedUrl = FileStackUrlSigner.resolveFileStackUrl(context, url)
        // The image is 41dp high and has 4dp corners, and no badge is ever shown here.
        SmartCardContentImage(
            imageUrl = signedUrl,
            badgeCount = 0,
            cardType = smartCardType,
            cardSubType = smartCardSubType,
            imageHeight = 41.dp,
            shape = RoundedCornerShape(4.dp)
        )
        Spacer(modifier = Modifier.padding(end = 16.dp))
        Column {
            // A null title draws as empty text. It is cut to a single line, so the row height
            // stays fixed.
            Text(
                text = title ?: "",
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                lineHeight = 19.sp
            )
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subtitle pill checks for empty, while duration checks for blank. A subtitle
                // made of spaces still draws a gray pill, but a blank duration draws nothing.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .background(
                                colorResource(id = R.color.gray_separator_light),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(6.dp),
                        fontSize = 12.sp,
                        lineHeight = 19.sp
                    )
                    // This gap is added only with the subtitle, so a duration shown alone starts
                    // at the left edge.
                    Spacer(modifier = Modifier.padding(end = 4.dp))
                }

                if (!duration.isNullOrBlank()) {
                    Text(
                        text = duration,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/**
 * Channel list under its own header. It shows nothing when the flow holds an empty list.
 */
@Composable
fun ChannelsSection(
    data: MutableStateFlow<List<ChannelItemUiModel>>,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    val dataState by data.collectAsState()
    // The flow's element type is non-null, so in effect this only checks that the list is not
    // empty.
    if (dataState != null && dataState?.isNotEmpty() == true) {
        Spacer(modifier = Modifier.padding(top = 24.dp))
        SectionHeader(
            painter = painterResource(id = R.drawable.ic_channel),
            header = stringResource(id = R.string.res_channels)
        )

        val originSize = dataState?.size ?: 0
        // The last index is capped at 2. A size of 5 gives range 2 (items 0, 1 and 2), and a size
        // of 2 gives range 1 (items 0 and 1). Size 0 would give -1 and an empty loop, but the
        // check above already covers it.
        val range = min(originSize - 1, 2)
        for (item in 0..range) {
            // The index never passes size minus 1, because range is at most originSize - 1.
            ChannelItem(dataState!![item], itemClickCallBack)
        }
    }
}

/**
 * A channel is turned into a SmartCardModel holding only an id and a title before the callback
 * runs. All three flags are false here, while content cards set the last one to true.
 */
@Composable
fun ChannelItem(
    bean: ChannelItemUiModel,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Card(
        onClick = {
            itemClickCallBack(bean.toSmartCardModel(), false, false, false)
        },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp, pressedElevation = 10.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        // Channels have no subtitle or duration, and they pass UnknownCard and None as the type
        // pair for the image.
        SmartCardBody(
            title = bean.label,
            imageUrl = bean.profileImageUrl,
            subtitle = null,
            duration = null,
            smartCardType = SmartCardType.UnknownCard,
            smartCardSubType = SmartCardSubType.None
        )
    }
}

/**
 * Works the same way as the channel section, but with a 16dp top gap and SmartCardItem rows.
 */
@Composable
fun ContentSection(
    data: MutableStateFlow<List<SmartCardModel>>,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    val dataState by data.collectAsState()

    if (dataState != null && dataState?.isNotEmpty() == true) {
        Spacer(modifier = Modifier.padding(top = 16.dp))
        SectionHeader(
            painter = painterResource(id = R.drawable.ic_content),
            header = stringResource(id = R.string.res_content)
        )

        val originSize = dataState?.size ?: 0
        val range = min(originSize - 1, 2)
        for (item in 0..range) {
            SmartCardItem(dataState!![item], itemClickCallBack)
        }
    }
}

/**
 * One content result. The model is passed to the callback as is, with the last flag set to true.
 */
@Composable
fun SmartCardItem(
    bean: SmartCardModel,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Card(
        onClick = {
            // A card, opened as it is
            itemClickCallBack(bean, false, false, true)
        },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp, pressedElevation = 10.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        // The card's display type becomes the gray pill, and its display duration becomes the text
        // beside it.
        SmartCardBody(
            title = bean.title,
            imageUrl = bean.cardImageURL,
            subtitle = bean.cardTypeDisplay,
            duration = bean.displayDuration,
            smartCardType = bean.smartCardType,
            smartCardSubType = bean.smartCardSubType
        )
    }
}

/**
 * Icon and bold label tinted dark gray. The label takes weight 1f, so it fills the width left over
 * after the icon and gap.
 */
@Composable
fun SectionHeader(painter: Painter, header: String, iconSize: Dp = 24.dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val color = Color.DarkGray
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter(color, BlendMode.SrcIn)
            } else {
                ColorFilter.tint(color)
            }
        )
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Text(
            text = header,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            color = color,
            lineHeight = 19.sp
        )
    }
}

/**
 * An empty white card used as a placeholder. It has no content and no height modifier, so its size
 * comes only from the Card defaults.
 */
@Composable
fun LoadingCard() {
    Card(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
    }
}

/**
 * Follows the loaded layout in order: a header bar, a chip block, a header and three cards, then
 * another header and three cards.
 */
@Composable
fun LoadingState() {
    Box(modifier = Modifier
        .padding(top = 24.dp)
        .shimmerEffect()
        .fillMaxWidth()
        .height(24.dp))
    Box(modifier = Modifier
        .padding(top = 12.dp)
        .clip(RoundedCornerShape(8.dp))
        .shimmerEffect()
        .fillMaxWidth()
        .height(60.dp))
    Box(modifier = Modifier
        .padding(top = 16.dp)
        .shimmerEffect()
        .fillMaxWidth()
        .height(24.dp))
    repeat(3) {
        LoadingCard()
    }
    Box(modifier = Modifier
        .padding(top = 16.dp)
        .shimmerEffect()
        .fillMaxWidth()
        .height(24.dp))
    repeat(3) {
        LoadingCard()
    }
}

/**
 * The skills list is nullable, and the takeIf drops both null and empty lists, so the header
 * appears only when there is at least one topic.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SkillsSection(viewModel: SearchViewModel) {
    val context = LocalContext.current
    val dataState = viewModel.skillTopics.collectAsState()
    dataState.value?.takeIf { it.isNotEmpty() }?.let {
        Spacer(modifier = Modifier.padding(top = 24.dp))
        SectionHeader(
            painter = painterResource(id = R.drawable.ic_skillstag),
            header = stringResource(id = R.string.res_skill_tag),
            iconSize = 20.dp
        )

        val originSize = it.size
        // The same cap as the other sections: at most indices 0 through 2.
        val range = min(originSize - 1, 2)
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // Show at most the first three skills
        FlowRow() {
            for (item in 0..range) {
                SkillChip(it[item]) { topic ->
                    // Online only: the search restarts from the first page with the skill's label.
                    context.runWhenOnline {
                        // The page is reset before applySearch is called, so the reset is already
                        // in place when the new search starts.
                        viewModel.pageNumber.update { 0 }
                        // A topic with no label searches for an empty string. All four flags are
                        // true for a chip tap.
                        viewModel.applySearch(topic.label ?: "", forSearch = true, isSearchRequested = true, isRecentSearch = true, isFilterAction = true)
                    }
                }
                // This spacer sits inside the FlowRow after every chip, the last one included, and
                // gives the gap between chips.
                Spacer(modifier = Modifier.padding(end = 6.dp))
            }
        }
    }
}

/**
 * A pill-shaped, single-line chip that hands the whole topic back on tap. The empty leadingIcon
 * lambda and the disabled-state border are set explicitly.
 */
@Composable
fun SkillChip(
    bean: LxpGlobalSearchSkillsBean.Topics,
    clickCallBack: (LxpGlobalSearchSkillsBean.Topics) -> Unit
) {
    AssistChip(
        onClick = { clickCallBack(bean) },
        label = {
            Text(
                text = bean.label ?: "",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.gray_text),
                maxLines = 1
            )
        },
        leadingIcon = {},
        shape = CircleShape,
        colors = AssistChipDefaults.assistChipColors(containerColor = Color.White),
        border = AssistChipDefaults.assistChipBorder(enabled = false)
    )
}

// A channel suggestion as the card model the item click takes: the channel's id and name.
fun ChannelItemUiModel.toSmartCardModel(): SmartCardModel =
    SmartCardModel(smartCardId = id?.toString().orEmpty(), title = label.orEmpty())
