/*
 * Builds a receiver lambda that applies the given text to whatever ValueSetter it runs on.
 */
package unnamed

fun text(text: String): ValueSetter.() -> Unit =
{
	applyText(text)
}
