/*
 * Compose pieces that pair a scrollable tab row with a horizontal pager. Each pager composable
 * remembers one PagerState and one coroutine scope and hands both to its tab content and its
 * pages, so both share one state. The tab row's selected index is read from that state's current
 * page, so the highlight follows the visible page. TabsLayout draws only tabs for a state its
 * caller owns, and TitledClickableRow is a bordered toggle.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zalnovik.learning.R
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Thin wrapper over ScrollableTabRow. tabSpacing becomes the row's edge padding, and the indicator
 * is built from pagerState.
 */
@Composable
fun PagerTabs(
    selectedTab: Int,
    modifier: Modifier,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    tabSpacing: Dp,
    divider: @Composable () -> Unit,
    pagerState: PagerState,
    tabs: @Composable () -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = tabSpacing,
        indicator = { TabIndicatorDrawer2(pagerState).invoke(it, currentComposer, 0) },
        divider = divider,
        tabs = { tabs() }
    )
}

@Composable
fun ScreenPager(
    modifier: Modifier,
    screens: LinkedHashMap<Int, ScreenData>,
    pageSpacing: Dp,
    initialPage: Int,
    pageVisible: (Int) -> Boolean,
    customLayout: @Composable () -> Unit
) {
    // initialPage is used only when the state is first created. The page count lambda reads
    // screens.size each time it is called, so the map's current size sets how many pages exist.
    val pagerState: PagerState =
        rememberPagerState(initialPage = initialPage) { screens.size }
    val scope = rememberCoroutineScope()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the tab row receives the caller's modifier. The column and the pager use none.
        PagerTabs(
            selectedTab = pagerState.currentPage,
            modifier = modifier.scaleForTablet(), tabSpacing = pageSpacing, divider = {}, pagerState = pagerState, tabs = {
                TabContentLambda(screens = screens, pagerState = pagerState, scope = scope)
            })
        // Whatever customLayout emits sits between the tabs and the pages, centered like the rest
        // of the column.
        customLayout()
        HorizontalPager(
            state = pagerState
        ) { page ->
            HorizontalPagerContent(
                page = page, pageVisible = pageVisible, screens = screens,
                pagerState = pagerState
            )
        }
    }
}

@Composable
fun TitledClickableRow(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String,
    containerColor: Color,
    contentColor: Color
) {
    // The border shows only when the row is unchecked, and a checked row gets a transparent edge.
    // Padding comes before the border, so the 8 dp gaps lie outside the outline.
    // RoundedCornerShape(32) rounds the corners by 32 percent, and zIndex 2 draws the row above
    // siblings with a lower z.
    ToggleButtonWithLabel(
        checked = checked,
        onToggle = onClick,
        modifier = modifier.height(36.dp).padding(
            start = 8.dp, end = 8.dp
        ).border(
            width = 1.dp, brush = SolidColor(
                if (checked) Color.Transparent else colorResource(
                    id = R.color.gray_separator_light
                )
            ), shape = RoundedCornerShape(32)
        ).zIndex(2.0f),
        enabled = enabled,
        label = { TitleText(title = title) },
        containerColor = containerColor, contentColor = contentColor
    )
}

/**
 * Draws only the tab row, for a pagerState the caller owns, with its own coroutine scope for the
 * tab content. fillWidth and screenNames pass straight to ScreenTabsContent.
 */
@Composable
fun TabsLayout(
    modifier: Modifier,
    tabsModifier: Modifier = Modifier,
    screenNames: ArrayList<String>,
    tabSpacing: Dp = 0.dp,
    pagerState: PagerState,
    fillWidth: Boolean = true
) {
    val scope = rememberCoroutineScope()
    PagerTabs(
        selectedTab = pagerState.currentPage,
        modifier = modifier,
        tabSpacing = tabSpacing, divider = {}, pagerState = pagerState, tabs = {
            ScreenTabsContent(
                fillWidth = fillWidth,
                scope = scope, pagerState = pagerState, screenNames = screenNames
            )
        })
}

/**
 * The same tab-and-pager pairing as ScreenPager, but with no custom layout slot, no
 * page-visibility callback and no centering. The modifier reaches the tabs unchanged.
 */
@Composable
fun ScreensPager(
    modifier: Modifier,
    screens: LinkedHashMap<Int, ScreenData>,
    spacing: Dp = 0.dp,
    initialPage: Int = 0
) {

    // The state is remembered across recompositions, so a changed initialPage after the first
    // composition does not move the pager.
    val pagerState: PagerState =
        rememberPagerState(initialPage = initialPage) { screens.size }
    val scope = rememberCoroutineScope()
    Column {
        PagerTabs(
            selectedTab = pagerState.currentPage, modifier = modifier, tabSpacing = spacing, divider = {}, pagerState = pagerState,
            tabs = {
                TabPanelsLambda(screens = screens, pagerState = pagerState, scope = scope)
            }
        )
        HorizontalPager(
            state = pagerState
        ) { page ->
            PagerPageRenderer(page = page, screens = screens, pagerState = pagerState)
        }
    }
}
