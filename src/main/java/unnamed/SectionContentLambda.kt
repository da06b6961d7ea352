package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Arity 2 matches the (Composer, Int) call; header, modifier and content go unchanged to
 * SectionContent.
 */
class SectionContentLambda(
    private val header: ComposableLambda,
    private val modifier: Modifier,
    private val content: ComposableLambda,
    changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // The changed flags of this call site are fixed, the passed value is not used
        val changedFlags = interleaveBits(439)
        SectionContent(header, modifier, content, composer, changedFlags)
    }
}
