/*
 * Passes a new value to the callback only when it differs from the stored previous value.
 */
package unnamed

class ChangeOnDifferentValue(private val previous: MappedResult, private val onChange: (MappedResult) -> Unit): (MappedResult) -> Unit {
    override fun invoke(value: MappedResult) {
        if(previous != value) {
            onChange.invoke(value)
        }
    }
}
