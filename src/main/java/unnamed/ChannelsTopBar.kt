/*
 * A white top app bar shows the title on one line, cut with an ellipsis. It has a back arrow on
 * the left and a search icon among the actions, and each button just calls the lambda it was
 * given.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * Top bar of the channel list: back, the title, and a search action that opens the channel search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelsTopBar(title: String, onBackClicked: () -> Unit, onSearchClicked: () -> Unit) {
    TopAppBar(
        title = {
            Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // The auto-mirrored arrow flips in right-to-left layouts, and the string resource
                // gives screen readers a label for the button.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.content_desc_back))
            }
        },
        actions = {
            IconButton(onClick = onSearchClicked) {
                // Search has a description string of its own, so the icon gets its own spoken
                // label.
                Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(R.string.content_desc_search_channels))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
    )
}
