package unnamed

/** Theme colours that win over the user's theme while set (none by default). */
object ThemeColorOverride {
    @Volatile
    var colors: Triple<Int, Int, Int>? = null

    @JvmStatic
    fun get(): Triple<Int, Int, Int>? = colors
}
