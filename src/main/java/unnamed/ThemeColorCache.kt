package unnamed

/**
 * The portal theme's (primary, accent) colors once they are known, shared by the screens; null
 * until then, and screens then work them out from the user's theme themselves.
 */
object ThemeColorCache {
    @JvmStatic
    var colors: Pair<Int, Int>? = null
}
