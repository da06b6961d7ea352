/*
 * Lists the kinds of annotation a piece of text can carry.
 */
package unnamed

enum class AnnotationKind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
