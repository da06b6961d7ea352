package unnamed

// Semantics block: type 0 sets two semantics properties, any other type leaves the receiver as it is
class SemanticsAction2(private val type: Int) : Function1<ValueSetter, Unit?> {
    override fun invoke(r: ValueSetter) {
        when (type) {
            0 -> {
                // The int value is set before SemanticsHelper2 applies to the same receiver.
                SemanticsHelper.setIntValue(r, 0)
                SemanticsHelper2.applyTo(r)
            }

            else -> {
            }
        }
    }
}
