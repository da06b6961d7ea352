/*
 * Collapsible text for Compose: the text is shown capped at readMoreMaxLines, and a ReadMoreState
 * receives the layout results of that text and of two invisibly laid out suffixes, the overflow
 * marker and the read-more label. Whenever the state's collapsedText is non-empty, the shown text
 * becomes that collapsed text plus the overflow marker plus a clickable read-more link; otherwise
 * the full text is shown. Clicks reach the caller as onClick(true), through the link and, when
 * toggleArea is 1, through the whole box.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * Wraps the plain string in an AnnotatedString and delegates; the defaults give callers no
 * padding, an empty read-less label and toggleArea 1.
 */
@Composable
fun ReadMoreText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    style: TextStyle,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    softWrap: Boolean = true,
    readMoreText: String,
    readMoreMaxLines: Int,
    readMoreOverflow: TextOverflow,
    readMoreStyle: SpanStyle,
    readLessText: String = "",
    readLessStyle: SpanStyle = readMoreStyle,
    toggleArea: Int = 1
): Unit = ReadMoreAnnotated(
    AnnotatedString(text),
    modifier,
    onClick,
    padding,
    style,
    onTextLayout,
    softWrap,
    readMoreText,
    readMoreMaxLines,
    readMoreOverflow,
    readMoreStyle,
    readLessText,
    readLessStyle,
    toggleArea
)

@Composable
fun ReadMoreAnnotated(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null,
    padding: PaddingValues,
    style: TextStyle,
    onTextLayout: (TextLayoutResult) -> Unit,
    softWrap: Boolean,
    readMoreText: String,
    readMoreMaxLines: Int,
    readMoreOverflow: TextOverflow,
    readMoreStyle: SpanStyle,
    readLessText: String,
    readLessStyle: SpanStyle,
    toggleArea: Int
) {
    // A zero or negative line limit throws IllegalArgumentException before any state is created.
    require(readMoreMaxLines > 0) { "readMoreMaxLines should be greater than 0" }

    // Overflow marker: Ellipsis gives an ellipsis character and Clip gives nothing, and a
    // non-breaking space follows whenever a read-more label exists. For Ellipsis with the label
    // "More" the marker is an ellipsis plus a non-breaking space; for Clip with an empty label it
    // is empty.
    val overflowText = remember(readMoreOverflow, readMoreText) {
        buildString {
            when (readMoreOverflow) {
                TextOverflow.Clip -> {}
                TextOverflow.Ellipsis -> append('\u2026')
            }
            if (readMoreText.isNotEmpty()) {
                append('\u00A0')
            }
        }
    }
    val readMoreTextWithStyle = remember(readMoreText, readMoreStyle) {
        buildAnnotatedString {
            if (readMoreText.isNotEmpty()) {
                withStyle(readMoreStyle) {
                    // Spaces become non-breaking so that a multi-word label such as "Read more" is
                    // never split across lines.
                    append(readMoreText.replace(' ', '\u00A0'))
                }
            }
        }
    }
    val readLessTextWithStyle = remember(readLessText, readLessStyle) {
        buildAnnotatedString {
            if (readLessText.isNotEmpty()) {
                withStyle(readLessStyle) {
                    append(readLessText)
                }
            }
        }
    }
    // Keyed on the text and the line limit, so changing either builds a fresh state and drops the
    // measurements taken for the old text.
    val state = remember(annotatedText, readMoreMaxLines) {
        ReadMoreState(annotatedText, readMoreMaxLines)
    }

    // Not remembered, so it is rebuilt on each recomposition from the current collapsedText.
    val currentText = buildAnnotatedString {
        if (state.collapsedText.text.isNotEmpty()) {
            append(state.collapsedText)
            append(overflowText)
            // Only the read-more label carries the link, so tapping it calls onClick(true) even
            // when toggleArea is not 1.
            withLink(LinkAnnotation.Clickable("read_more", null) { onClick?.invoke(true) }) {
                append(readMoreTextWithStyle)
            }
        } else {
            append(annotatedText)
        }
    }

    // Whole-box clicking is enabled only while collapsed text exists, so fully shown text ignores
    // taps on the box.
    val clickableModifier = if (onClick != null && toggleArea == 1) {
        Modifier.clickable(
            enabled = state.collapsedText.text.isNotEmpty(),
            onClick = remember(onClick, false) { { onClick(true) } }
        )
    } else {
        Modifier
    }

    Box(
        modifier = modifier.then(clickableModifier).padding(padding),
    ) {
        if (toggleArea == 2) {
            BasicText(
                text = currentText,
                modifier = Modifier,
                style = style,
                onTextLayout = remember(state, onTextLayout) {
                    { result ->
                        state.onTextLayout(result)
                        onTextLayout(result)
                    }
                },
                overflow = TextOverflow.Ellipsis,
                softWrap = softWrap,
                maxLines = readMoreMaxLines
            )
        } else {
            BasicText(
                text = currentText,
                modifier = Modifier,
                style = style,
                onTextLayout = remember(state, onTextLayout) {
                    { result ->
                        state.onTextLayout(result)
                        onTextLayout(result)
                    }
                },
                overflow = TextOverflow.Ellipsis,
                softWrap = softWrap,
                maxLines = readMoreMaxLines
            )
        }

        // Suffix texts laid out only so their sizes can be measured
        BasicText(
            text = overflowText,
            modifier = InvisibleModifier,
            style = style,
            onTextLayout = remember(state) { { result -> state.onOverflowTextLayout(result) } }
        )
        // Measured with readMoreStyle merged in so that its size matches the styled label appended
        // to the displayed text.
        BasicText(
            text = readMoreTextWithStyle,
            modifier = InvisibleModifier,
            style = style.merge(readMoreStyle),
            onTextLayout = remember(state) { { result -> state.onReadMoreTextLayout(result) } }
        )
    }
}
