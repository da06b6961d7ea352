/*
 * For index 0, sets levelKey to Unit on a SemanticsScope; any other index only casts p to List.
 */
package unnamed

class SemanticsConfigurer(private val index: Int) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (index) {
            0 -> (p as SemanticsScope).apply { set(SemanticsSettings.levelKey, Unit) }
            else -> p as List<*>
        }
    }
}
