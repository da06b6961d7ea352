/*
 * Reads the holder's current PackedOffset on each call and rewraps its packed value.
 */
package unnamed

class CurrentValueProvider(private val valueState: ValueHolder2<PackedOffset>) : () -> PackedOffset {
    override fun invoke(): PackedOffset {
        return SizeConstants.unspecifiedSize.run { PackedOffset(valueState.value.packedValue) }
    }
}
