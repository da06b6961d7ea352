/*
 * Builds search inputs in Compose on top of a shared text-field wrapper. textField puts a
 * BasicTextField inside the Material 3 TextFieldDefaults.DecorationBox and supplies the selection
 * colors from the given TextFieldColors. searchBar keeps the query in its own remembered state and
 * reports each change through onSearch. searchBarWithText shows whatever text the caller passes
 * and only reports edits, so the caller must feed each new value back. Both draw a rounded field
 * with a search icon and a clear button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

// Text field with placeholder and icons, using the given colors for text selection and decoration
@Composable
fun textField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    placeholder: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors,
    contentPadding: PaddingValues = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
) {
    // BasicTextField takes its handle and highlight colors from LocalTextSelectionColors rather
    // than from a parameter, so the selection colors of the colors object are provided around it
    // here; without this, the selection colors in effect higher up the composition would apply.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // The decoration box gets the same value, enabled, singleLine, visualTransformation and
        // interactionSource as the field itself. It uses value to decide whether the placeholder
        // shows, for example while value is empty, and the shared interactionSource to choose
        // focused or unfocused colors, so passing different values here would let the decoration
        // drift from the field's real state.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    shape = shape,
                    colors = colors,
                    contentPadding = contentPadding,
                )
            },
        )
    }
}

// Search bar that keeps its own text state
@Composable
fun searchBar(
    hint: String,
    onSearch: (String) -> Unit
) {
    // The query lives only in this composable and starts as an empty string; remember keeps it
    // across recompositions, but it is not saved across configuration changes because it is not
    // rememberSaveable.
    var searchText by remember { mutableStateOf("") }

    // Each edit first updates the local text and then calls onSearch, so the caller gets every
    // keystroke rather than a submitted query. Keyboard options and actions stay at their defaults
    // in this variant.
    textField(
        value = searchText,
        onValueChange = {
            searchText = it
            onSearch(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, CircleShape)
            .clip(CircleShape),
        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, lineHeight = 20.sp),
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // The clear button is composed only while there is text, so an empty field shows
                // no trailing icon. Pressing it resets the local state and reports the empty
                // query, just as deleting all the text by hand would.
                IconButton(onClick = {
                    searchText = ""
                    onSearch("")
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.gray_background),
            unfocusedContainerColor = colorResource(R.color.gray_background),
            cursorColor = colorResource(R.color.color_primary),
            selectionColors = TextSelectionColors(
                handleColor = colorResource(R.color.color_primary),
                backgroundColor = colorResource(R.color.color_primary).copy(alpha = 0.2f),
            ),
            focusedIndicatorColor = colorResource(R.color.gray_background),
            unfocusedIndicatorColor = colorResource(R.color.gray_background),
        ),
    )
}

// Search bar whose text is held by the caller
@Composable
fun searchBarWithText(
    modifier: Modifier,
    searchText: String,
    hint: String,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onSearch: (String) -> Unit
) {
    // This variant holds no state: onValueChange only forwards to onSearch, and the field shows
    // searchText as given. If the caller does not store the new text and pass it back, typing has
    // no visible effect; for example, typing "a" into an empty field calls onSearch("a") but still
    // shows an empty field until searchText becomes "a". Keyboard options and actions come from
    // the caller. Selection colors follow MaterialTheme's primary color, while the cursor uses
    // R.color.color_primary.
    textField(
        value = searchText,
        onValueChange = { onSearch(it) },
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, CircleShape)
            .clip(CircleShape),
        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, lineHeight = 20.sp),
        placeholder = {
            Text(
                text = hint,
                color = colorResource(R.color.color_search_text_modern),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // Clearing goes through the same callback with an empty string; the text and this
                // button disappear only once the caller passes an empty searchText back.
                IconButton(onClick = { onSearch("") }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.gray_background),
            unfocusedContainerColor = colorResource(R.color.gray_background),
            cursorColor = colorResource(R.color.color_primary),
            selectionColors = TextSelectionColors(
                handleColor = MaterialTheme.colorScheme.primary,
                backgroundColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
            ),
            focusedIndicatorColor = colorResource(R.color.gray_background),
            unfocusedIndicatorColor = colorResource(R.color.gray_background),
        ),
    )
}
