/*
 * Lays out up to three slots in a padded column. The two optional slots are skipped entirely when
 * null, and the required body always renders last. Each slot goes through
 * ContentWrapper.renderContent with a Long value and a text style looked up by its own typography
 * token.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Column that renders [topContent] and [bottomContent] when present, followed by [bodyContent]
 * in an end-aligned box. Each part is rendered with its own value and text style.
 */
@Composable
fun ComposableLayoutLambda(
    topContent: @Composable (() -> Unit)?,
    bottomContent: @Composable (() -> Unit)?,
    topPadding: Long,
    horizontalPadding: Long,
    bottomPadding: Long,
    bodyContent: @Composable () -> Unit,
) {
    // The column's own padding is the fixed ContentPadding12 and does not depend on any of the
    // three Long arguments.
    Column(
        modifier = Modifier.padding(ContentPadding12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (topContent != null) {
            ContentWrapper.renderContent(
                topPadding,
                textStyleFor(TypographyToken.TopContent)
            ) { topContent() }
        }

        if (bottomContent != null) {
            ContentWrapper.renderContent(
                horizontalPadding,
                textStyleFor(TypographyToken.BottomContent)
            ) { bottomContent() }
        }

        // Alignment.End places the box at the column's end edge, while content inside the box is
        // anchored at its top-start corner.
        Box(
            modifier = Modifier.align(Alignment.End),
            contentAlignment = Alignment.TopStart
        ) {
            ContentWrapper.renderContent(
                bottomPadding,
                textStyleFor(TypographyToken.Body),
                bodyContent
            )
        }
    }
}
