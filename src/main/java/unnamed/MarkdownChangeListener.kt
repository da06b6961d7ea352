package unnamed

/** Told the editor's whole text as markdown after every change. */
interface MarkdownChangeListener {
    fun onMarkdownChanged(md: String)
}
