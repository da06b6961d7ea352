/*
 * Wraps content in a data-row detail whose text style is copied from the typography style for
 * LayoutSpacing.styleKey.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Provides a copied text style to [content].
 */
@Composable
fun ComposableContentLambda13(content: @Composable () -> Unit) {
    ComposeDataRowDetail(
        ComposeIconSet.copyStyle(
            textStyle = TypographyKt.typographyStyle(
                LayoutSpacing.styleKey,
            ),
        ),
        content = content,
    )
}
