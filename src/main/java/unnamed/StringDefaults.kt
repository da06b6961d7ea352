package unnamed

/**
 * The localized text, or [default] (empty) when the localization has no such entry.
 */
fun String?.getStringOrDefault(default: String = ""): String = this ?: default
