/*
 * Lists the field value kinds, each paired with a default value that the constructor discards.
 */
package unnamed;

/** Java to proto field type mapping. */
public enum FieldType {
  INT(Integer.valueOf(0)),
  LONG(Long.valueOf(0L)),
  FLOAT(Float.valueOf(0.0f)),
  DOUBLE(Double.valueOf(0.0d)),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING(ImmutableBytes.EMPTY),
  ENUM(null),
  MESSAGE(null);

  FieldType(Object defaultDefault) {
  }
}
