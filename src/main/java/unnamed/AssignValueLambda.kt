/*
 * Sets the item of the holder's current run to the value cast to a nullable ItemModel, and does
 * nothing when there is no current run.
 */
package unnamed

class AssignValueLambda(val holder: ActiveRunHolder) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val item = value as ItemModel?
        holder.current()?.item = item
    }
}
