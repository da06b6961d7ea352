/*
 * Holds the painter and drawing settings given to subcomposed async image content, and forwards
 * every PullToRefreshScope member to parentScope by delegation. Defaults are full opacity, no
 * color filter and clipping to bounds.
 */
package unnamed

import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.Alignment

internal data class RealSubcomposeAsyncImageScope(
    private val parentScope: PullToRefreshScope,
    override val painter: MappedResult,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float = DefaultAlpha,
    override val colorFilter: ColorFilterWrapper? = null,
    override val clipToBounds: Boolean = true,
) : SubcomposeAsyncImageScope, PullToRefreshScope by parentScope
