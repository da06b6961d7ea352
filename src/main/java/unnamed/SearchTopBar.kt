package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.zalnovik.learning.R

/**
 * The search field of the global search's top bar: typing asks for suggestions, the keyboard's
 * search action runs the search (and saves it as a recent search).
 */
@Composable
fun SearchTopBarTitle(viewModel: SearchViewModel, channelViewModel: ChannelListViewModel) {
    val query by viewModel.searchQuery.collectAsState()
    // The typed text is kept here untrimmed; the view model keeps it trimmed.
    var text by remember { mutableStateOf(query) }
    // A query set by the view model (a recent search, a skill, back to history) replaces the text.
    LaunchedEffect(query) {
        if (query != text.trim()) text = query
    }
    TextField(
        value = text,
        onValueChange = {
            text = it
            viewModel.applySearch(it)
        },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.nav_search)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            viewModel.applySearch(text, forSearch = true, isSearchRequested = true, isRecentSearch = true, isFilterAction = true)
        }),
    )
}

/**
 * Back: from results or suggestions to the history, from the history out of the screen. Disabled
 * while a history request runs.
 */
@Composable
fun SearchTopBarNavigationIcon(viewModel: SearchViewModel, channelViewModel: ChannelListViewModel, isHistory: Boolean) {
    IconButton(onClick = { viewModel.navigateBack() }, enabled = !isHistory) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }
}
