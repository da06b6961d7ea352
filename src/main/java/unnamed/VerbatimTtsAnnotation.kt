/*
 * TtsAnnotation carrying one verbatim string, compared by value as a data class.
 */
package unnamed

data class VerbatimTtsAnnotation(
    val verbatim: String
) : TtsAnnotation()
