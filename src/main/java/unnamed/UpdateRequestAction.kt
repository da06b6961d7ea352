/*
 * Copies a new registry, key, converter and values into a state holder, and when the registry or
 * key changed, completes and clears the holder's pending callback and then publishes.
 */
package unnamed

class UpdateRequestAction(
    private val target: StateHolder2<Any>,
    private val converter: StateConverter<Any, out Any>,
    private val config: KeyedRegistry,
    private val tag: String,
    private val value: Any,
    private val values: Array<out Any>
) : Function0<Unit> {
    override fun invoke() {
        val holder = this.target
        var changed = false

        // The registry is compared by identity and the key by equality; only these two count as
        // changes.
        if (holder.registry !== this.config) {
            holder.registry = this.config
            changed = true
        }
        if (holder.key != this.tag) {
            holder.key = this.tag
            changed = true
        }

        holder.converter = this.converter
        holder.value = this.value
        holder.values = this.values

        val callback = holder.callback
        if (callback != null && changed) {
            callback.onComplete()
            holder.callback = null
            holder.publish()
        }
    }
}
