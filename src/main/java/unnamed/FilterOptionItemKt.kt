/*
 * Renders one filter option as a Card whose container colour and spoken accessibility value both
 * follow isSelected, then hands the content, click callback and index to FilterOptionCard.
 */
package unnamed

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterOption

/**
 * Composable for a single filter option item
 */
@Composable
fun FilterOptionItem(
    filterOption: FilterOption?,
    isSelected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    index: Int,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    onCheckedChange: (Boolean, String) -> Unit
) {
    // Resolves the localized state string announced by accessibility services, switching between
    // the selected and not-selected resource as isSelected changes.
    val accessibilityValue = stringResource(if (isSelected) R.string.selected else R.string.acs_res_not_selected)
    
    // Selected items take the primary colour from the colour scheme provided through a
    // CompositionLocal, while unselected ones use plain white.
    val backgroundColor = if (isSelected) {
        ColorSchemeProvider.LocalColorScheme.current.primary
    } else {
        Color.White
    }
    
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        FilterOptionCard(
            filterOption = filterOption,
            accessibilityValue = accessibilityValue,
            isSelected = isSelected,
            onCheckedChange = onCheckedChange,
            text = text,
            index = index
        )
    }
}
