/*
 * Builds a date entry text field for Compose. `DateInput` picks a format for the current locale,
 * builds a validator with localized error strings, and makes a label and placeholder from the
 * format's pattern. It then hands these to `DateTextField`. `DateTextField` keeps the typed text
 * and error message across recreation, parses and validates each edit, and reports the date in
 * millis only when it is valid.
 */
package unnamed

import androidx.lifecycle.ViewModel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Locale

val contentPadding = PaddingValues(start = 24.dp, top = 10.dp, end = 24.dp)
/**
 * Bottom padding used under the field only while there is no error. With an error it becomes 0,
 * and the supporting text takes that space.
 */
val fieldSpacing = 16.dp

@Composable
fun DateInput(
    initialSelectedDateMillis: Long?,
    onDateChanged: (
        dateMillis: Long?
    ) -> Unit,
    callbacks: Callbacks,
    yearRange: IntRange,
    viewModel: ViewModel,
    formatterHolder: DateFormatterHolder,
    listener: Listener
) {
    val locale = currentLocale()
    // Keyed on `locale`, so the format is rebuilt only when the locale changes.
    val dateInputFormat = remember(locale) {
        callbacks.createDateInputFormat(locale)
    }

    val errorInvalidPattern = getString(R.string.m3c_date_input_invalid_for_pattern)
    val errorInvalidYearRange = getString(R.string.m3c_date_input_invalid_year_range)
    val errorInvalidNotAllowed = getString(R.string.m3c_date_input_invalid_not_allowed)
    // Rebuilt only when the format or view model changes; `yearRange`, `formatterHolder` and the
    // error strings stay as they were when it was built.
    val validator = remember(dateInputFormat, viewModel) {
        DateInputValidator(
            dateInputFormat = dateInputFormat,
            yearRange = yearRange,
            viewModel = viewModel,
            formatterHolder = formatterHolder,
            errorInvalidNotAllowed = errorInvalidNotAllowed,
            errorInvalidYearRange = errorInvalidYearRange,
            errorInvalidPattern = errorInvalidPattern
        )
    }

    // For a pattern such as "MM/dd/yyyy", this gives "MM/DD/YYYY" for display.
    val patternToShow = dateInputFormat.pattern.uppercase()
    val labelText = getString(R.string.m3c_date_input_label)

    val label: @Composable () -> Unit = {
        Text(
            text = labelText,
            modifier = Modifier.semantics {
                // The label's spoken description appends the pattern, because the placeholder
                // below clears its own semantics and would otherwise be silent.
                contentDescription = "$labelText, $patternToShow"
            }
        )
    }

    val placeholder: @Composable () -> Unit = {
        Text(
            text = patternToShow,
            modifier = Modifier.clearAndSetSemantics { }
        )
    }
    DateTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        initialSelectedDateMillis = initialSelectedDateMillis,
        onDateChanged = onDateChanged,
        callbacks = callbacks,
        label = label,
        placeholder = placeholder,
        validator = validator,
        dateInputFormat = dateInputFormat,
        locale = locale,
        listener = listener
    )
}

@Composable
fun DateTextField(
    modifier: Modifier,
    initialSelectedDateMillis: Long?,
    onDateChanged: (dateMillis: Long?) -> Unit,
    callbacks: Callbacks,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    validator: DateInputValidator,
    dateInputFormat: DateInputFormat,
    locale: Locale,
    listener: Listener
) {
    // Error message shown under the field; blank when the input is valid
    val errorText = rememberSaveable { mutableStateOf("") }
    // The initial text is the formatted date with every non-digit removed, so "03/15/2024" becomes
    // "03152024". With no initial date, it starts empty.
    val text = rememberSaveable(stateSaver = ResultRecord.Saver) {
        mutableStateOf(
            ResultRecord(
                text = initialSelectedDateMillis?.let {
                    callbacks.formatWithPattern(it, dateInputFormat.pattern, locale)
                        .filter { c -> c.isDigit() }
                } ?: ""
            )
        )
    }

    // Each edit stores the raw input and parses its trimmed text. The validator returns an error
    // message, empty when the date is valid. `onDateChanged` receives the millis only when that
    // message is empty, and null otherwise.
    TextField(
        value = text.value,
        onValueChange = { input ->
            text.value = input
            val dateMillis = callbacks.parseDate(input.text.trim(), dateInputFormat, locale)
            errorText.value = validator.validate(dateMillis, locale)
            onDateChanged(if (errorText.value.isEmpty()) dateMillis else null)
        },
        modifier = modifier
            .padding(bottom = if (!errorText.value.isBlank()) 0.dp else fieldSpacing)
            .semantics {
                // Sets the semantic error so accessibility services announce the message along
                // with the field.
                if (!errorText.value.isBlank()) error(errorText.value)
            },
        label = label,
        placeholder = placeholder,
        supportingText = {
            if (!errorText.value.isBlank()) {
                // Shown only while the error text is non-blank, which matches the `isError` flag
                // and the 0 dp bottom padding.
                Text(errorText.value)
            }
        },
        isError = !errorText.value.isBlank(),
        visualTransformation = DateVisualTransformation(
            dateInputFormat
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        colors = listener.textFieldColors
    )
}
