/*
 * A ThemedDrawable with an added mutable text label that starts empty.
 */
package unnamed

class ThemedTextDrawable(
    theme: SpanStyleConfig,
    drawable: DrawableSource,
    callback: Boolean
) : ThemedDrawable(theme, drawable, callback) {
    var label: String = ""
}
