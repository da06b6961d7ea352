package unnamed

import com.zalnovik.learning.markdowneditor.MarkdownEditText

// Callback that ignores the span it receives
class MarkdownChangeIgnorer : (TwoImageSpan) -> Unit {

	/**
	 * Returns Unit for every span without reading it.
	 */
	override fun invoke(it: TwoImageSpan) {
		MarkdownEditText.NO_FLAGS
	}
}
