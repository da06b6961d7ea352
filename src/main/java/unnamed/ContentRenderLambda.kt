/*
 * Composable slot that forwards its captured id, flags, params and modifier to renderer.render
 * with the given composer; neither the incoming changedMask nor the constructor's changed value
 * reaches the call.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ContentRenderLambda(
    @JvmField val renderer: ContentRenderer,
    @JvmField val id: Long?,
    @JvmField val flags: Int,
    @JvmField val params: RenderParams,
    @JvmField val modifier: Modifier,
    changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedMask: Int) {
        renderer.render(
            id = id,
            category = flags,
            params = params,
            modifier = modifier,
            composer = composer,
            capacity = ComposeUtils.interleaveBits(27649),
        )
    }
}
