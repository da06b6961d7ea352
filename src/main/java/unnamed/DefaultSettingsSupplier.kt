/*
 * Supplies a new SizeValue(48) on each call; defaultSizeLocal uses it as its default.
 */
package unnamed

object DefaultSettingsSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return SizeValue(48)
    }
}
