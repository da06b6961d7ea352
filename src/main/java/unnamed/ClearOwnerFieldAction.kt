/*
 * Sets the owner's current value to null each time it is invoked.
 */
package unnamed

class ClearOwnerFieldAction(val owner: IdentityOwner) : () -> Unit {
    override fun invoke() {
        owner.currentValue = null
    }
}
