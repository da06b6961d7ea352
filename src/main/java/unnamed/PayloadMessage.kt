/*
 * Event that carries an optional id and a map of named payload values.
 */
package unnamed

class PayloadMessage(
    override val id: String?,
    val payload: Map<String, Any?>
) : IdentifiedEvent
