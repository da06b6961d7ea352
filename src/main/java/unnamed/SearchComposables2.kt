/*
 * Compose UI for skill search. SearchBar keeps the typed text in its own remembered state and
 * reports every edit and every clear through onSearch. SkillsScreen puts SearchBar in a TopAppBar
 * wired to SkillSearchViewModel.search. It collects the view model's results, selected skills and
 * query, then passes them on to SearchResultsComponent together with the shared dashboard view
 * model and the navigation callbacks. The text on screen lives in SearchBar, not in the view
 * model's searchQuery.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL

/**
 * Single-line rounded field. The caller's modifier comes first, then full width, a white circular
 * background and a circular clip. The indicator colors match the container, so no underline shows.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    hint: String,
    onSearch: (String) -> Unit
) {
    // Uses plain remember, not rememberSaveable. The field starts empty whenever SearchBar enters
    // the composition, and the text is lost on configuration change.
    var searchText by remember { mutableStateOf("") }

    // The change handler is remembered with onSearch as its key, so a new handler is built only
    // when onSearch changes.
    TextField(
        value = searchText,
        onValueChange = remember(onSearch) {
            { text: String ->
                searchText = text
                // Every keystroke is forwarded with no debounce, so onSearch runs once per edit.
                onSearch(text)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, CircleShape)
            .clip(CircleShape),
        textStyle = LocalTextStyle.current.copy(
            fontSize = 14.sp,
            lineHeight = 20.sp
        ),
        placeholder = { Text(hint) },
        leadingIcon = { Icon(Icons.Default.Search, null) },
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // Shown only while there is text. Clearing resets the local text and sends an
                // empty string through onSearch, just as deleting every character would.
                IconButton(
                    onClick = {
                        searchText = ""
                        onSearch("")
                    }
                ) {
                    // A null content description leaves the clear button without a spoken label.
                    Icon(Icons.Default.Clear, null)
                }
            }
        },
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.gray_background),
            unfocusedContainerColor = colorResource(R.color.gray_background),
            focusedIndicatorColor = colorResource(R.color.gray_background),
            unfocusedIndicatorColor = colorResource(R.color.gray_background),
            cursorColor = colorResource(R.color.color_primary),
            selectionColors = TextSelectionColors(
                handleColor = colorResource(R.color.color_primary),
                backgroundColor = colorResource(R.color.color_primary).copy(alpha = 0.2f)
            )
        )
    )
}

/**
 * Skill search screen: a search bar in the top bar and the search results below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillsScreen(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillSearchViewModel,
    navigation: NavigationCallbacks
) {
    // Reading each StateFlow's collected value makes SkillsScreen recompose whenever any of the
    // three emits.
    val searchResults = viewModel.searchResults.collectAsState().value
    val selectedSkills: List<SkillGQL> = viewModel.skills.collectAsState().value
    val searchQuery = viewModel.searchQuery.collectAsState().value

    // contentWindowInsets is only the IME, so paddingValues covers the top bar height plus the
    // keyboard. The app bar handles the status bar itself through its Top insets.
    Scaffold(
        topBar = {
            Column {
                // The search field sits in the title slot, so it fills the width left beside the
                // back icon.
                TopAppBar(
                    title = {
                        SearchBar(
                            modifier = Modifier,
                            hint = "Search for an interest or skill",
                            onSearch = { viewModel.search(it) }
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = { navigation.onNavigateUp() }) {
                            // Color.Unspecified draws the drawable in its own colors instead of
                            // tinting it.
                            Icon(
                                painter = painterResource(id = R.drawable.arrow_back_1),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    },
                    windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
                )

                // The divider sits in the same Column as the app bar, so it is part of the top bar
                // height.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.color_notification_item_border)
                )
            }
        },
        contentWindowInsets = WindowInsets.ime
    ) { paddingValues ->
        Surface {
            // Selections come from viewModel.skills, while sharedViewModel is passed through
            // unchanged.
            SearchResultsComponent(
                paddingValues = paddingValues,
                results = searchResults,
                searchQuery = searchQuery,
                sharedViewModel = sharedViewModel,
                currentSelections = selectedSkills,
                navigation = navigation,
                viewModel = viewModel
            )
        }
    }
}
