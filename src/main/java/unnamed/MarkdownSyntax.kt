package unnamed

/**
 * Markdown written around a run of styled text: [opening] before it, [closing] after it.
 * The Int argument of the inline kinds is unused (decompiled default).
 */
sealed class MarkdownSyntax(val opening: String, val closing: String)

data class BoldSyntax(val unused: Int = 0) : MarkdownSyntax("**", "**")
data class ItalicSyntax(val unused: Int = 0) : MarkdownSyntax("_", "_")
data class StrikeSyntax(val unused: Int = 0) : MarkdownSyntax("~~", "~~")
data class UnderlineSyntax(val unused: Int = 0) : MarkdownSyntax("<u>", "</u>")
data class BulletSyntax(val unused: Int = 0) : MarkdownSyntax("- ", "")
data class OrderedSyntax(val marker: String) : MarkdownSyntax("$marker ", "")
data class TaskSyntax(val isDone: Boolean) : MarkdownSyntax(if (isDone) "- [x] " else "- [ ] ", "")
data class MentionSyntax(val unused: Int = 0) : MarkdownSyntax("@@", "@@")
data class LinkSyntax(val unused: Int = 0) : MarkdownSyntax("[", "]")
data class PlainSyntax(val unused: Int = 0) : MarkdownSyntax("", "")

class OpeningTagTransform : (MarkdownSyntax) -> CharSequence {
    override fun invoke(syntax: MarkdownSyntax): CharSequence = syntax.opening
}

class ClosingTagTransform : (MarkdownSyntax) -> CharSequence {
    override fun invoke(syntax: MarkdownSyntax): CharSequence = syntax.closing
}
