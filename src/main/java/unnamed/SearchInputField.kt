/*
 * Wraps a Material 3 TextField as a rounded single-line search box: the caller owns the text and
 * receives each edit through onSearchTextChange, so the field shows only what the caller passes
 * back as searchText.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zalnovik.learning.R

/**
 * A one-line search field on the gray background with the hint as its placeholder; every change of
 * the text goes to onSearchTextChange.
 */
@Composable
fun SearchInputField(
    modifier: Modifier,
    searchText: String,
    searchHint: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onSearchTextChange: (String) -> Unit
) {
    // Read once and reused for both container colors and both indicator colors, so the underline
    // matches the fill and disappears in every focus state.
    val gray = colorResource(R.color.gray_background)
    // CircleShape rounds the ends fully at any height.
    TextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(searchHint) },
        singleLine = true,
        textStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = gray,
            unfocusedContainerColor = gray,
            focusedIndicatorColor = gray,
            unfocusedIndicatorColor = gray
        )
    )
}
