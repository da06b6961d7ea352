/*
 * Passes its message to ItemDetail, always with null as the second argument.
 */
package unnamed

class MessageException2(message: String) : ItemDetail(message, null)
