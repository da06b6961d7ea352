/*
 * Holds composable lambdas for top bar icon buttons and for list loading placeholders, each
 * wrapped in a ComposableLambdaHolder. Each lambda first tests its changed bits against a fixed
 * pattern and, if they match and the composer reports skipping, jumps to the group end instead of
 * emitting content.
 */
package unnamed

import com.zalnovik.learning.R
import androidx.compose.ui.res.stringResource

object NavComposables {

    val backIcon = ComposableLambdaHolder(false, -1692062061) { composer: ComposerHandle, changed: Int ->
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            IconButtonComposable.icon(
                ArrowBackIcon.get(),
                stringResource(R.string.back),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }
    val searchIcon =
        ComposableLambdaHolder(false, 148044708) { composer: ComposerHandle, changed: Int ->
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The search icon is built once and cached for later compositions.
                var icon = SearchIconCache.icon
                // A null cache means no earlier composition has built the icon, so the path below
                // is built once and stored back.
                if (icon == null) {
                    val builder = VectorIcon.Builder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath: List<VectorPathNode> = VectorPaths.emptyPath
                    val brush = SolidBrush(ColorValues.black)
                    val path = VectorPathBuilder()
                    // The first subpath traces an outer ring of radius 6.5 around (9.5, 9.5) and
                    // the handle running out towards (20.49, 19).
                    path.moveTo(15.5f, 14.0f)
                    path.horizontalLineToRelative(-0.79f)
                    path.lineToRelative(-0.28f, -0.27f)
                    path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    path.lineToRelative(0.27f, 0.28f)
                    path.verticalLineToRelative(0.79f)
                    path.lineToRelative(5.0f, 4.99f)
                    path.lineTo(20.49f, 19.0f)
                    path.lineToRelative(-4.99f, -5.0f)
                    path.close()
                    // The second subpath, a radius 4.5 circle around the same centre, forms the
                    // inner edge of the lens.
                    path.moveTo(9.5f, 14.0f)
                    path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    path.close()
                    VectorIcon.Builder.addPath(builder, path.nodes, brush)
                    icon = builder.build()
                    SearchIconCache.icon = icon
                }
                IconButtonComposable.icon(
                    icon,
                    stringResource(R.string.nav_menu_search),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }

    val listItemContent =
        ComposableLambdaHolder(
            false,
            -2033854631
        ) { scope: ListItemScope, composer: ComposerHandle, changed: Int ->
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The scope is not read; this branch always shows the channels loading indicator.
                ChannelsScreenComponents.LoadingIndicator(composer, 0)
            }
        }

    val listItemsContent =
        ComposableLambdaHolder(
            false,
            1811215596
        ) { scope: ListItemScope, index: Int, composer: ComposerHandle, changed: Int ->
            if ((changed and 0x81) == 128 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Every index gets the same placeholder card, because neither scope nor index is
                // read.
                ChannelCardPlaceholders.ChannelCardPlaceholder(composer, 0)
            }
        }
}
