package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class TemplateLinkSpan(
    private val viewModel: NoteRenderer,
    private val themedUrlLinkUiModel: ThemedTextDrawable
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Clicking forwards this span's link model to the renderer's onLinkClick handler.
        viewModel.onLinkClick.invoke(themedUrlLinkUiModel)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leaves the text style untouched: no link color and no underline.
    }
}
