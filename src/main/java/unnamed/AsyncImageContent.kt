/*
 * Wraps one call to CardLayout.LazyList as a function object that the Compose runtime can run with
 * a Composer. The constructor takes every argument of that call and stores it, and invoke later
 * passes them all on in the same order. The changed masks are stored too, so the call can be run
 * again with the same inputs.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AsyncImageContent : Function2<Composer, Int, Unit?> {
    private val changed: Int

    private val changedDefault: Int

    private val clipContent: Boolean

    private val content: Function1<ContentHost, Unit?>

    private val flingSpec: FlingAnimationSpec

    private val listState: ListStateHolder

    private val padding: PaddingValues2

    private val alphaProvider: Modifier

    private val alignment: Alignment2.SliderThumbStyle

    private val verticalAlignment: Alignment3.VerticalAlignment

    public constructor(modifier: Modifier, listState: ListStateHolder, padding: PaddingValues2, alignment: Alignment2.SliderThumbStyle, verticalAlignment: Alignment3.VerticalAlignment, flingSpec: FlingAnimationSpec, clipContent: Boolean, content: Function1<ContentHost, Unit?>, changed: Int, changedDefault: Int) {
        // The modifier argument is kept under this field name and is passed as the first argument
        // of LazyList.
        this.alphaProvider = modifier
        this.listState = listState
        this.padding = padding
        this.alignment = alignment
        this.verticalAlignment = verticalAlignment
        this.flingSpec = flingSpec
        this.clipContent = clipContent
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    public override fun invoke(composer: Composer, changedInput: Int) {
        // Bit 0 of the stored changed mask is set before ComposeUtils.updateChangedFlags runs. The
        // default mask is passed on unchanged.
        val updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed or 1)
        val updateChangedFlags2 = this.changedDefault
        val alphaProvider = this.alphaProvider
        val listState = this.listState
        val padding = this.padding
        val alignment = this.alignment
        val verticalAlignment = this.verticalAlignment
        val flingSpec = this.flingSpec
        val clipContent = this.clipContent
        CardLayout.LazyList(alphaProvider, listState, padding, alignment, verticalAlignment, flingSpec, clipContent, this.content, composer, updateChangedFlags, updateChangedFlags2)
    }
}
