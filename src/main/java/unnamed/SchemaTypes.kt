/*
 * Holds a private list of descriptors for the GraphQL introspection types, each with empty fields,
 * owner types and interfaces. It also defines two extension functions that ignore their receivers
 * and return new objects.
 */
package unnamed

private val schemaTypes = listOf(
  EntityTypeDescriptor(
    name = "__Schema",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),

  EntityTypeDescriptor(
    name = "__Type",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),

  EntityTypeDescriptor(
    name = "__Field",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),

  EntityTypeDescriptor(
    name = "__InputValue",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),

  EntityTypeDescriptor(
    name = "__EnumValue",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),

  EntityTypeDescriptor(
    name = "__Directive",
    fields = listOf(),
    ownerTypes = listOf(),
    interfaces = listOf(),
  ),
)

/**
 * A hyphenated JVM name is not a valid Java identifier, so Java callers cannot reach this method
 * by name. Each call returns a new ByteBufferHolder.
 */
@JvmName("-list")
fun BaseOrder.list(): ByteBufferHolder {
    return ByteBufferHolder()
}

/**
 * Same naming effect as above. Each call returns a new ByteBufferSink.
 */
@JvmName("-notNull")
fun CustomScalarType.notNull(): ByteBufferSink {
    return ByteBufferSink()
}
