/*
 * When invoked, writes the fixed string under a scope's value key.
 */
package unnamed

class ApplyStringSetting(
    private val value: String
) : (SemanticsScope) -> Unit {

    override fun invoke(scope: SemanticsScope) {
        scope[SemanticsSettings.valueKey] = value
    }
}
