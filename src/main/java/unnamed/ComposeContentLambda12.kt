/*
 * A function object that, when invoked with a MutableSession, forwards its stored text, modifier,
 * icon state, callback, line and padding settings and styles to ListPairResolver.render.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ComposeContentLambda12(

    val tokens: AnnotatedText,

    val modifier: Modifier,

    val state: ComposeIconSet,

    val onValueChange: Function1<ClickEvent, Unit>,

    val maxLines: Int,

    val singleLine: Boolean,

    val startPadding: Int,

    val endPadding: Int,

    val styles: Map<String, LabelValue>,

    val changed: Int,

    val defaultMask: Int
) : Function2<MutableSession, Int, Unit> {

    override fun invoke(session: MutableSession, flags: Int) {
        // The stored changed mask has its lowest bit set before it goes through
        // ChangedFlags.interleaveBits; for example, changed 4 becomes 5 before that call.
        val updatedChanged = ChangedFlags.interleaveBits(changed or 1)
        val end = endPadding
        val mask = defaultMask
        val currentSession: MutableSession = session as MutableSession
        ListPairResolver.render(tokens, modifier, state, onValueChange, maxLines, singleLine, startPadding, end, styles, currentSession, updatedChanged, mask)
    }
}
