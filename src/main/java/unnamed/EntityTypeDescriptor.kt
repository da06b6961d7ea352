/*
 * Holds lists of key field names, implemented types and embedded field names.
 */
package unnamed

class EntityTypeDescriptor(
    name: String,
    val keyFields: List<String>,
    val implements: List<Any>,
    val embeddedFields: List<String>
) : BaseOrder()
