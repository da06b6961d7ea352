/*
 * Shows the empty state for a search with no matches: a gray, full-size column that centers the
 * shared offline content block, filled with the no-results title, description and an empty-history
 * image.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R

@Composable
fun EmptySearchResultContent(contentPadding: PaddingValues) {
	Column(
		Modifier
			.padding(contentPadding)
			.fillMaxSize()
			.background(colorResource(R.color.gray_background), RectangleShape),
		Arrangement.Center,
		Alignment.CenterHorizontally
	) {
		OfflineEmptyStateComposables.OfflineContent(
			modifier = Modifier.fillMaxSize(),
			title = stringResource(R.string.search_no_result_found_title),
			description = stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
			image = painterResource(R.drawable.ic_empty_recent_history),
			imageSize = 32f,
			verticalArrangement = Arrangement.Center
		)
	}
}
